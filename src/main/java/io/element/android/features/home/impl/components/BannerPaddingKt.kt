/*
 * Renders an empty scaffold through Plain, passing the title, the snackbar message and the content
 * lambda; RootViewLambda captures the same arguments together with the changed flags and 7.
 */
package io.element.android.features.home.impl.components

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object BannerPaddingKt {
    fun EmptyScaffold(title: String, snackbarMessage: String, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(title, snackbarMessage, modifier, content, changed, 7), modifier, title, snackbarMessage, content = content)
}
