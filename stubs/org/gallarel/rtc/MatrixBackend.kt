// Stand-in for the native MatrixRTC call engine's bindings (the engine can't be had here): only what
// the app's backend uses.
package org.gallarel.rtc

/** What the call engine asks of the Matrix side: subscriptions, identity, tokens and sends. */
interface MatrixBackend {
    fun subscribeRoom(roomId: String, subjects: FfiRoomSubjects, sink: RoomSink): BackendSubscription

    fun subscribeToDevice(eventTypes: List<String>, sink: ToDeviceSink): BackendSubscription

    fun ownUserId(): String

    fun ownDeviceId(): String

    suspend fun rtcTransports(): List<RtcTransport>

    suspend fun livekitToken(request: FfiLiveKitTokenRequest): FfiLiveKitToken

    suspend fun openidToken(): String

    /** Returns the event id. */
    suspend fun sendStateEvent(roomId: String, eventType: String, stateKey: String, contentJson: String): String

    /** Returns the event id. */
    suspend fun sendStickyEvent(roomId: String, eventType: String, contentJson: String, stickyMsDuration: ULong): String

    /** Returns the delay id. */
    suspend fun sendDelayedStateEvent(roomId: String, eventType: String, stateKey: String, contentJson: String, delayMs: ULong): String

    /** Returns the delay id. */
    suspend fun sendDelayedStickyEvent(roomId: String, eventType: String, contentJson: String, delayMs: ULong, stickyMsDuration: ULong): String

    suspend fun cancelDelayedEvent(roomId: String, delayId: String)

    suspend fun restartDelayedEvent(roomId: String, delayId: String)

    /** Returns the event id. */
    suspend fun sendRoomEvent(roomId: String, eventType: String, contentJson: String): String

    suspend fun redactEvent(roomId: String, eventId: String, reason: String?)

    suspend fun sendToDeviceMessage(targets: List<FfiToDeviceTarget>, eventType: String, contentJson: String)

    suspend fun relations(roomId: String, eventId: String, relationType: String?, eventType: String?): List<String>
}
