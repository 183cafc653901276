package io.element.android.features.invite.impl.acceptdecline

/** Built by the session graph; the screens that take it get it from there. */
class AcceptDeclineInvitePresenter
