package io.element.android.libraries.matrix.impl.timeline

import org.gallarel.rustcomponents.sdk.Timeline

/** Built by the app graph from its dependencies; sends through the SDK's timeline. */
class RustTimeline(vararg dependencies: Any?) {
    val inner: Timeline = dependencies.filterIsInstance<Timeline>().firstOrNull() ?: Timeline()
}
