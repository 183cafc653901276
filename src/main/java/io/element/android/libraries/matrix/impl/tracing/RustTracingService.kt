package io.element.android.libraries.matrix.impl.tracing

/** The Rust SDK's tracing set-up; classId 1 stands for the merged platform service the graph builds directly. */
class RustTracingService(buildMeta: Any?, val classId: Int)
