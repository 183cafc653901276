package io.element.android.features.roomaliasresolver.impl

/** Built by the session graph; the screens that take it get it from there. */
class DefaultRoomAliasResolverEntryPoint
