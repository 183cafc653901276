/*
 * Builds the alias-entry screen and the resolved-room screen, each handing Plain a title, a body
 * and its actions together with a lambda over its arguments.
 */
package io.element.android.features.roomaliasresolver.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.libraries.architecture.AsyncData

class RoomAliasResolverState(val alias: String)

object RoomAliasResolverViewKt {
    /**
     * The alias is the body and Back is the only action; onSuccess reaches only the lambda.
     */
    fun RoomAliasResolverView(state: RoomAliasResolverState, onBackClick: Function0<*>, onSuccess: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onBackClick, modifier, onSuccess, changed, 6), modifier, "Room address", state.alias, "Back" to onBackClick)

    /**
     * The AsyncData itself is the body, with Retry listed before Back; onSuccess reaches only the
     * lambda.
     */
    fun ResolvedRoomAliasView(data: AsyncData<*>, onSuccess: Function1<*, *>, onRetry: Function0<*>, onBackClick: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(data, onSuccess, onRetry, onBackClick, changed, 7), null, "Resolved room", data, "Retry" to onRetry, "Back" to onBackClick)
}
