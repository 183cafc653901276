/*
 * A room offered for selection, known only by its name; SelectedRoom shows it.
 */
package io.element.android.libraries.matrix.ui.model

data class SelectRoomInfo(val name: String)
