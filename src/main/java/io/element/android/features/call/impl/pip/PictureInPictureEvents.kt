/*
 * Lists the picture-in-picture requests; the only one enters picture-in-picture.
 */
package io.element.android.features.call.impl.pip

sealed interface PictureInPictureEvents {
    data object EnterPictureInPicture : PictureInPictureEvents
}
