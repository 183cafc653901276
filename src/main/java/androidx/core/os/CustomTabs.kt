package androidx.core.os

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Opens [url] in a custom tab of the browser, coloured for the dark or light theme.
 */
fun openUrlInChromeCustomTab(activity: Activity, darkTheme: Boolean, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A session extra, even an empty one, is what makes the browser open a custom tab.
        .putExtra("android.support.customtabs.extra.SESSION", null as Bundle?)
        .putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", if (darkTheme) 2 else 1)
    activity.startActivity(intent)
}
