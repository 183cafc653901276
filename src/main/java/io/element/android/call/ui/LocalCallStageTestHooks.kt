@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import io.element.android.libraries.designsystem.components.Restartable

/** What the call stage reports to a test that provides it: which parts are live. */
class CallStageTestHooks {
    val live = mutableMapOf<String, Boolean>()
}

/** The hooks of a test; none in the app. */
val LocalCallStageTestHooks = staticCompositionLocalOf<CallStageTestHooks?> { null }

// The hooks' reporters in their compiled form.
object CallStageTestHooksKt {
    /** Reports after each composition whether the part [name] is live, to the hooks provided. */
    fun ReportLiveToHooks(changed: Int, composer: Composer, name: String, live: Boolean) {
        Restartable(composer, -1046323812, CallStageTestHooksLambda(changed, 0, name, live)) {
            val hooks = LocalCallStageTestHooks.current
            SideEffect { hooks?.live?.set(name, live) }
        }
    }
}
