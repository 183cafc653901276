package io.element.android.features.call.impl.ui

import android.app.Activity
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.sentry.hints.SessionStartHint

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

    companion object
}
