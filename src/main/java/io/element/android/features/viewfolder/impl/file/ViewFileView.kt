/*
 * Passes the file view to Plain, titled "View file", with the state's file name as the body and a
 * Back button.
 */
package io.element.android.features.viewfolder.impl.file

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

fun ViewFileView(state: ViewFileState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, onBackClick, modifier, changed, 11), modifier, "View file", state.name, "Back" to onBackClick)
