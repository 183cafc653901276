/*
 * Bridges the RTC layer's MatrixBackend interface onto the SDK Client and its rooms. Suspending
 * calls go through send, which logs each call, runs it on the IO dispatcher and turns failures
 * into FfiBackendException. Subscriptions turn SDK listener callbacks into flows and collect them
 * in coroutines on sessionScope through deliver, which passes each item to the caller's sink. Each
 * subscription hands back a JobSubscription, and cancelling it cancels that coroutine. Room
 * lookups go through room, which throws when the client has no such room, so every room-scoped
 * call fails the same way.
 */
package io.element.android.libraries.matrix.impl.rtc

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.util.mxCallbackFlow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.gallarel.rtc.BackendSubscription
import org.gallarel.rtc.FfiBackendException
import org.gallarel.rtc.FfiLiveKitToken
import org.gallarel.rtc.FfiLiveKitTokenRequest
import org.gallarel.rtc.FfiRoomSubjects
import org.gallarel.rtc.FfiToDeviceMessageIn
import org.gallarel.rtc.FfiToDeviceTarget
import org.gallarel.rtc.MatrixBackend
import org.gallarel.rtc.RoomSink
import org.gallarel.rtc.RtcTransport
import org.gallarel.rtc.ToDeviceSink
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.RequestConfigOverride
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.ToDeviceMessageListener

import timber.log.Timber

