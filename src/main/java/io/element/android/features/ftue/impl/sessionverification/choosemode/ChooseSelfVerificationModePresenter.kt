package io.element.android.features.ftue.impl.sessionverification.choosemode

/** Built by the session graph; the screens that take it get it from there. */
class ChooseSelfVerificationModePresenter
