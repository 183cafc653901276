/*
 * Builds two onboarding pieces, each handing its title and arguments to a design-system call: the
 * logo goes to PlainView and the add-account scaffold goes to Plain.
 */
package io.element.android.features.login.impl.screens.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.call.ui.CallTileLambda8
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.PlainView
import kotlin.jvm.functions.Function0

// The onboarding screen's pieces in their compiled form.
object OnBoardingViewKt {
    /**
     * The restart lambda carries defaults, modifier and changed flags with tag 5, in a different
     * order from the one RootView uses with the same class.
     */
    @JvmStatic
    fun OnBoardingLogo(defaults: Int, changed: Int, composer: Composer, modifier: Modifier) =
        PlainView(composer, "Logo", modifier = modifier, restart = CallTileLambda8(defaults, modifier, changed, 5))

    /**
     * footer fills RootViewLambda's state slot and content fills otherAction under id 17, so
     * content also reaches Plain directly while footer reaches it only through the lambda.
     */
    fun AddOtherAccountScaffold(content: ComposableLambda, footer: ComposableLambda, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = footer, action = onBackClick, otherAction = content, modifier = modifier, changedFlags = changed, id = 17), modifier, "Add another account", null, "Back" to onBackClick, content = content)
}
