package io.element.android.features.space.impl.root

/**
 * The space screen's presenter; the shrinker merged the location screen's mode into [spaceRoomList].
 */
class SpacePresenter(
    val spaceRoomList: Any?,
)
