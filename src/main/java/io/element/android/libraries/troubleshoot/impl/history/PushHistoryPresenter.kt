package io.element.android.libraries.troubleshoot.impl.history

import io.sentry.SamplingContext

/** The push-history presenter's assisted factory; [Factory.Impl.delegateFactory] holds the push service and client providers. */
class PushHistoryPresenter {
    class Factory {
        class Impl(@JvmField val delegateFactory: SamplingContext)
    }
}
