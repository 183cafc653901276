package io.element.android.features.securityandprivacy.impl

/** Built by the room graph; the screens that take it get it from there. */
class SpaceSelectionStateHolder
