package io.element.android.features.call.impl.utils

import kotlinx.coroutines.flow.MutableSharedFlow

/** The messages the call widget posts from its web view, caught for the call screen. */
class WebViewWidgetMessageInterceptor {
    val interceptedMessages = MutableSharedFlow<String>(extraBufferCapacity = Int.MAX_VALUE)
}
