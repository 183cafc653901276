/*
 * A single function object runs one of many unrelated bodies, chosen by classId, and each body
 * casts the bound receiver and the one argument p1 to the types it needs. The bodies cover
 * starting a network fetch as a suspend call, camera graph commands, enabling or disabling a
 * clickable node, text field keys, text context menus, paragraph painting, Room table
 * invalidation, nav model updates, call option tags and lookups, a call activity PendingIntent and
 * navigation callbacks for the app's flow nodes. The file-level suppression lets these bodies
 * reach library members marked internal. Nothing is shared between calls except the receiver and
 * classId fixed at construction, so a p1 of the wrong type for a given classId fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil3.network

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.camera.camera2.pipe.graph.GraphCommand
import androidx.camera.camera2.pipe.graph.GraphLoop
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.collection.MutableLongObjectMap
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.foundation.text.isTypedEvent
import androidx.compose.foundation.text.platformDefaultKeyMapping
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.coroutineScope
import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper
import com.bumble.appyx.core.navigation.BaseNavModel
import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.navigation.Operation
import com.bumble.appyx.navmodel.backstack.operation.push
import com.bumble.appyx.navmodel.backstack.operation.replace
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.call.ui.ElementCallTestTags
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.notifications.CallNotificationData
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.forward.api.ForwardEntryPoint
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.invite.api.InviteData
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.model.DependencyLicenseItem
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.screens.root.LinkDeviceType
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.libraries.matrix.api.auth.OAuthDetails
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Bound function references merged into one class; classId selects the target.
class NetworkFetcherLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Side-effect bodies end in Unit, while value bodies return their lookup, tag, PendingIntent
     * or coroutine result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                // The bound receiver is the fetcher; p1 is not a real argument but the caller's
                // Continuation, which is how a suspend function with no parameters takes its one
                // slot.
                val fetcher = receiver as NetworkFetcher
                // startCoroutineUninterceptedOrReturn runs the body at once on this thread and
                // returns either the fetch result or COROUTINE_SUSPENDED, in which case the result
                // later reaches the continuation passed in p1.
                val fetch: suspend () -> Any? = { fetcher.fetch() }
                @Suppress("UNCHECKED_CAST")
                fetch.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val commands = p1 as List<GraphCommand>
                val loopNode = receiver as GraphLoop
                // Commands are handled in list order; Capture aborts requests and RequestProcessor
                // shuts its processor down, while any other command type is skipped.
                for (command in commands) {
                    when (command) {
                        is GraphCommand.Capture -> {
                            loopNode.abortRequests(null)
                        }
                        is GraphCommand.RequestProcessor -> {
                            // Started undispatched so the work begins on the calling thread.
                            loopNode.shutdownScope.launch(
                                start = CoroutineStart.UNDISPATCHED,
                                block = { command.requestProcessor?.shutdown() },
                            )
                        }
                    }
                }
                Unit
            }

            // Runs when the clickable's enabled flag changes: enabling only sets up indication and
            // the interaction source if needed, while disabling cancels every press still in
            // progress.
            2 -> {
                val isEnabled = p1 as Boolean
                val clickableNode = receiver as AbstractClickableNode
                // The node's state is private to the library, so it is reached by reflection.
                val node = AbstractClickableNode::class.java
                val interactionSource = node.hiddenField("interactionSource").get(clickableNode) as MutableInteractionSource?
                @Suppress("UNCHECKED_CAST")
                val currentKeyPressInteractions = node.hiddenField("currentKeyPressInteractions").get(clickableNode) as MutableLongObjectMap<PressInteraction.Press>
                // Holds the Field object rather than its value, so the current press is read
                // before it is cleared further down.
                val indirectPointerPressInteraction = node.hiddenField("indirectPointerPressInteraction")
                if (isEnabled) {
                    node.hiddenMethod("initializeIndicationAndInteractionSourceIfNeeded").invoke(clickableNode)
                } else {
                    if (interactionSource != null) {
                        // Each press value is captured by its own coroutine before the map is
                        // cleared, so the later clear does not lose the Cancel emission.
                        currentKeyPressInteractions.forEachValue { press ->
                            clickableNode.coroutineScope.launch {
                                interactionSource.emit(PressInteraction.Cancel(press))
                            }
                        }
                        (indirectPointerPressInteraction.get(clickableNode) as PressInteraction.Press?)?.let { press ->
                            clickableNode.coroutineScope.launch {
                                interactionSource.emit(PressInteraction.Cancel(press))
                            }
                        }
                    }
                    // Clearing happens even with no interaction source, so no stale press survives
                    // a disable and re-enable.
                    currentKeyPressInteractions.clear()
                    indirectPointerPressInteraction.set(clickableNode, null)
                    node.hiddenMethod("onCancelKeyInput").invoke(clickableNode)
                }
                Unit
            }

            3 -> {
                // The Boolean from process is returned as the branch result.
                val event = p1 as KeyEvent
                val field = receiver as TextFieldKeyInput
                // The field's own key handling: typed text through its dead-key combiner (applied only
                // when editable), other key downs through the platform key mapping; whether consumed.
                field.process(event)
            }

            4 -> {
                val offset = p1 as Offset
                // The gesture node and its data provider are private to the library: the provider is
                // built by reflection.
                val textGestureNode = receiver as DelegatingNode
                // The provider comes from the composition local at call time; when none is
                // installed, nothing is shown and Unit is returned.
                val provider = (textGestureNode as CompositionLocalConsumerModifierNode).currentValueOf(LocalTextContextMenuDropdownProvider) as TextContextMenuProvider?
                if (provider != null) {
                    // single() requires the nested class to have exactly one declared constructor;
                    // the offset is passed in its packed Long form, both coordinates in one value.
                    val dataProvider = Class.forName("androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode\$ClickTextContextMenuDataProvider")
                        .declaredConstructors.single().apply { isAccessible = true }.newInstance(textGestureNode, offset.packedValue) as TextContextMenuDataProvider
                    // Showing the menu is a suspend call, so it runs on the node's coroutine scope
                    // and invoke returns before the menu appears.
                    textGestureNode.coroutineScope.launch {
                        provider.showTextContextMenu(dataProvider)
                    }
                }
                Unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as TextContextMenuBuilderScope).addFilter(p1 as (TextContextMenuComponent) -> Boolean)
                Unit
            }

            6 -> {
                val canvas = p1 as Canvas
                // Paints the paragraph onto the given canvas and returns what paint returns.
                val paragraph = receiver as AndroidParagraph
                paragraph.paint(canvas)
            }
            7 -> {
                val canvas = p1 as Canvas
                // Same body as classId 6, bound to a different paragraph reference.
                val paragraph = receiver as AndroidParagraph

                paragraph.paint(canvas)
            }

            8 -> {
                // This cast only checks that p1 is a Set; element types are not checked, and the
                // later cast to Set<Int> is unchecked.
                p1 as Set<*>
                val box = receiver as InvalidationTracker
                // A snapshot of the observers is taken under the lock and the notifications run
                // outside it, so registering or removing observers during the loop does not
                // disturb it.
                val observers = box.observerMapLock.withLock {
                    box.observerMap.values.toList()
                }
                // Each registered observer is told which of its tables changed.
                for (observer in observers) {
                    observer as ObserverWrapper
                    @Suppress("UNCHECKED_CAST")
                    observer.notifyByTableIds(p1 as Set<Int>)
                }
                Unit
            }

            // Applies a navigation operation to the nav model's shared state with a
            // compare-and-set retry loop.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = p1 as Operation<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val node = receiver as BaseNavModel<Any?, Any?>
                do {
                    val currentState = node.state.value
                    // An operation that does not apply still goes through cleanup and the
                    // compare-and-set, with the unchanged state as input.
                    val operationApplied = if (operation.isApplicable(currentState)) {
                        operation.invoke(currentState)
                    } else {
                        currentState
                    }

                    // Clean up the removed elements
                    val updatedState = operationApplied.mapNotNull { element ->
                        if (node.screenResolver.isOnScreen(element.targetState)) {
                            element
                        } else if (node.finalStates.contains(element.targetState)) {
                            null
                        } else {
                            // For example, an element not on screen whose target is not final is
                            // rebuilt as already settled at its target state.
                            NavElement(element.key, element.targetState, element.targetState, element.operation, emptyList())
                        }
                    }
                    // Update the shared state atomically
                } while (!node.state.compareAndSet(currentState, updatedState))
            }

            // getValue throws NoSuchElementException when the format has no entry in the bound
            // map.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as Map<MatrixRtcMembershipFormat, String>).getValue(p1 as MatrixRtcMembershipFormat)
            }
            11 -> {
                (receiver as ElementCallTestTags).run {
                    val format = (p1 as MatrixRtcMembershipFormat)
                    // lowercase() uses the invariant locale, so an entry named ABC_DEF always
                    // yields the suffix abc_def.
                    val membershipFormatTag = format.name.lowercase()
                    "element_call_developer_options_membership_format_$membershipFormatTag"
                }
            }
            // getValue throws NoSuchElementException when the codec has no entry in the bound map.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as Map<MatrixRtcVideoCodec, String>).getValue(p1 as MatrixRtcVideoCodec)
            }
            13 -> {
                (receiver as ElementCallTestTags).run {
                    val format = (p1 as MatrixRtcVideoCodec)
                    // Same tag scheme as the membership format, with the lowercased codec name as
                    // the suffix.
                    val videoCodecTag = format.name.lowercase()
                    "element_call_developer_options_video_codec_$videoCodecTag"
                }
            }
            14 -> {
                val data = p1 as CallNotificationData
                (receiver as IncomingCallActivity).run {
                    // The call is started with the session, room and audio-only flag taken from
                    // the notification.
                    elementCallEntryPoint.startCall(CallData(data.sessionId, data.roomId, data.audioOnly))
                }
                Unit
            }
            15 -> {
                // The receiver cast only checks its type; the intent is built entirely from the
                // context in p1.
                val context = p1 as Context
                receiver as ElementCallActivity.Companion
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not itself
                // an activity.
                val intent = Intent(context, ElementCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one
                // PendingIntent for this activity and update its extras; checkNotNull throws
                // IllegalStateException if none is returned.
                checkNotNull(
                    PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                )
            }

            16 -> {
                p1 as RoomId
                (receiver as CreateRoomFlowNode.ResolveCallback1).run {
                    // replace swaps the current back stack target instead of pushing, so going
                    // back does not return to the screen being left.
                    parent.backstack.replace(CreateRoomFlowNode.NavTarget.AddPeople(p1))
                }
                Unit
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as ForwardEntryPoint.Callback).onDone(p1 as List<RoomId>)
                Unit
            }

            18 -> {
                p1 as RoomId
                (receiver as HomeFlowNode).run {
                    // Pushes the report screen for the room onto the home back stack.
                    backstack.push(HomeFlowNode.NavTarget.ReportRoom(p1))
                }
                Unit
            }

            19 -> {
                p1 as RoomListRoomSummary
                (receiver as HomeFlowNode).run {
                    backstack.push(
                        HomeFlowNode.NavTarget.DeclineInviteAndBlockUser(
                            InviteData(
                                p1.roomId,
                                p1.name ?: p1.roomId,
                                p1.isDm
                            )
                        )
                    )
                }
                Unit
            }

            20 -> {
                p1 as RoomId
                (receiver as HomeFlowNode).run {
                    // Pushes the screen for choosing new owners before the room is left.
                    backstack.push(HomeFlowNode.NavTarget.SelectNewOwnersWhenLeavingRoom(p1))
                }
                Unit
            }

            21 -> {
                p1 as UserId
                (receiver as LoggedInFlowNode.ResolveCallback2).run {
                    // Switches to the session of the given user through the parent's callback.
                    parent.callback.navigateToSession(p1)
                }
                Unit
            }

            22 -> {
                p1 as RoomId
                (receiver as LoggedInFlowNode.ResolveCallback2).run {
                    // Attaching runs in the lifecycle's coroutine scope, so it is cancelled if
                    // that lifecycle is destroyed first.
                    parent.lifecycle.coroutineScope.launch {
                        parent.attachRoom(p1)
                    }
                }
                Unit
            }

            23 -> {
                p1 as DependencyLicenseItem
                (receiver as DependenciesFlowNode.ResolveCallback1).run {
                    // Pushes the detail screen for the chosen dependency license.
                    parent.backstack.push(DependenciesFlowNode.NavTarget.LicenseDetails(p1))
                }
                Unit
            }

            24 -> {
                p1 as LinkDeviceType
                (receiver as LinkNewDeviceFlowNode.ResolveCallback1).run {
                    // Builds a callback that holds the device type and the parent node.
                    val callback = LinkNewDeviceFlowNode.ResolveCallback1.UnlockDeviceCallback(p1, parent)
                    // The new callback replaces any earlier one in the holder; this branch does no
                    // navigation itself.
                    parent.deviceUnlockEntryPoint.deviceUnlockCallbackHolder._deviceUnlockCallback.value = callback
                }
                Unit
            }

            25 -> {
                p1 as OAuthDetails
                (receiver as LoginFlowNode.ResolveCallback4).run {
                    // Forwards the OAuth details to the parent login node.
                    parent.navigateToMas(p1)
                }
                Unit
            }
            26 -> {
                p1 as OAuthDetails
                ((receiver as ClassicFlowNode.ResolveCallback1).run {
                    // Reaches the login node through two parents before forwarding the details.
                    parent.callback.parent.navigateToMas(p1)
                })
                Unit
            }
            27 -> {
                p1 as OAuthDetails
                (receiver as LoginFlowNode.ResolveCallback6).run {
                    // Same forwarding as classId 25, bound to a different callback type.
                    parent.navigateToMas(p1)
                }
                Unit
            }
            28 -> {
                val isAccountProviderSet = p1 as Boolean
                ((receiver as LoginFlowNode.ResolveCallback2).run {
                    parent.backstack.push(
                        when (isAccountProviderSet) {
                            true -> LoginFlowNode.NavTarget.ChooseAccountProvider
                            else -> LoginFlowNode.NavTarget.ConfirmAccountProvider(false)
                        }
                    )
                })
                Unit
            }
            else -> {
                // Any classId not matched above lands here and expects OAuthDetails with a
                // ResolveCallback2 receiver.
                p1 as OAuthDetails
                (receiver as LoginFlowNode.ResolveCallback2).run {
                    parent.navigateToMas(p1)
                }
                Unit
            }
        }
    }
}

/** A field or method that a library class keeps private (the merged bodies above are that library's own code). */
private fun Class<*>.hiddenField(name: String) = getDeclaredField(name).apply { isAccessible = true }

/**
 * getDeclaredMethod with no parameter types finds only a no-argument method declared on this exact
 * class, and throws NoSuchMethodException otherwise.
 */
private fun Class<*>.hiddenMethod(name: String) = getDeclaredMethod(name).apply { isAccessible = true }
