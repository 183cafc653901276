package io.element.android.features.linknewdevice.impl.screens.qrcode

/** The graph hands on its assisted factory. */
class ShowQrCodePresenter {
    /** Assisted factory: creates a ShowQrCodePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
