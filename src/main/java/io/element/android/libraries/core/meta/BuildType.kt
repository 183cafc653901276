package io.element.android.libraries.core.meta

/** The kinds of build the app is made in. */
enum class BuildType {
    RELEASE,
    NIGHTLY,
    DEBUG,
}
