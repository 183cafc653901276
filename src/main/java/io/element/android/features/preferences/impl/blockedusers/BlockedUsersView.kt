/*
 * Lists blocked users under "Blocked users" with a Back action. The state's list goes to Plain as
 * it is, so an empty list is passed empty. ContentLambda gets the same arguments with 21.
 */
package io.element.android.features.preferences.impl.blockedusers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

class BlockedUsersState(val blockedUsers: List<String>)

fun BlockedUsersView(state: BlockedUsersState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 21), modifier, "Blocked users", state.blockedUsers, "Back" to onBackClick)
