/*
 * Routes the values of many unrelated flows through one FlowCollector, choosing behavior from an
 * integer tag fixed at construction. Each instance carries two untyped slots, firstSlot and
 * secondSlot, whose real types depend on the tag. emit casts them and hands the value to one
 * overload: the thread-list overload on the class, or a private overload in the companion object.
 * The overloads cover call-stage chrome and hero selection, camera availability and state, text
 * and ripple interactions, work constraints, flow-redux side effects, navigation, and presenters
 * that map or filter data before re-emitting it downstream. A slot of the wrong type surfaces as a
 * ClassCastException on the first value, not at construction.
 */
package io.element.android.call.ui

import android.util.Log
import androidx.camera.camera2.pipe.CameraController.ControllerState
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.`Camera2CameraAvailabilityMonitor$startMonitoring$2`
import androidx.camera.camera2.pipe.compat.Camera2CameraController
import androidx.camera.camera2.pipe.compat.CameraStateClosed
import androidx.camera.camera2.pipe.compat.CameraStateClosing
import androidx.camera.camera2.pipe.compat.CameraStateOpen
import androidx.camera.camera2.pipe.compat.CameraState
import androidx.camera.camera2.pipe.compat.CaptureSessionState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.geometry.Offset
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode.NavTarget
import io.element.android.call.api.rtc.MatrixRtcTileKind
import io.element.android.call.api.rtc.MatrixRtcTileRoster
import io.element.android.call.impl.rtc.RustMatrixRtcMediaSession
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.home.impl.datasource.RoomListRoomSummaryFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.messages.impl.threads.list.ThreadListRowItem
import io.element.android.features.messages.impl.threads.list.ThreadsListPresenter
import io.element.android.features.messages.impl.timeline.model.virtual.TimelineItemLoadingIndicatorModel
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsPresenter
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.dateformatter.api.DateFormatterMode
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.encryption.identity.IdentityState
import io.element.android.libraries.matrix.api.encryption.identity.IdentityStateChange
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.room.recent.RecentDirectRoom
import io.element.android.libraries.matrix.api.room.threads.ThreadListItem
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.api.timeline.MatrixTimelineItem
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter
import io.element.android.libraries.oauth.api.OAuthAction
import io.element.android.libraries.sessionstorage.api.SessionData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * The tag and both slots are read-only, so one instance serves exactly one kind of flow for its
 * whole life, with the same context objects on every emission.
 */
