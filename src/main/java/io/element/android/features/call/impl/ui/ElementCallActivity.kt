@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.features.call.impl.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.element.android.call.api.ElementCallController
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.sentry.hints.SessionStartHint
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host.onCallActivityCreated(host.getElementCallController(), this)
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
