package io.element.android.libraries.core.meta

/** Facts about the build the app runs from. */
data class BuildMeta(
    val buildType: BuildType,
    val isDebuggable: Boolean,
    val applicationName: String,
    val applicationId: String,
    val isEnterpriseBuild: Boolean,
    val versionName: String,
    val versionCode: Long,
)
