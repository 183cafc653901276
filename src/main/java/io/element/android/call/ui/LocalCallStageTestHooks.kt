@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf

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
        val c = composer.startRestartGroup(-1046323812)
        val body: @Composable () -> Unit = {
            val hooks = LocalCallStageTestHooks.current
            SideEffect { hooks?.live?.set(name, live) }
        }
        (body as Any as ComposableLambda).invoke(c, 1)
        c.endRestartGroup()?.updateScope(CallStageTestHooksLambda(changed, 0, name, live))
    }
}
