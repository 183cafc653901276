/*
 * Draws the media gallery page and its loading-more indicator by passing each function's arguments
 * to Plain twice: inside a lambda object and as the values shown.
 */
package io.element.android.libraries.mediaviewer.impl.gallery

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.mediaviewer.impl.model.MediaItem

/**
 * The page's title is the mode's name, so Images gives "Images" and Files gives "Files".
 */
enum class MediaGalleryMode { Images, Files }

class MediaGalleryState(val items: List<String>)

fun MediaGalleryPage(mode: MediaGalleryMode, state: MediaGalleryState, onItemClick: Function1<*, *>, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(mode, state, onItemClick, changed, 20), null, mode.name, state.items)

/**
 * The indicator's pagination direction is the value shown; onVisible reaches only the lambda
 * object.
 */
fun LoadingMoreIndicator(indicator: MediaItem.LoadingIndicator, onVisible: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(indicator, onVisible, modifier, changed, 21), modifier, "Loading more…", indicator.direction)
