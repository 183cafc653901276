/*
 * Builds the room directory's loading-more row through Plain.
 */
package io.element.android.features.roomdirectory.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

/**
 * Only a fixed title is passed: there is no body and no action.
 */
fun LoadMoreIndicator(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 12), modifier, "Loading more…", null)
