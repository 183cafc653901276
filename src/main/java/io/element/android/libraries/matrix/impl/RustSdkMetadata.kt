package io.element.android.libraries.matrix.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Build facts of the Rust SDK library the app runs on. */
class RustSdkMetadata {
    companion object {
        // The commit is stamped into the native library at its build; the stand-in library has none.
        @JvmStatic
        fun getSdkGitSha(): String = "unknown"
    }

    /** R8-merged Metro factory: classId 0 builds the SDK metadata, 1 the Rust client builder provider. */
    class MetroFactory(val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> RustSdkMetadata()
            1 -> RustClientBuilderProvider()
            else -> throw IllegalStateException("No binding for classId $classId")
        }
    }
}
