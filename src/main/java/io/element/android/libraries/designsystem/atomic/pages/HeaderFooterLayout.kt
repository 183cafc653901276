@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.designsystem.components.Plain

/** A page of a header, the content and a footer; the content is drawn. */
fun HeaderFooterLayout(header: Function2<*, *, *>, content: ComposableLambdaImpl, isScrollable: Boolean, contentPadding: PaddingValues, modifier: Modifier, footer: Function2<*, *, *>, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(header, content, isScrollable, contentPadding, modifier, footer, changed), modifier, "Page", null, content = content)
