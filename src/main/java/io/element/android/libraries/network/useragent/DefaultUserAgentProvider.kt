package io.element.android.libraries.network.useragent

import android.os.Build
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustSdkMetadata

/** Gives the user agent the app sends: its name and version, the device, the OS and the SDK. */
class DefaultUserAgentProvider(private val buildMeta: Any?, sdkMetadata: Any?) {
    val userAgent: String by lazy {
        val meta = buildMeta as BuildMeta
        "${meta.applicationName}/${meta.versionName} (${Build.MANUFACTURER} ${Build.MODEL}; " +
            "Android ${Build.VERSION.RELEASE}; ${Build.DISPLAY}; Sdk ${RustSdkMetadata.getSdkGitSha()})"
    }
}
