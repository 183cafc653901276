/*
 * Stand-in for Compose UI's Android popup window (PopupLayout, Android-only): it keeps the
 * parameters the popup is shown with. Called members only.
 */
package androidx.compose.ui.window

import androidx.compose.ui.unit.LayoutDirection

class PopupLayout(
    var onDismissRequest: (() -> Unit)?,
    var properties: PopupProperties,
    var testTag: String,
    var layoutDirection: LayoutDirection,
) {
    fun updateParameters(onDismissRequest: (() -> Unit)?, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        this.testTag = testTag
        this.layoutDirection = layoutDirection
    }
}
