/*
 * Renders the home bottom bar through Plain with the fixed title Home, the given item, and that
 * item's name paired with the click callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.features.home.impl.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.home.impl.HomeNavigationBarItem
import io.element.android.libraries.designsystem.components.Plain
import kotlin.jvm.functions.Function1

// The home bottom bar (the shrinker filed it under androidx.core's BundleKt, a name the core stand-in holds).
object HomeBottomBarKt {
    /**
     * content must be a ComposableLambdaImpl, or the cast throws ClassCastException; index reaches
     * only RootViewLambda, never Plain.
     */
    fun HomeBottomBar(index: Int, item: HomeNavigationBarItem, onItemClick: Function1<*, *>, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(index, item, onItemClick, modifier, content as ComposableLambdaImpl, changed), modifier, "Home", item, item.name to onItemClick, content = content)
}
