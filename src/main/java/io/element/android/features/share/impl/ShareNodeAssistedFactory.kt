package io.element.android.features.share.impl

import coil3.ImageLoader
import com.caverock.androidsvg.SVG
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.sentry.FeedbackApi

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface ShareNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : ShareNodeAssistedFactory {
        /** Each create form builds its own node of the group. */
        companion object {
            @JvmStatic fun create(delegateFactory: ShareNode.MetroFactory) = InstanceFactory(Impl(0, delegateFactory))
            @JvmStatic fun `create$1`(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(21, delegateFactory))
            @JvmStatic fun create(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(22, delegateFactory))
            @JvmStatic fun create(delegateFactory: SVG) = InstanceFactory(Impl(24, delegateFactory))
            @JvmStatic fun create(delegateFactory: FeedbackApi) = InstanceFactory(Impl(25, delegateFactory))
            @JvmStatic fun create(delegateFactory: FtueFlowNode.MetroFactory) = InstanceFactory(Impl(26, delegateFactory))
            @JvmStatic fun create(delegateFactory: ImageLoader.Builder) = InstanceFactory(Impl(27, delegateFactory))
            @JvmStatic fun `create$1`(delegateFactory: FeedbackApi) = InstanceFactory(Impl(28, delegateFactory))
        }
    }
}
