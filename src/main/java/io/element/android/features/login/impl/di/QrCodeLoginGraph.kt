package io.element.android.features.login.impl.di

import io.element.android.libraries.architecture.NodeFactoriesBindings

/** The child graph of the QR-code login flow. */
interface QrCodeLoginGraph : NodeFactoriesBindings {
    /** Creates the QR-code login graph. */
    interface Factory {
        fun create(): QrCodeLoginGraph
    }
}
