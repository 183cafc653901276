/*
 * Shows one user search result through Plain, with an Open button wired to onClick.
 */
package io.element.android.features.startchat.impl.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.usersearch.api.UserSearchResult

/**
 * The title is the user's display name, or the user id when the display name is null, and the body
 * is null.
 */
fun SearchSingleUserResultItem(result: UserSearchResult, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(result, onClick, modifier, changed, 10), modifier, result.matrixUser.displayName ?: result.matrixUser.userId, null, "Open" to onClick)
