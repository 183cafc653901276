/*
 * Packs up to five captured values plus a Boolean into one Function2, and when it is called with a
 * composer it runs one of fifteen composables chosen by classId. Each secondary constructor fixes
 * classId and spreads its arguments over the slots primary, secondary, label, extra and trailing.
 * invoke casts those slots back to the types its branch expects and passes them on in the target's
 * own parameter order. What a slot holds depends on classId: label is a String for most ids, but a
 * callback for 2, PaddingValues for 9 and a Function0 for 13.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.features.joinroom.impl

import androidx.camera.core.Logger
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.lazy.LazyListState
import io.element.android.libraries.core.compose.rememberLazyListState
import androidx.compose.foundation.text.`CoreTextFieldKt$$ExternalSyntheticLambda6`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import io.element.android.libraries.core.compose.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.element.android.libraries.core.compose.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import coil3.decode.ImageSource
import io.element.android.features.createroom.impl.configureroom.RoomAddress
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListState
import io.element.android.features.messages.impl.topbars.RoomAvatarAndNameRow
import io.element.android.features.messages.impl.topbars.ThreadTopBar
import io.element.android.features.preferences.impl.labs.`LabsViewKt$$ExternalSyntheticLambda4`
import io.element.android.features.roomdetails.impl.DmHeaderSection
import io.element.android.features.roomdetails.impl.members.RoomMemberList
import io.element.android.features.roomdetails.impl.members.SelectedSection
import io.element.android.features.space.impl.settings.SpaceInfoSection_XAQTyuk
import io.element.android.features.startchat.impl.joinbyaddress.RoomAddressState
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterLayout
import io.element.android.libraries.designsystem.components.ProgressDialogContent
import io.element.android.libraries.designsystem.components.ProgressDialogType
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.HorizontalFloatingToolbarItem
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.user.DisplayedStatus
import io.element.android.libraries.mediaviewer.impl.gallery.ui.GalleryFileListItemContent
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerTopBar
import io.element.android.libraries.textcomposer.components.FormattingOptionState
import io.element.android.libraries.designsystem.utils.getLazyColumnContentPadding
import kotlinx.collections.immutable.ImmutableList
import io.element.android.libraries.textcomposer.components.FormattingOption

// Shared composable lambda; classId selects which composable is invoked with the captured values.
class JoinRoomViewLambda37 private constructor(
    val classId: Int,
    val primary: Any?,
    val secondary: Any?,
    val label: Any?,
    val flag: Boolean,
    val extra: Any?,
    val trailing: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Id 10 stores onDismiss in primary, content in secondary, text in label, progressType in
     * extra and modifier in trailing, and branch 10 reads them back from those same slots.
     */
    constructor(
        modifier: Modifier,
        text: String,
        flag: Boolean,
        onDismiss: Function0<*>,
        content: Function2<*, *, *>,
        progressType: ProgressDialogType.Indeterminate
    ) : this(10, onDismiss, content, text, flag, progressType, modifier)

    /**
     * Id 11 keeps the nullable count in extra, so branch 11 casts it with Int? and a null count
     * reaches HorizontalFloatingToolbarItem unchanged.
     */
    constructor(
        imageVector: ImageVector,
        text: String,
        flag: Boolean,
        onClick: Function0<*>,
        modifier: Modifier,
        count: Int?,
        i: Int
    ) : this(11, imageVector, onClick, text, flag, count, modifier)

    /**
     * Id 2 stores the callbacks out of order: the first goes in extra, the second in secondary,
     * the third in label and content in trailing. Branch 2 reads extra, secondary, label and
     * trailing in that sequence, which restores first, second, third and content for the
     * remembered list content.
     */
    constructor(
        filled: PinnedMessagesListState.Filled,
        flag: Boolean,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        content: Function2<*, *, *>
    ) : this(2, filled, secondCallback, thirdCallback, flag, firstCallback, content)

    /**
     * Id 6 keeps both callbacks in extra and trailing, so for this id trailing holds a function
     * rather than a Modifier.
     */
    constructor(
        asyncData: AsyncData<*>,
        selectedSection: SelectedSection,
        flag: Boolean,
        text: String,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        i: Int
    ) : this(6, asyncData, selectedSection, text, flag, firstCallback, secondCallback)

    /**
     * Id 0 maps its fields one to one onto the JoinRoomContent arguments, with flag passed between
     * text and callback.
     */
    constructor(
        roomIdOrAlias: RoomIdOrAlias,
        contentState: ContentState,
        text: String,
        flag: Boolean,
        callback: Function1<*, *>,
        modifier: Modifier,
        i: Int
    ) : this(0, roomIdOrAlias, contentState, text, flag, callback, modifier)

    /**
     * Id 5 stores content in secondary and callback in extra, and branch 5 passes content before
     * callback, as this constructor receives them.
     */
    constructor(
        member: RoomMember,
        text: String,
        flag: Boolean,
        content: Function2<*, *, *>,
        callback: Function1<*, *>,
        modifier: Modifier,
        i: Int
    ) : this(5, member, content, text, flag, callback, modifier)

    /**
     * Id 13 puts the four actions in secondary, label, extra and trailing in that order, so here
     * label holds a Function0 and not a String.
     */
    constructor(
        mediaViewerData: MediaViewerPageData.MediaViewerData,
        flag: Boolean,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        fourthAction: Function0<*>,
        i: Int
    ) : this(13, mediaViewerData, firstAction, secondAction, flag, thirdAction, fourthAction)

    /**
     * Id 14 has no branch of its own, so invoke reaches it through the else branch, which reads
     * imageVector from extra and text from label.
     */
    constructor(
        formattingOptionState: FormattingOptionState,
        flag: Boolean,
        onClick: Function0<*>,
        imageVector: ImageVector,
        text: String,
        modifier: Modifier,
        i: Int
    ) : this(14, formattingOptionState, onClick, text, flag, imageVector, modifier)

    /**
     * Id 8 puts action in secondary and callback in extra, and branch 8 passes callback before
     * action, matching this constructor's order.
     */
    constructor(
        text: String,
        roomAddressState: RoomAddressState,
        flag: Boolean,
        callback: Function1<*, *>,
        action: Function0<*>,
        modifier: Modifier,
        i: Int
    ) : this(8, roomAddressState, action, text, flag, callback, modifier)

    /**
     * This is the only constructor that takes classId from the caller, so ids 3, 4 and 12 can only
     * be built here. For example, id 3 expects an AvatarData as first, an ImmutableList as second,
     * a DisplayedStatus as third and a Modifier as fourth. An id with no branch runs the else
     * branch, whose casts throw ClassCastException unless the slots hold the FormattingOption
     * argument types.
     */
    constructor(
        text: String,
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        fourth: Any?,
        i: Int,
        id: Int
    ) : this(id, first, second, text, flag, third, fourth)

    /**
     * Id 7 puts the three extra strings in primary, secondary and extra, keeps text in label and
     * stores the action in trailing.
     */
    constructor(
        text: String,
        firstText: String,
        secondText: String,
        thirdText: String,
        flag: Boolean,
        action: Function0<*>,
        i: Int
    ) : this(7, firstText, secondText, text, flag, thirdText, action)

    /**
     * Id 9 stores paddingValues in label and footer in extra. Branch 9 places flag between content
     * and paddingValues when it calls HeaderFooterLayout.
     */
    constructor(
        header: Function2<*, *, *>,
        content: ComposableLambdaImpl,
        flag: Boolean,
        paddingValues: PaddingValues,
        modifier: Modifier,
        footer: Function2<*, *, *>,
        i: Int
    ) : this(9, header, content, paddingValues, flag, footer, modifier)

    /**
     * Id 1 takes flag first, just as RoomAddress.RoomNameWithAvatar does, and stores otherText in
     * primary and text in label.
     */
    constructor(
        flag: Boolean,
        text: String,
        otherText: String,
        action: Function0<*>,
        callback: Function1<*, *>,
        modifier: Modifier,
        i: Int
    ) : this(1, otherText, action, text, flag, callback, modifier)

    /**
     * Every branch casts composerArg to GapComposer and returns Unit after its call, so the result
     * carries no value. Most branches ignore changedArg and instead pass a fixed constant through
     * Updater.updateChangedFlags. A cast throws if a slot does not hold the type that the chosen
     * branch expects.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (classId) {
            0 -> {
                val roomIdOrAlias = primary as RoomIdOrAlias
                val contentState = secondary as ContentState
                val text = label as String
                val callback = extra as Function1<*, *>
                val modifier = trailing as Modifier
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                JoinRoomContent(roomIdOrAlias, contentState, text, flag, callback, modifier, composer, changedFlags)
                Unit
            }
            1 -> {
                val text = label as String
                val otherText = primary as String
                val action = secondary as Function0<*>
                val callback = extra as Function1<*, *>
                val modifier = trailing as Modifier
                val composer = composerArg as GapComposer
                // The constant given to Updater.updateChangedFlags differs per target, so keep
                // each value with its call when editing a branch.
                val changedFlags = Updater.updateChangedFlags(196609)
                RoomAddress.RoomNameWithAvatar(flag, text, otherText, action, callback, modifier, composer, changedFlags)
                Unit
            }
            2 -> {
                val filled = primary as PinnedMessagesListState.Filled
                val extraCallback = extra as Function1<*, *>
                val secondaryCallback = secondary as Function1<*, *>
                val labelCallback = label as Function1<*, *>
                val trailingContent = trailing as Function2<*, *, *>
                val composer = composerArg as GapComposer
                // Only branches 2 and 10 read changedArg, and it must be an Int here or the cast
                // throws.
                val changed = changedArg as Int
                // When shouldExecute returns false, the else path calls skipToGroupEnd and keeps
                // the previous LazyColumn output instead of building it again.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxSize(1.0f)
                    val listState: LazyListState = rememberLazyListState(composer)
                    val lazyColumnContentPadding: PaddingValues = getLazyColumnContentPadding(composer)
                    val verticalPadding = PaddingValues(vertical = 8.dp)
                    // PaddingValues plus adds each side separately, so 8.dp is added to both top
                    // and bottom. For example, a 16.dp top from getLazyColumnContentPadding
                    // becomes 24.dp.
                    val contentPadding = lazyColumnContentPadding + verticalPadding
                    // The non-short-circuit or makes every composer.changed call run on each pass.
                    // Each call reads its own remembered slot, so stopping after an earlier true
                    // would shift the slots read later.
                    val invalid = composer.changed(filled) or composer.changed(flag) or
                        composer.changed(extraCallback) or composer.changed(secondaryCallback) or
                        composer.changed(labelCallback) or composer.changed(trailingContent)
                    var content = composer.rememberedValue()
                    // The item lambda is rebuilt when any of the six inputs changed, or when
                    // nothing is remembered yet (Composer.Empty on first composition). It is then
                    // stored, so recompositions with unchanged inputs reuse the same instance.
                    if (invalid || content === Composer.Empty) {
                        val lambda = `CoreTextFieldKt$$ExternalSyntheticLambda6`(
                            filled,
                            flag,
                            extraCallback,
                            secondaryCallback,
                            labelCallback,
                            trailingContent,
                            2
                        )
                        composer.updateRememberedValue(lambda)
                        content = lambda
                    }
                    // Passes the remembered lambda as the item-building function, together with
                    // the remembered list state and the combined padding.
                    ImageSource.Metadata.LazyColumn(
                        modifier,
                        listState,
                        contentPadding,
                        true,
                        null,
                        null,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        composer,
                        3072,
                        496
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Branch 3 is reached only through the generic constructor: text comes from label,
            // AvatarData from primary, the ImmutableList from secondary and DisplayedStatus from
            // extra.
            3 -> {
                val text = label as String
                val avatarData = primary as AvatarData
                val list = secondary as ImmutableList<*>
                val status = extra as DisplayedStatus
                val modifier = trailing as Modifier
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                RoomAvatarAndNameRow(text, avatarData, list, flag, status, modifier, composer, changedFlags)
                Unit
            }
            // Branch 4 uses the same slots as branch 3, except that extra holds a Function0 for
            // ThreadTopBar instead of a status.
            4 -> {
                val text = label as String
                val avatarData = primary as AvatarData
                val list = secondary as ImmutableList<*>
                val action = extra as Function0<*>
                val modifier = trailing as Modifier
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                ThreadTopBar(text, avatarData, list, flag, action, modifier, composer, changedFlags)
                Unit
            }
            5 -> {
                val member = primary as RoomMember
                val text = label as String
                val content = secondary as Function2<*, *, *>
                val callback = extra as Function1<*, *>
                val modifier = trailing as Modifier
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                DmHeaderSection(member, text, flag, content, callback, modifier, composer, changedFlags)
                Unit
            }
            6 -> {
                val asyncData = primary as AsyncData<*>
                val selectedSection = secondary as SelectedSection
                val text = label as String
                val firstCallback = extra as Function1<*, *>
                val secondCallback = trailing as Function1<*, *>
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                RoomMemberList(asyncData, selectedSection, flag, text, firstCallback, secondCallback, composer, changedFlags)
                Unit
            }
            7 -> {
                val text = label as String
                val firstText = primary as String
                val secondText = secondary as String
                val thirdText = extra as String
                val action = trailing as Function0<*>
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                SpaceInfoSection_XAQTyuk(text, firstText, secondText, thirdText, flag, action, composer, changedFlags)
                Unit
            }
            8 -> {
                val text = label as String
                val roomAddressState = primary as RoomAddressState
                val callback = extra as Function1<*, *>
                val action = secondary as Function0<*>
                val modifier = trailing as Modifier
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                Logger.RoomAddressField(text, roomAddressState, flag, callback, action, modifier, composer, changedFlags)
                Unit
            }
            9 -> {
                val header = primary as Function2<*, *, *>
                val content = secondary as ComposableLambdaImpl
                val paddingValues = label as PaddingValues
                val modifier = trailing as Modifier
                val footer = extra as Function2<*, *, *>
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(49)
                HeaderFooterLayout(header, content, flag, paddingValues, modifier, footer, composer, changedFlags)
                Unit
            }
            10 -> {
                val modifier = trailing as Modifier
                val text = label as String
                val onDismiss = primary as Function0<*>
                val content = secondary as Function2<*, *, *>
                val progressType = extra as ProgressDialogType.Indeterminate
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // rememberComposableLambda keeps one lambda under a fixed key and hands it
                    // progressType through `LabsViewKt$$ExternalSyntheticLambda4`, so the progress
                    // indicator keeps its identity across recompositions.
                    val progressIndicator: ComposableLambdaImpl = rememberComposableLambda(
                        -1442521140,
                        true,
                        `LabsViewKt$$ExternalSyntheticLambda4`(24, progressType),
                        composer
                    )
                    // The indicator built above goes between onDismiss and content, so
                    // ProgressDialogContent gets both the caller's content and the indicator made
                    // here.
                    ProgressDialogContent(modifier, text, flag, onDismiss, progressIndicator, content, composer, 24576, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val imageVector = primary as ImageVector
                val text = label as String
                val onClick = secondary as Function0<*>
                val modifier = trailing as Modifier
                val count = extra as Int?
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                HorizontalFloatingToolbarItem(imageVector, text, flag, onClick, modifier, count, composer, changedFlags)
                Unit
            }
            // In branch 12, primary is read as otherText, secondary as the ImageVector, and extra
            // and trailing as the two actions.
            12 -> {
                val text = label as String
                val otherText = primary as String
                val imageVector = secondary as ImageVector
                val firstAction = extra as Function0<*>
                val secondAction = trailing as Function0<*>
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                GalleryFileListItemContent(text, otherText, imageVector, flag, firstAction, secondAction, composer, changedFlags)
                Unit
            }
            13 -> {
                val mediaViewerData = primary as MediaViewerPageData.MediaViewerData
                val firstAction = secondary as Function0<*>
                val secondAction = label as Function0<*>
                val thirdAction = extra as Function0<*>
                val fourthAction = trailing as Function0<*>
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(1)
                MediaViewerTopBar(mediaViewerData, flag, firstAction, secondAction, thirdAction, fourthAction, composer, changedFlags)
                Unit
            }
            else -> {
                // This branch serves id 14 and any other id that has no branch of its own.
                val formattingOptionState = primary as FormattingOptionState
                val onClick = secondary as Function0<*>
                val imageVector = extra as ImageVector
                val text = label as String
                val modifier = trailing as Modifier
                val composer = composerArg as GapComposer
                val changedFlags = Updater.updateChangedFlags(49)
                FormattingOption(formattingOptionState, flag, onClick, imageVector, text, modifier, composer, changedFlags)
                Unit
            }
        }
    }
}
