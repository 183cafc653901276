package io.element.android.features.messages.impl.timeline

import dev.zacsweers.metro.internal.Factory

/** Indexes the timeline's items; the graph builds it through its merged factory. */
class TimelineItemIndexer {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds (0: the indexer). */
    class MetroFactory(val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> TimelineItemIndexer()
            else -> throw IllegalStateException("No binding for classId $classId")
        }
    }
}
