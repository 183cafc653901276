package io.element.android.libraries.architecture

/** A presenter produces the state of its screen. */
interface Presenter<State>
