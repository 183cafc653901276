/*
 * Runs one of many small actions from a single invoke(), chosen by the integer selector, and casts
 * the two captured values to whatever types that branch expects. Branch 0 drives an HTTP/2
 * connection's frame-reading loop to its end and then closes the connection with codes that
 * reflect how reading stopped. Branches 1 to 19 pass a captured item, or a field of it, to a
 * captured callback or event sink. The remaining branches build type-system values from captured
 * descriptors, and a mismatched selector and value pair fails with ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE")

package okhttp3.internal.http2

import androidx.compose.runtime.GapPendingKeyMap2
import coil3.network.okhttp.internal.`CallsKt$await$2$1` as CallsKtAwait2_1
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.home.impl.search.`GlobalSearchViewKt$$ExternalSyntheticLambda8` as GlobalSearchViewKtExternalSyntheticLambda8
import io.element.android.features.home.impl.search.MessageSearchListItem
import io.element.android.features.home.impl.search.SearchHistoryListItem
import io.element.android.features.licenses.impl.model.DependencyLicenseItem
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.features.location.impl.show.ShowLocationEvent
import io.element.android.features.location.impl.show.ShowLocationState
import io.element.android.features.messages.impl.actionlist.ActionListEvent
import io.element.android.features.messages.impl.actionlist.model.TimelineItemAction
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListState
import io.element.android.features.messages.impl.timeline.model.ReadReceiptData
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.features.roomdetails.impl.members.RoomMemberWithIdentityState
import io.element.android.features.roomdirectory.api.RoomDescription
import io.element.android.features.space.impl.root.`SpaceViewKt$$ExternalSyntheticLambda5` as SpaceViewKtExternalSyntheticLambda5
import io.element.android.features.viewfolder.impl.model.Item
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter
import io.element.android.libraries.matrix.ui.media.AvatarAction
import io.element.android.libraries.push.api.history.PushHistoryItem
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryEvent
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import io.element.android.libraries.usersearch.api.UserSearchResult
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import okhttp3.internal.closeQuietly

/**
 * Shared lambda holder: [classId] selects which action [invoke] performs
 * with the captured [reader] and [owner] values.
 */
