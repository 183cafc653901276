/*
 * Passes a space's info section to Plain, with the name as title, the alias and visibility joined
 * by a middle dot as body, and an Edit button.
 */
package io.element.android.features.space.impl.settings

import androidx.compose.runtime.Composer
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.designsystem.components.Plain

/**
 * canEdit and topic go only into JoinRoomViewLambda37, and the Edit pair is passed either way.
 */
fun SpaceInfoSection_XAQTyuk(name: String, alias: String, topic: String, visibility: String, canEdit: Boolean, onEditClick: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(name, alias, topic, visibility, canEdit, onEditClick, changed), null, name, "$alias · $visibility", "Edit" to onEditClick)
