package io.element.android.libraries.matrix.impl

/** Build facts of the Rust SDK library the app runs on. */
class RustSdkMetadata {
    companion object {
        // The commit is stamped into the native library at its build; the stand-in library has none.
        @JvmStatic
        fun getSdkGitSha(): String = "unknown"
    }
}
