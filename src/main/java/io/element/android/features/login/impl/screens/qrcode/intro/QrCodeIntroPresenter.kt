package io.element.android.features.login.impl.screens.qrcode.intro

/** Built by the app graph from its dependencies. */
class QrCodeIntroPresenter(buildMeta: Any?, permissionsPresenterFactory: Any?)
