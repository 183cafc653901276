// Stand-in for androidx.sqlite's program interface (sqlite is not served here): what a query
// binds its arguments to.
package androidx.sqlite.db;

public interface SupportSQLiteProgram {
}
