package io.element.android.features.call.impl.ui

import androidx.compose.runtime.mutableStateOf
import io.element.android.call.ui.collectInterceptedMessages
import io.element.android.features.call.impl.utils.WebViewWidgetMessageInterceptor
import kotlinx.coroutines.CoroutineScope

/** The call screen's presenter; the graph hands on its assisted factory. */
class CallScreenPresenter {
    /** The widget's messages so far, whether its content has loaded, and whether it hung up. */
    val messages = mutableStateOf(emptyList<String>())
    val isWidgetLoaded = mutableStateOf(false)
    val isHungUp = mutableStateOf(false)

    /** Takes in the messages the widget posts through [interceptor] while [scope] lives. */
    suspend fun collectWidgetMessages(scope: CoroutineScope, interceptor: WebViewWidgetMessageInterceptor) =
        collectInterceptedMessages(scope, interceptor, messages, this, isWidgetLoaded, isHungUp)

    /** Assisted factory: creates a CallScreenPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
