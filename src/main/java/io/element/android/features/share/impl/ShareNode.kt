package io.element.android.features.share.impl

import io.element.android.libraries.architecture.ProviderHolders

/** A navigation node of the app; the graph keys its node factory by this class. */
class ShareNode {
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?) {
        companion object : ProviderHolders<MetroFactory>({ MetroFactory(*it) })
    }
}
