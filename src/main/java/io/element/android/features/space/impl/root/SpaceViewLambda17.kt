@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.features.space.impl.root

import androidx.compose.runtime.GapComposer
import com.nobcomputer.chat.R
import io.element.android.libraries.architecture.AsyncAction.Confirming
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import io.element.android.libraries.designsystem.components.dialogs.ConfirmationDialog

/**
 * Builds the removal confirmation dialog. count picks the plural form and is also a format
 * argument, alongside name.
 */
class SpaceViewLambda17(
    val count: Int,
    val name: String,
    val onSubmit: Function0<Unit>,
    val onDismiss: Function0<Unit>?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val confirming = p1 as Confirming
        val composer = p2 as GapComposer

        val intValue = p3 as Int
        // The body runs unless bits 0 and 4 of p3 equal exactly 16. Otherwise the previous dialog
        // output is kept.
        if (composer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
            val text = pluralStringResource(
                R.plurals.screen_space_remove_rooms_confirmation_title,
                count,
                Array(2) {
                    if (it == 0) {
                        count
                    } else {
                        name
                    }
                },
                composer
            )
            val text2 = stringResource(
                R.string.screen_space_remove_rooms_confirmation_content,
                composer
            )
            val text3 = stringResource(R.string.action_remove, composer)

            ConfirmationDialog(
                text2,
                onSubmit,
                onDismiss,
                null,
                text,
                text3,
                null,
                true,
                null,
                null,
                null,
                `_lambda$_771646453`,
                composer,
                12582912,
                48,
                1864
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
