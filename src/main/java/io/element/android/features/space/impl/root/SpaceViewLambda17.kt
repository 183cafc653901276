/*
 * Shows a confirmation dialog for removing rooms from a space. The number of rooms and a name are
 * captured at construction, and each call to invoke renders ConfirmationDialog with plural-aware
 * title text. The submit and dismiss callbacks are passed through to the dialog untouched. The
 * second and third invoke arguments must be the composer and an Int of changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.features.space.impl.root

import androidx.compose.runtime.GapComposer
import com.nobcomputer.chat.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import io.element.android.libraries.designsystem.components.dialogs.ConfirmationDialog

/**
 * count both selects the plural form and is the first format argument, and name is the second.
 * onDismiss may be null and is passed to the dialog as is.
 */
class SpaceViewLambda17(
    val count: Int,
    val name: String,
    val onSubmit: Function0<Unit>,
    val onDismiss: Function0<Unit>?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The first argument is never read. A wrong type for the composer or flags argument throws a
     * ClassCastException.
     */
    override fun invoke(
        actionArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val composer = composerArg as GapComposer

        val changed = changedArg as Int
        // The body runs unless bits 0 and 4 of changed equal exactly 16. Otherwise the previous dialog
        // output is kept.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // With count 3 the plural form for 3 is chosen and formatted with the arguments 3 and
            // then name.
            val title = pluralStringResource(
                R.plurals.screen_space_remove_rooms_confirmation_title,
                count,
                Array(2) {
                    // Index 0 holds the count and index 1 holds the name, matching the order the
                    // plural resource is formatted with.
                    if (it == 0) {
                        count
                    } else {
                        name
                    }
                },
                composer
            )
            val content = stringResource(
                R.string.screen_space_remove_rooms_confirmation_content,
                composer
            )
            val submitText = stringResource(R.string.action_remove, composer)

            // The content text comes first and the title fifth, so argument order matters here.
            // The dialog uses the icon from removeRoomsIcon.
            ConfirmationDialog(
                content,
                onSubmit,
                onDismiss,
                null,
                title,
                submitText,
                null,
                true,
                null,
                null,
                null,
                removeRoomsIcon,
                composer,
                12582912,
                48,
                1864
            )
        } else {
            // Leaves the previously shown dialog in place when nothing relevant changed.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
