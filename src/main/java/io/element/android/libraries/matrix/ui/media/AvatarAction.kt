package io.element.android.libraries.matrix.ui.media

/** What the avatar menu offers. */
enum class AvatarAction { TakePhoto, ChoosePhoto, Remove }
