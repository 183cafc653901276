package io.element.android.features.call.impl.pip

import coil3.request.OneShotDisposable

/** The call screen's picture-in-picture presenter, built on the merged holder that says whether PiP is supported. */
class PictureInPicturePresenter(val pipSupportProvider: OneShotDisposable)
