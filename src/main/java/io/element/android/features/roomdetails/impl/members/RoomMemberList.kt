/*
 * Builds the member list by passing Plain the loaded members and a section action.
 */
package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.Plain

/**
 * The body is the data only for AsyncData.Success and is null in any other state. The action's
 * label is the section's enum name, MEMBERS or BANNED. canBan, searchQuery and onMemberClick reach
 * only the lambda.
 */
fun RoomMemberList(members: AsyncData<*>, selectedSection: SelectedSection, canBan: Boolean, searchQuery: String, onSelectedSectionChange: Function1<*, *>, onMemberClick: Function1<*, *>, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(members, selectedSection, canBan, searchQuery, onSelectedSectionChange, onMemberClick, changed), null, "Members", (members as? AsyncData.Success<*>)?.data, selectedSection.name to onSelectedSectionChange)
