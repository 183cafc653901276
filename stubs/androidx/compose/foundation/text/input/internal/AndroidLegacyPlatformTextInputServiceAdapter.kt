/*
 * Stand-in for Compose foundation's Android text-input adapter (Android-only, absent from the
 * desktop jars): it holds the flow that asks the stylus-handwriting session to start. Called
 * members only.
 */
package androidx.compose.foundation.text.input.internal

import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidLegacyPlatformTextInputServiceAdapter {
    var stylusHandwritingTrigger: MutableSharedFlow<Unit>? = null
}
