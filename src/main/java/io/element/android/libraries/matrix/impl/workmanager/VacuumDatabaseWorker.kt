package io.element.android.libraries.matrix.impl.workmanager

/** The background work that vacuums a session's database. */
public class VacuumDatabaseWorker {
    /** Assisted factory of the app's workers. */
    public interface Factory {
        /** R8-merged: `$r8$classId` picks the worker (0 vacuum, 1 search backfill, 2 fetch pending notifications) that delegateFactory builds. */
        public class Impl(@JvmField public val `$r8$classId`: Int, @JvmField public val delegateFactory: Any) : Factory
    }
}
