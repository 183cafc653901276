package io.element.android.libraries.matrix.api.spaces

/** Built by the room graph; the screens that take it get it from there. */
class SpaceService
