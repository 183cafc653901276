@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.features.call.impl.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ImageComposeScene
import io.element.android.call.api.ElementCallController
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.sentry.hints.SessionStartHint
import io.element.android.x.ElementXApplication
import io.element.android.x.call.ElementCallActivityHostDelegate

/** Hosts a call's web widget; the app graph injects its members. */
class ElementCallActivity : Activity() {
    lateinit var presenterFactory: CallScreenPresenter.Factory
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var pictureInPicturePresenter: PictureInPicturePresenter
    lateinit var buildMeta: BuildMeta
    lateinit var audioFocus: DefaultAudioFocus
    lateinit var consoleMessageLogger: SessionStartHint
    val host = ElementCallActivityHostDelegate()

    /** The scene the call screen is composed on. */
    lateinit var content: ImageComposeScene

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ElementXApplication).appGraph.inject(this)
        super.onCreate(savedInstanceState)
        host.onCallActivityCreated(host.getElementCallController(), this)
        // The call screen in its host's overlay, around no content of its own.
        content = setContent { host.CallScreenContent(ComposableLambdaImpl(0, false, { _: Any?, _: Int -> }), currentComposer as GapComposer, 0) }
    }

    /**
     * What the app gives the call screen: the call's controller, where leaving the call screen
     * goes, a hook once the activity is created, and the drawing of the call content.
     */
    interface Host {
        fun CallScreenContent(content: ComposableLambdaImpl, composer: GapComposer, changed: Int)

        fun getElementCallController(): ElementCallController

        fun leaveCallScreenIntent(context: Context): Intent

        fun onCallActivityCreated(elementCallController: ElementCallController, elementCallActivity: ElementCallActivity)
    }

    companion object
}