class CallStageCollector(
    val classId: Int,
    val firstSlot: Any?,
    val secondSlot: Any?,
) : FlowCollector<Any?> {
    /**
     * The arguments are stored swapped. The second state becomes firstSlot, which branch 13 uses
     * as the callback holder. The first becomes secondSlot, which branch 13 reads as the
     * list of member ids.
     */
    constructor(state: MutableState<*>, state1: MutableState<*>) : this(13, state1, state)

    /**
     * Builds a tag-14 collector: the downstream collector goes into firstSlot and the call data
     * into secondSlot, which is the order branch 14 reads them in.
     */
    constructor(collector: FlowCollector<*>, manager: DefaultActiveCallManager, data: CallData) : this(14, collector, data)

    /**
     * Each branch suspends until its overload returns, so a slow downstream collector also slows
     * the upstream flow. Any tag outside 0 to 28, including negatives, falls to the last branch,
     * which treats the value as a session list for the media gallery.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            // Only an emission of false does anything here; an emission of true is accepted and
            // ignored.
            0 -> observeUserScroll(value as Boolean, firstSlot as UserScrollTracker, secondSlot as MutableState<(Any) -> Unit>)
            1 -> emit(value as CameraId, firstSlot as String, secondSlot as `Camera2CameraAvailabilityMonitor$startMonitoring$2`)
            2 -> emit(value as CameraState, firstSlot as Ref.ObjectRef<CaptureSessionState?>, secondSlot as Camera2CameraController)
            5 -> emit(value as Offset, firstSlot as Animatable<Offset, AnimationVector2D>, secondSlot as CoroutineScope)
            7 -> emit(value as ConstraintsState, firstSlot as OnConstraintsStateChangedListener, secondSlot as WorkSpec)
            10 -> emit(value as Map<NavKey<NavTarget>, *>, firstSlot as CancellableContinuation<Node?>, secondSlot as ParentNode)
            // The emitted value itself is ignored; only the counter held in secondSlot goes
            // downstream.
            11 -> emit(value, firstSlot as FlowCollector<Any?>, secondSlot as Ref.IntRef)
            12 -> emit(
                value as MatrixRtcTileRoster,
                firstSlot as FlowCollector<Any?>,
                secondSlot as RustMatrixRtcMediaSession,
            )
            // Tags 13 and 15 read secondSlot before firstSlot, matching the swapped order
            // of the secondary tag-13 constructor.
            13 -> emit(value as Int, secondSlot as MutableState<ImmutableList<String>>, firstSlot as MutableState<(Any) -> Unit>)
            14 -> emit(value as RoomInfo, firstSlot as FlowCollector<Any?>, secondSlot as CallData)
            15 -> emit(value as Int, secondSlot as MutableState<(UserId) -> Unit>, firstSlot as ImmutableList<MatrixUser>)
            16 -> emit(value as List<RoomSummary>, firstSlot as FlowCollector<Any?>, secondSlot as RoomListRoomSummaryFactory)
            17 -> emit(value as RecentDirectRoom, firstSlot as FlowCollector<Any?>, secondSlot as LinkedHashSet<UserId>)
            18 -> emit(value as Boolean, firstSlot as DefaultLockScreenService, secondSlot as CoroutineScope)
            19 -> emit(value as OAuthAction?, firstSlot as LoginModePresenter, secondSlot as MutableState<AsyncData<OAuthAction?>>)
            20 -> emit(value as List<MatrixTimelineItem>, firstSlot as FlowCollector<Any?>, secondSlot as LoginModePresenter)
            // Unlike the other branches, tag 21 passes no context; the class-level overload casts
            // the slots itself.
            21 -> emit(value as List<ThreadListItem>)
            22 -> emit(value as Set<TimelineItemLoadingIndicatorModel>, firstSlot as Ref.ObjectRef<Set<TimelineItemLoadingIndicatorModel>>, secondSlot as MutableState<(Timeline.PaginationDirection) -> Unit>)
            23 -> emit(value as List<Any?>, firstSlot as FlowCollector<Any?>, secondSlot as PollHistoryPresenter)
            24 -> emit(value as List<SessionData>, firstSlot as FlowCollector<Any?>, secondSlot as PreferencesRootPresenter)
            25 -> emit(value as IdentityState, firstSlot as ProduceStateScope<IdentityStateChange>, secondSlot as RoomMemberDetailsPresenter)
            26 -> emit(value as RoomInfo, firstSlot as FlowCollector<Any?>, secondSlot as SecurityAndPrivacyFlowNode)
            27 -> emit(value as List<SessionData>, firstSlot as FlowCollector<Any?>, secondSlot as SignedOutPresenter)
            28 -> emit(value as List<UserId>, firstSlot as FlowCollector<Any?>, secondSlot as UserProfilePresenter)
            else -> emit(value as List<SessionData>, firstSlot as FlowCollector<Any?>, secondSlot as MediaGalleryPresenter)
        }
    }

    /**
     * Maps a thread list update to row items and publishes them.
     */
    suspend fun emit(it: List<ThreadListItem>) {
        // These casts tie this overload to instances built with tag 21; any other tag makes them
        // throw.
        val threadsListPresenter = secondSlot as ThreadsListPresenter
        val threadsState = firstSlot as ProduceStateScope<ImmutableList<ThreadListRowItem>>
        Timber.d("Received thread list update with ${it.size} items")
        // The whole row list is rebuilt from the incoming items on every update, and nothing from
        // the previous value is reused.
        threadsState.value = it.map { threadListItem ->
            val rootEvent = threadListItem.rootEvent
            // A root event without content yields a null summary instead of being dropped, so the
            // row count always equals the input size.
            val rootEventFormatted = rootEvent.content?.let {
                threadsListPresenter.messageSummaryFormatter.format(
                    threadsListPresenter.timelineItemContentFactory.create(
                        it,
                        rootEvent.eventId,
                        false,
                        rootEvent.senderId,
                        rootEvent.senderProfile,
                    )
                )
            }
            // The latest-event summary is null both when there is no latest event and when that
            // event has no content.
            val latestEventFormatted = threadListItem.latestEvent?.let { latestEvent ->
                latestEvent.content?.let {
                    threadsListPresenter.messageSummaryFormatter.format(
                        threadsListPresenter.timelineItemContentFactory.create(
                            it,
                            latestEvent.eventId,
                            false,
                            latestEvent.senderId,
                            latestEvent.senderProfile,
                        )
                    )
                }
            }
            // The date falls back to the root event's timestamp, so a thread that has only its
            // root event shows the root's time.
            ThreadListRowItem(
                threadListItem,
                rootEventFormatted,
                latestEventFormatted,
                threadsListPresenter.dateFormatter.format(
                    timestamp = threadListItem.latestEvent?.timestamp ?: threadListItem.rootEvent.timestamp,
                    mode = DateFormatterMode.TimeOrDate,
                    useRelative = true,
                )
            )
        }.toImmutableList()
    }

    companion object {
        /**
         * When scrolling stops, travel is reset. ScrollIdle fires only if a scroll happened since
         * the last rest. For example, two idle emissions in a row after one scroll fire the event
         * once.
         */
        private fun observeUserScroll(isScrolling: Boolean, scrollTracker: UserScrollTracker, showChrome: MutableState<(Any) -> Unit>) {
            if (!isScrolling) {
                scrollTracker.travel = 0f
                val shouldShowChrome = scrollTracker.hasScrolledSinceRest
                // The flag is cleared before the callback runs, so the next idle emission without
                // new scrolling stays silent, even if the callback throws.
                scrollTracker.hasScrolledSinceRest = false
                if (shouldShowChrome) {
                    // The lambda currently held in the state is invoked, so a newer callback takes
                    // effect without recreating the collector.
                    showChrome.value(StageChromeEvent.ScrollIdle)
                }
            }
        }

        /**
         * Compares the emitted id's raw value to the watched id; any other camera is ignored, and
         * a match completes every listener, including ones already completed earlier.
         */
        private fun emit(cameraId: CameraId, lookingForId: String, availabilityObserver: `Camera2CameraAvailabilityMonitor$startMonitoring$2`) {
            if (cameraId.value == lookingForId) {
                Log.d("CXCP", "$cameraId has become available! Notifying listeners...")
                // If a camera has reconnected
                availabilityObserver.listeners.forEach { ref ->
                    // Complete the deferred listeners
                    ref.complete(Unit)
                }
            }
        }

        /**
         * Camera states drive a capture session and its controller. Open attaches the device and
         * starts session creation. Closing and Closed both shut the session down. Closed also
         * records the error, sets the controller state, and attempts a restart.
         */
        private fun emit(cameraState: CameraState, captureSession: Ref.ObjectRef<CaptureSessionState?>, cameraController: Camera2CameraController) {
            when (cameraState) {
                is CameraStateOpen -> {
                    // The session reference must be set before the first state arrives; the
                    // non-null assertion throws otherwise.
                    val camera = captureSession.element!!
                    val cameraDevice = cameraState.cameraDevice
                    // The state check and the device assignment run under the same lock, so
                    // another holder of camera.lock sees the session either before both or after
                    // both.
                    synchronized(camera.lock) {
                        val currentState = camera.state
                        if (currentState == CaptureSessionState.State.CLOSING || currentState == CaptureSessionState.State.CLOSED) {
                            // Skip if the session is not active
                            return@synchronized
                        }
                        camera._cameraDevice = cameraDevice
                        // Session creation runs in the session's own scope, so this method returns
                        // without waiting for it.
                        camera.scope.launch {
                            camera.tryCreateCaptureSession()
                        }
                    }
                }

                is CameraStateClosing, is CameraStateClosed -> {
                    val camera = captureSession.element!!
                    // Shutdown runs on both Closing and Closed, so a Closing followed by a Closed
                    // calls it twice.
                    camera.shutdown()

                    if (cameraState is CameraStateClosed) {
                        synchronized(cameraController.lock) {
                            // This return leaves the whole method, so a closed controller gets no
                            // error record, no surface cleanup and no restart.
                            if (cameraController.isClosed) {
                                return
                            }

                            val errorCode = cameraState.cameraErrorCode
                            if (errorCode != null) {
                                cameraController.lastCameraError = errorCode
                                // Codes 6, 1 and 2 mark the controller DISCONNECTED, and any other
                                // non-null code marks it ERROR. For example, code 2 gives
                                // DISCONNECTED and code 3 gives ERROR; the code is stored either
                                // way.
                                when (errorCode.value) {
                                    6, 1, 2 -> {
                                        cameraController.controllerState = ControllerState.DISCONNECTED
                                        Log.d("CXCP", "$cameraController is disconnected")
                                    }

                                    else -> {
                                        cameraController.controllerState = ControllerState.ERROR
                                        Log.d("CXCP", "$cameraController encountered error: $errorCode")
                                    }
                                }
                            } else {
                                // A close that carries no error code leaves the controller OFF.
                                cameraController.controllerState = ControllerState.OFF
                            }

                            // Surfaces are unregistered before the restart attempt on every Closed
                            // path that reaches this point.
                            cameraController.surfaceTracker.unregisterAllSurfaces()

                            // The restart is attempted whichever state was just set, while the
                            // controller lock is still held.
                            cameraController.tryRestart()
                        }
                    }
                }
            }
        }

        /**
         * Uses the same snap-or-animate rule as the magnifier overload, applied to a plain
         * animatable, with animateTo as the launched animation.
         */
        private suspend fun emit(offset: Offset, node: Animatable<Offset, AnimationVector2D>, scope: CoroutineScope) {
            val target = offset.packedValue
            val animatedTarget = node.value.packedValue
            // 0x7FC000007FC00000 is the packed form of Offset.Unspecified
            val isUnspecified = animatedTarget and 0x7fffffff7fffffffL == 9205357640488583168L || target and 0x7fffffff7fffffffL == 9205357640488583168L
            val snap = !isUnspecified && Float.fromBits((animatedTarget and 0xFFFFFFFFL).toInt()) != Float.fromBits((target and 0xFFFFFFFFL).toInt())
            if (snap) {
                scope.launch {
                    node.animateTo(offset)
                }
            } else {
                node.snapTo(offset)
            }
        }

        /**
         * Forwards each constraints change together with the WorkSpec bound at construction; the
         * listener decides what to do with it.
         */
        private fun emit(event: ConstraintsState, listener: OnConstraintsStateChangedListener, workSpec: WorkSpec) {
            listener.onConstraintsStateChanged(workSpec, event)
        }

        /**
         * Takes the last Messages target in the map's key order and looks up its child node. The
         * continuation is resumed only once; a later emission finding a child is ignored because
         * isCompleted is already true. Without a Messages key, or with a null child, nothing
         * happens.
         */
        private suspend fun emit(it: Map<NavKey<NavTarget>, *>, childNodeOnce: CancellableContinuation<Node?>, navParent: ParentNode) {
            it.keys
                .map { navKey -> navKey.navTarget }
                .lastOrNull { it is NavTarget.Messages }
                ?.let { navTarget ->
                    navParent.childNode(navTarget)
                }
                ?.let { childNode ->
                    if (!childNodeOnce.isCompleted) childNodeOnce.resume(childNode)
                }
        }

        private suspend fun emit(value: Any?, collector: FlowCollector<Any?>, counter: Ref.IntRef) {
            // The counter is incremented before it is emitted, so a counter starting at 0 emits 1,
            // then 2, and so on.
            collector.emit(++counter.element)
        }

        /**
         * Collects the member ids of person tiles other than the local member, in roster order,
         * with repeats collapsed by the linked set. For example, tiles A, B (not a person), A, and
         * the local member give {A}.
         */
        private suspend fun emit(roster: MatrixRtcTileRoster, collector: FlowCollector<Any?>, mediaSession: RustMatrixRtcMediaSession) {
            val uniqueUserIdentifiers = roster.order
                .filter {
                    val tileId = it.id
                    tileId.kind == MatrixRtcTileKind.PERSON &&
                        tileId.memberId != mediaSession.localMemberId
                }
                .mapTo(linkedSetOf()) { it.id.memberId }
            collector.emit(uniqueUserIdentifiers)
        }

        private fun emit(
            index: Int,
            memberIds: MutableState<ImmutableList<String>>,
            eventSink: MutableState<(Any) -> Unit>,
        ) {
            // An index past the end of the list yields null, so no event is sent. For example,
            // index 2 on a list of two ids does nothing.
            memberIds.value.getOrNull(index).let { memberId ->
                if (memberId != null) {
                    eventSink.value.invoke(ElementCallScreenEvent.ShowHero(memberId))
                }
            }
        }

        /**
         * Emits whether the room has a call, and whether this session's id is among the active
         * participants.
         */
        private suspend fun emit(info: RoomInfo, collector: FlowCollector<Any?>, callData: CallData) {
            Timber.tag("ActiveCallManager").d("Has room call status changed for ringing call: ${info.hasRoomCall}")
            val hasRoomCall = info.hasRoomCall
            val currentUserJoined = info.activeRoomCallParticipants.contains(
                callData.sessionId
            )
            collector.emit(Pair(hasRoomCall, currentUserJoined))
        }

        private fun emit(index: Int, action: MutableState<(UserId) -> Unit>, users: ImmutableList<MatrixUser>) {
            // The index must be within users; an out-of-range index throws before the callback
            // is reached.
            action.value.invoke(users[index].userId)
        }

        private suspend fun emit(summaries: List<RoomSummary>, collector: FlowCollector<Any?>, summaryFactory: RoomListRoomSummaryFactory) {
            // Each summary goes through the factory in order, and an immutable list is emitted
            // even when the input is empty.
            collector.emit(summaries.map { summary -> summaryFactory.create(summary) }.toImmutableList())
        }

        private suspend fun emit(directRoom: RecentDirectRoom, collector: FlowCollector<Any?>, blockedUsers: MutableSet<UserId>) {
            // Direct rooms whose user is in the set are dropped; all others pass downstream
            // unchanged.
            if (directRoom.matrixUser.userId !in blockedUsers) {
                collector.emit(directRoom)
            }
        }

        /**
         * False launches a job that locks after the configured grace period and stores it in
         * lockJob; true cancels whatever job is stored.
         */
        private fun emit(value: Boolean, service: DefaultLockScreenService, lockScope: CoroutineScope) {
            if (!value) {
                service.lockJob = lockScope.launch {
                    service.lockAfter(service.lockScreenConfig.gracePeriod)
                }
            } else {
                service.lockJob?.cancel()
            }
        }

        private suspend fun emit(action: OAuthAction?, presenter: LoginModePresenter, loginModeState: MutableState<AsyncData<OAuthAction?>>) {
            // A null action is ignored, and the state is left untouched.
            action?.let { presenter.handleOAuthAction(it, loginModeState) }
        }

        /**
         * Each item is built on the computation context, one at a time, and items for which
         * buildItem returns null are dropped. The result is always wrapped in a Success, even when
         * it is empty.
         */
        private suspend fun emit(it: List<MatrixTimelineItem>, collector: FlowCollector<Any?>, presenter: LoginModePresenter) {
            val pinnedMessagesBannerItems = it.mapNotNull { timelineItem ->
                val itemFactory = presenter.authenticationService
                withContext(itemFactory.transactionContext.computation) {
                    itemFactory.buildItem(timelineItem)
                }
            }.toImmutableList()
            collector.emit(AsyncData.Success(pinnedMessagesBannerItems))
        }

        private fun emit(
            indicators: Set<TimelineItemLoadingIndicatorModel>,
            processedIndicators: Ref.ObjectRef<Set<TimelineItemLoadingIndicatorModel>>,
            eventSink: MutableState<(Timeline.PaginationDirection) -> Unit>,
        ) {
            // Only indicators absent from the previous set trigger pagination. For example, a
            // previous set {Backward} and a new set {Backward, Forward} fire only Forward.
            indicators.minus(processedIndicators.element).forEach { indicator ->
                Timber.d("Pagination triggered by the ${indicator.direction} loading indicator")
                eventSink.value.invoke(indicator.direction)
            }
            // The stored set is replaced, not merged, so an indicator that disappears and later
            // returns triggers pagination again.
            processedIndicators.element = indicators
        }

        private suspend fun emit(pollHistory: List<Any?>, collector: FlowCollector<Any?>, presenter: PollHistoryPresenter) {
            // The whole list goes to the factory in one call, and its result is emitted as is.
            collector.emit(presenter.pollHistoryItemFactory.create(pollHistory))
        }

        private suspend fun emit(sessions: List<SessionData>, collector: FlowCollector<Any?>, presenter: PreferencesRootPresenter) {
            // Every session except the one matching the current client's session id is kept.
            val sessionData = sessions.filter {
                it.userId != presenter.matrixClient.sessionId
            }
            collector.emit(sessionData)
        }

        private fun emit(it: IdentityState, identityState: ProduceStateScope<IdentityStateChange>, presenter: RoomMemberDetailsPresenter) {
            // Each identity state replaces the produced value, paired with the member id held by
            // the presenter.
            identityState.value = IdentityStateChange(
                userId = presenter.roomMemberId,
                identityState = it
            )
        }

        private suspend fun emit(roomInfo: RoomInfo, collector: FlowCollector<Any?>, flowNode: SecurityAndPrivacyFlowNode) {
            val room = flowNode.room
            // Permissions are fetched anew on each emission and closed after the check. A failed
            // or missing result yields false.
            val canEditPermissions = room.baseRoom.roomPermissions()
                .getOrNull()
                ?.use { rustRoomPermissions ->
                    rustRoomPermissions.securityAndPrivacyPermissions().hasAny(roomInfo.isSpace, roomInfo.joinRule)
                } ?: false
            collector.emit(canEditPermissions)
        }

        private suspend fun emit(it: List<SessionData>, collector: FlowCollector<Any?>, presenter: SignedOutPresenter) {
            // Only the first session whose user id matches is emitted; when none matches, nothing
            // is emitted.
            val signedOutSession = it.find { it.userId == presenter.sessionId }
            if (signedOutSession != null) {
                collector.emit(signedOutSession)
            }
        }

        private suspend fun emit(ignoredUsers: List<UserId>, collector: FlowCollector<Any?>, presenter: UserProfilePresenter) {
            // Emits true when the profile's user is in the ignored list, and false otherwise.
            collector.emit(ignoredUsers.contains(presenter.userId))
        }

        private suspend fun emit(sessions: List<SessionData>, collector: FlowCollector<Any?>, presenter: MediaGalleryPresenter) {
            // The first session whose userId equals presenter.mediaLoader is converted and
            // emitted; nothing is emitted when none matches.
            val session = sessions.find { sessionData ->
                sessionData.userId == presenter.mediaLoader
            }
            if (session != null) {
                collector.emit(session.toMatrixUser())
            }
        }
    }
}
