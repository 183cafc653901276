// Stand-in for Appyx's ChildrenTransitionScope (served only as an AAR): draws the children of a ParentNode of one type.
package com.bumble.appyx.core.composable

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.node.ParentNode
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain
import kotlin.reflect.KClass

class ChildrenTransitionScope {
    fun _children(node: ParentNode, clazz: KClass<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(this, node, clazz, content, changed, 3), Modifier, "Children", clazz.simpleName, content = content)
}
