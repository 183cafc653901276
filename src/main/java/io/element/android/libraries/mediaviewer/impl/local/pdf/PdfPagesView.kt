/*
 * Shows the PDF pages list. PdfPagesView passes Plain a "Pages" title and the pages AsyncData as
 * it stands; the list state reaches only the lambda object.
 */
package io.element.android.libraries.mediaviewer.impl.local.pdf

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.architecture.AsyncData

fun PdfPagesView(pages: AsyncData<*>, listState: LazyListState, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(pages, listState, modifier, changed, 22), modifier, "Pages", pages)
