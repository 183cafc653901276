package io.element.android.features.login.impl.error

sealed class ChangeServerError : Exception() {
    /** The server needs the professional edition of the app. */
    class NeedElementPro : ChangeServerError()
}