class Http2ConnectionReaderRunnable(
    val classId: Int,
    val reader: Any?,
    val owner: Any?,
) : () -> Any? {

    /**
     * Takes owner before reader and ignores z, then reorders them into the primary constructor, so
     * both forms set the same three fields.
     */
    constructor(owner: Any?, reader: Any?, z: Boolean, classId: Int) : this(classId, reader, owner)

    /**
     * Branches 0 to 19 return Unit, while 20, 21 and the else branch return a type constructor, a
     * simple type or a list respectively.
     */
    override fun invoke(): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                // Reads frames until the stream ends, then closes the connection with a code matching the outcome.
                val connection = owner as Http2Connection
                val frameReader = reader as Http2Reader
                // Starts as INTERNAL_ERROR, which the Throwable path uses for both close codes;
                // normal completion replaces it with CANCEL.
                var code = ErrorCode.INTERNAL_ERROR
                // Only the IOException catch assigns this, and that path returns at once, so the
                // Throwable path always sees null here.
                var e: IOException? = null
                var code1: ErrorCode
                try {
                    // The first call is flagged as the one that must carry the SETTINGS preface; a
                    // false result becomes an IOException, which the catch below turns into
                    // PROTOCOL_ERROR.
                    if (!frameReader.nextFrame(true, connection.readerRunnable)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Each nextFrame call hands one frame to the connection's readerRunnable and
                    // returns false at end of stream, which ends this empty loop.
                    while (frameReader.nextFrame(false, connection.readerRunnable)) {}
                    code1 = ErrorCode.NO_ERROR
                } catch (e2: IOException) {
                    e = e2
                    // For example, a peer whose first frame is not SETTINGS ends up in
                    // close(PROTOCOL_ERROR, PROTOCOL_ERROR, the IOException), and invoke returns
                    // Unit without rethrowing.
                    code1 = ErrorCode.PROTOCOL_ERROR
                    connection.close(code1, code1, e)
                    frameReader.closeQuietly()
                    return unit
                } catch (t: Throwable) {
                    code1 = code
                    connection.close(code1, code, e)
                    frameReader.closeQuietly()
                    throw t
                }
                // On a clean end of stream, the connection closes with NO_ERROR as the first code
                // and CANCEL as the second, with no cause.
                code = ErrorCode.CANCEL
                connection.close(code1, code, null)
                frameReader.closeQuietly()
                return unit
            }
            1 -> {
                // Calls the callback with the search hit's room and event ids, in that order.
                val function = reader as (RoomId, EventId) -> Unit
                val item = owner as MessageSearchListItem
                val id = item.roomId
                function(id, item.eventId)
                return unit
            }
            2 -> {
                val onRoomClick = reader as CallsKtAwait2_1
                val roomId = (owner as RoomListRoomSummary).roomId
                // Re-wraps the summary's roomId in a RoomId before passing it to the callback.
                onRoomClick.invoke(RoomId(roomId))
                return unit
            }
            3 -> {
                (reader as SpaceViewKtExternalSyntheticLambda5).invoke(owner as SearchHistoryListItem)
                return unit
            }
            4 -> {
                (reader as GlobalSearchViewKtExternalSyntheticLambda8).invoke(owner as SearchHistoryListItem)
                return unit
            }
            5 -> {
                (reader as (SpaceServiceFilter) -> Unit).invoke(owner as SpaceServiceFilter)
                return unit
            }
            6 -> {
                (reader as (DependencyLicenseItem) -> Unit).invoke(owner as DependencyLicenseItem)
                return unit
            }
            7 -> {
                // Sends a Share event carrying the item's location to the state's event sink.
                val eventSink = (reader as ShowLocationState).eventSink
                val location = (owner as LocationShareItem).location
                eventSink.invoke(ShowLocationEvent.Share(location))
                return unit
            }
            8 -> {
                (reader as (LocationShareItem) -> Unit).invoke(owner as LocationShareItem)
                return unit
            }
            9 -> {
                (reader as (TimelineItemAction) -> Unit).invoke(owner as TimelineItemAction)
                return unit
            }
            10 -> {
                (reader as (TimelineItem.Event) -> Unit).invoke(owner as TimelineItem.Event)
                return unit
            }
            11 -> {
                // Asks the pinned list's action-list sink to compute actions for this event, using
                // the filled state's user permissions.
                val filled = owner as PinnedMessagesListState.Filled
                val event = reader as TimelineItem.Event
                val eventSink = filled.actionListState.eventSink
                val userEventPermissions = filled.userEventPermissions
                eventSink.invoke(ActionListEvent.ComputeForMessage(event, userEventPermissions))
                return unit
            }
            12 -> {
                val function = reader as (UserId) -> Unit
                // Unwraps the receipt's user id to its raw value and wraps it again in a new
                // UserId for the callback.
                val userId = (owner as ReadReceiptData).userId.value
                function(UserId(userId))
                return unit
            }
            13 -> {
                (reader as (Any) -> Unit).invoke((owner as RoomMemberWithIdentityState).roomMember)
                return unit
            }
            14 -> {
                (reader as (RoomDescription) -> Unit).invoke(owner as RoomDescription)
                return unit
            }
            15 -> {
                (reader as (Any) -> Unit).invoke((owner as UserSearchResult).matrixUser)
                return unit
            }
            16 -> {
                (reader as (String) -> Unit).invoke(owner as String)
                return unit
            }
            17 -> {
                (reader as (Item) -> Unit).invoke(owner as Item)
                return unit
            }
            18 -> {
                (reader as (AvatarAction) -> Unit).invoke(owner as AvatarAction)
                return unit
            }
            19 -> {
                val item = reader as PushHistoryItem
                val sessionId = item.sessionId
                val roomId = item.roomId
                val eventId = item.eventId
                // Navigation needs all three ids; if any is null, nothing is sent and Unit is
                // still returned.
                if (sessionId != null && roomId != null && eventId != null) {
                    (owner as PushHistoryState).eventSink
                        .invoke(PushHistoryEvent.NavigateTo(sessionId, roomId, eventId))
                }
                return unit
            }
            20 -> {
                // Needs owner to be an AbstractTypeParameterDescriptor; reader is not used here.
                val descriptor = owner as AbstractTypeParameterDescriptor
                // The descriptor's own type constructor, which its storage manager builds once.
                return descriptor.typeConstructor
            }
            21 -> {
                // Reads the static Companion field through reflection and takes its empty
                // attributes.
                val attributes = (TypeAttributes::class.java.getField("Companion").get(null) as TypeAttributes.Companion).empty
                val typeConstructor = (owner as AbstractTypeParameterDescriptor).typeConstructor
                val list = emptyList<TypeProjection>()
                // The scope factory is built from selector 5 and this instance, so its behaviour
                // depends on that class.
                val scopeFactory = GapPendingKeyMap2(5, this)
                val storageManager = LockBasedStorageManager.NO_LOCKS
                // The result has no type arguments, empty attributes and is not nullable. Its
                // member scope is resolved lazily from scopeFactory under NO_LOCKS.
                return simpleTypeWithNonTrivialMemberScope(
                    attributes,
                    typeConstructor,
                    list,
                    false,
                    LazyScopeAdapter(storageManager, scopeFactory),
                )
            }
            else -> {
                // Result order follows getOverriddenDescriptors; a function that overrides nothing
                // yields an empty list.
                val list = SmartList<Any?>()
                // Each overridden descriptor is substituted with the TypeSubstitutor held in
                // reader, and the result is appended unchanged.
                for (descriptor in (owner as FunctionDescriptorImpl).getOverriddenDescriptors()) {
                    list.add(
                        (descriptor as FunctionDescriptor).substitute(reader as TypeSubstitutor),
                    )
                }
                return list
            }
        }
    }
}
