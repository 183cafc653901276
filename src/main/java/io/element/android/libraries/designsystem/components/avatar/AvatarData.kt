package io.element.android.libraries.designsystem.components.avatar

/**
 * What an avatar shows: the id it stands for and, where known, a display name.
 */
data class AvatarData(val id: String, val name: String? = null)
