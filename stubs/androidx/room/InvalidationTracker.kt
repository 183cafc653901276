// Stand-in for Room's invalidation tracker (androidx.room is not served): observers of tables, told when a table
// they watch changes.
package androidx.room

import java.util.concurrent.locks.ReentrantLock

abstract class Observer(val tables: Array<String>) {
    abstract fun onInvalidated(tables: Set<String>)
}

class ObserverWrapper(val observer: Observer, private val tableIds: IntArray) {
    /** Tells the observer the names of its tables among [invalidatedTablesIds], if any. */
    fun notifyByTableIds(invalidatedTablesIds: Set<Int>) {
        val names = tableIds.indices.filter { tableIds[it] in invalidatedTablesIds }.map { observer.tables[it] }.toSet()
        if (names.isNotEmpty()) observer.onInvalidated(names)
    }
}

class InvalidationTracker(private val tableNames: List<String>) {
    val observerMapLock = ReentrantLock()
    val observerMap = LinkedHashMap<Observer, ObserverWrapper>()

    fun addObserver(observer: Observer) = observerMapLock.lock().also {
        try { observerMap[observer] = ObserverWrapper(observer, observer.tables.map(tableNames::indexOf).toIntArray()) } finally { observerMapLock.unlock() }
    }
}
