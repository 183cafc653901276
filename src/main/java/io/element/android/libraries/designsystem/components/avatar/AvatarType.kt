package io.element.android.libraries.designsystem.components.avatar

/** The kind of thing an avatar stands for. */
sealed interface AvatarType {
    class Room : AvatarType
}