class SdkMatrixBackend(
    private val client: Client,
    private val sessionScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
) : MatrixBackend {
    /**
     * Both ids are read once at construction, so ownUserId and ownDeviceId return these cached
     * values rather than asking the client again.
     */
    private val userId = client.userId()
    private val deviceId = client.deviceId()

    // Request configuration that disables the SDK's automatic retries.
    private val noRetry = RequestConfigOverride(0uL, null)

    /**
     * Every send, token and transport call goes through here, so callers only ever see
     * FfiBackendException or cancellation; room() failures raised inside the block already have
     * that type and pass through the first branch unchanged.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun <T> send(name: String, block: suspend () -> T): T {
        Timber.i("MatrixRTC backend: $name")
        try {
            return withContext(dispatchers.io) { block() }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so cancelling a caller is never
            // logged or wrapped as a backend failure.
            throw e
        } catch (t: Throwable) {
            Timber.w(t, "MatrixRTC backend: $name failed")
            // For a MatrixApi error whose kind is LimitExceeded, its retryAfterMs is carried into
            // the new exception; any other kind leaves it null, and non-API errors keep only a
            // message, falling back to the class name when the message is null.
            throw when (t) {
                is FfiBackendException -> t
                is ClientException.MatrixApi -> FfiBackendException.Failed(
                    t.code,
                    null,
                    (t.kind as? ErrorKind.LimitExceeded)?.retryAfterMs,
                    false,
                    t.msg,
                    null,
                )
                else -> FfiBackendException.Failed(null, null, null, false, t.message ?: t::class.java.simpleName, null)
            }
        }
    }

    /**
     * Throws when getRoom returns null, which makes every room-scoped method fail before any
     * request is made.
     */
    private fun room(roomId: String): Room {
        return client.getRoom(roomId)
            ?: throw FfiBackendException.Failed(null, null, null, true, "Not a joined room: $roomId", null)
    }

    // region subscriptions

    override fun subscribeRoom(roomId: String, subjects: FfiRoomSubjects, sink: RoomSink): BackendSubscription {
        // Looked up before launching, so an unknown room throws from subscribeRoom itself and no
        // job is started.
        val room = room(roomId)
        Timber.i("MatrixRTC: subscribing $roomId to state ${subjects.stateEventTypes}, timeline ${subjects.timelineEventTypes}")
        // One parent job holds a child collector per event type, so cancelling the returned
        // subscription cancels every one of them together.
        val job = sessionScope.launch {
            subjects.stateEventTypes.forEach { eventType ->
                deliver(this, "state $eventType", room.stateEventSets(eventType), sink::onStateEvents)
            }
            subjects.timelineEventTypes.forEach { eventType ->
                deliver(this, "timeline $eventType", room.messageLikeEvents(eventType), sink::onTimelineEvent)
            }
        }
        // Runs however the job ends, whether cancelled or with all collectors finished, and stops
        // the room's observers.
        job.invokeOnCompletion { room.stopObservers() }
        return JobSubscription(job)
    }

    override fun subscribeToDevice(eventTypes: List<String>, sink: ToDeviceSink): BackendSubscription {
        val label = "to-device $eventTypes"
        // The listener pushes each incoming message into the flow with trySend from the SDK's
        // callback thread.
        val messages = mxCallbackFlow<FfiToDeviceMessageIn> {
            client.observeToDeviceMessages(
                eventTypes,
                object : ToDeviceMessageListener {
                    override fun onToDeviceMessage(message: FfiToDeviceMessageIn) {
                        trySend(message)
                    }
                },
            )
        }
            .buffer(Channel.UNLIMITED)
            .flowOn(dispatchers.io)

        // Unlike subscribeRoom, the collector is launched straight on sessionScope with no parent
        // job and no cleanup hook.
        val job = deliver(sessionScope, label, messages, sink::onToDeviceMessage)
        return JobSubscription(job)
    }

    /**
     * Launched on the IO dispatcher in the given scope; for subscribeRoom that scope is the parent
     * job, so these collectors are its children.
     */
    private fun <T : Any> deliver(scope: CoroutineScope, label: String, messages: Flow<T>, handle: (T) -> Unit): Job {
        return scope.launch(dispatchers.io) {
            try {
                messages.collect { message ->
                    try {
                        // A sink that throws is logged and skipped, so one bad event does not stop
                        // the subscription from delivering later ones.
                        handle(message)
                    } catch (t: Throwable) {
                        Timber.w(t, "MatrixRTC: $label sink failed")
                    }
                }
            } finally {
                // Logged on normal end, on failure of the flow and on cancellation alike.
                Timber.i("MatrixRTC: $label subscription ended")
            }
        }
    }

    /**
     * Wraps a single Job so callers can stop a subscription without touching coroutines;
     * cancelling more than once has no further effect.
     */
    private class JobSubscription(
        private val job: Job,
    ) : BackendSubscription {
        override fun cancel() {
            job.cancel()
        }
    }

    // endregion

    // region state & sends

    override fun ownUserId(): String = userId
    override fun ownDeviceId(): String = deviceId

    override suspend fun rtcTransports(): List<RtcTransport> =
        send("rtcTransports") {
            client.rtcTransports().map { RtcTransport(type = it.type, uri = it.uri) }
        }

    override suspend fun livekitToken(request: FfiLiveKitTokenRequest): FfiLiveKitToken =
        send("livekitToken(${request.url})") {
            val result = client.getLivekitConnectionDetails(
                serviceUrl = request.url,
                roomId = request.roomId,
                openidToken = request.openidToken,
                deviceId = request.deviceId,
                relativeExpiryMs = request.expiry,
            )
            // Failure becomes an FfiBackendException, which send then rethrows as is instead of
            // wrapping it again.
            result.fold(
                onSuccess = { FfiLiveKitToken(url = it.serviceUrl, jwt = it.participantToken) },
                onFailure = {
                    throw FfiBackendException.Failed(null, null, null, false, "LiveKit auth delegation failed: ${it.message}", null)
                }
            )
        }

    override suspend fun openidToken(): String =
        send("openidToken") {
            // mapCatching also turns an exception thrown while reading validJson into a failure,
            // so both paths end up as the same FfiBackendException.
            client.getOpenidToken()
                .mapCatching { it.validJson }
                .getOrElse { throw FfiBackendException.Failed(null, null, null, false, "Failed to get OpenID token: ${it.message}", null) }
        }

    override suspend fun sendStateEvent(
        roomId: String,
        eventType: String,
        stateKey: String,
        contentJson: String,
    ) = send("sendStateEvent($eventType)") {
        room(roomId).sendStateEvent(
            eventType = eventType,
            stateKey = stateKey,
            content = contentJson,
        )
    }

    override suspend fun sendStickyEvent(
        roomId: String,
        eventType: String,
        contentJson: String,
        stickyMsDuration: ULong,
    ) = send("sendStickyEvent($eventType)") {
        room(roomId).sendStickyEvent(
            eventType = eventType,
            content = contentJson,
            stickyDurationMs = stickyMsDuration,
        )
    }

    override suspend fun sendDelayedStateEvent(roomId: String, eventType: String, stateKey: String, contentJson: String, delayMs: ULong) =
        send("sendDelayedStateEvent($eventType)") {
            room(roomId).sendDelayedStateEvent(
                eventType = eventType,
                stateKey = stateKey,
                content = contentJson,
                delay = delayMs,
            )
        }

    override suspend fun sendDelayedStickyEvent(roomId: String, eventType: String, contentJson: String, delayMs: ULong, stickyMsDuration: ULong) =
        send("sendDelayedStickyEvent($eventType)") {
            room(roomId).sendDelayedStickyEvent(
                eventType = eventType,
                content = contentJson,
                delay = delayMs,
                stickyDurationMs = stickyMsDuration,
            )
        }

    /**
     * The request goes through the client with only the delay id and the noRetry override, so the
     * SDK makes one attempt and any failure reaches the caller at once.
     */
    override suspend fun cancelDelayedEvent(roomId: String, delayId: String) {
        send("cancelDelayedEvent") {
            client.cancelDelayedEvent(delayId, noRetry)
        }
    }

    /**
     * Same as cancelDelayedEvent: one attempt with no SDK retries, addressed by delay id only.
     */
    override suspend fun restartDelayedEvent(roomId: String, delayId: String) {
        send("restartDelayedEvent") {
            client.restartDelayedEvent(delayId, noRetry)
        }
    }

    override suspend fun sendRoomEvent(
        roomId: String,
        eventType: String,
        contentJson: String,
    ) = send("sendRoomEvent($eventType)") {
        room(roomId).sendRaw(
            eventType = eventType,
            content = contentJson,
        )
    }

    override suspend fun redactEvent(
        roomId: String,
        eventId: String,
        reason: String?,
    ) {
        send("redactEvent") {
            room(roomId).redactPreservingMembershipEvents(
                eventId = eventId,
                reason = reason,
            )
        }
    }

    override suspend fun sendToDeviceMessage(
        targets: List<FfiToDeviceTarget>,
        eventType: String,
        contentJson: String,
    ) = send("sendToDeviceMessage($eventType to [${targets.joinToString { it.userId }}])") {
        client.sendToDevice(
            eventType = eventType,
            messages = targets,
            content = contentJson,
        )
    }

    override suspend fun relations(
        roomId: String,
        eventId: String,
        relationType: String?,
        eventType: String?,
    ): List<String> {
        // Not implemented: no relations are ever returned.
        return emptyList()
    }

    // endregion
}
