@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.features.callnative.impl

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.call.api.ElementCallController
import io.element.android.call.ui.CallTileKt
import io.element.android.call.ui.theme.ElementCallStyle
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.lockscreen.impl.DefaultLockScreenService

/** Hosts the native call screen; the graph builds a new one per call. */
class DefaultNativeCallScreenHost(
    private val callControllers: DefaultElementCallControllers,
    private val lockScreenService: DefaultLockScreenService,
) : ElementCallActivity.Host {
    /** The call activity showing this call, once created. */
    var callActivity: ElementCallActivity? = null
        private set

    /** The call content in the call's overlay, styled for the native call screen. */
    override fun CallScreenContent(content: ComposableLambdaImpl, composer: GapComposer, changed: Int) =
        CallTileKt.ElementCallOverlay(getElementCallController(), Modifier, ElementCallStyle("native"), content, composer, changed)

    override fun getElementCallController(): ElementCallController = callControllers.current

    /** Back to the app's own screens, brought to the front. */
    override fun leaveCallScreenIntent(context: Context): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

    /** The call shows maximised in its activity. */
    override fun onCallActivityCreated(elementCallController: ElementCallController, elementCallActivity: ElementCallActivity) {
        callActivity = elementCallActivity
        elementCallController.setMaximized(true)
    }
}
