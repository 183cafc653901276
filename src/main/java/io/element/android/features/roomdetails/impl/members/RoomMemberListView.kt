package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

class RoomMemberListState(val members: List<String>)

/** A navigation node of the app; the graph keys its node factory by this class. */
class RoomMemberListNode

fun RoomMemberListView(state: RoomMemberListState, navigator: RoomMemberListNode, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, navigator, modifier, changed, 3), modifier, "People", state.members)
