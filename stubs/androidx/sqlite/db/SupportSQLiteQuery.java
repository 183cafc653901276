// Stand-in for androidx.sqlite's query interface (sqlite is not served here): a query's SQL, the
// number of its arguments, and the binding of those arguments to a program.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
