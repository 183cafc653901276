package io.element.android.features.analytics.impl

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.PlainView
import kotlin.jvm.internal.FunctionReferenceImpl

/** What the analytics opt-in screen tells its presenter. */
sealed interface AnalyticsOptInEvents {
    data class EnableAnalytics(val isEnabled: Boolean) : AnalyticsOptInEvents
}

/** The opt-in screen's footer, in its compiled form: accept or decline sharing analytics. */
fun AnalyticsOptInFooter(onAccept: () -> Unit, onDecline: () -> Unit, composer: Composer, changed: Int): Unit = PlainView(
    composer, "Help improve the app", buttons = listOf("Ok" to onAccept, "Not now" to onDecline),
    restart = { c: Composer, _: Int -> AnalyticsOptInFooter(onAccept, onDecline, c, changed or 1) },
)

/**
 * The footer's callbacks, as references to the screen's event sink: kind 1 accepts, kind 2 declines.
 */
class `AnalyticsOptInViewKt$AnalyticsOptInView$1$1`(private val kind: Int, private val eventSink: (Any?) -> Any?) :
    FunctionReferenceImpl(0, eventSink, Function1::class.java, if (kind == 1) "onAccept" else "onDecline", "invoke()V", 0),
    () -> Any? {
    override fun invoke() {
        eventSink(AnalyticsOptInEvents.EnableAnalytics(isEnabled = kind == 1))
    }
}
