package io.element.android.features.joinroom.impl.di

/** Built by the session graph; the screens that take it get it from there. */
class DefaultJoinRoom
