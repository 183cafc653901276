// Stand-in for the Rust SDK's client (the native library and a homeserver can't be had): a session
// in memory. Its rooms are the ones it is given; to-device messages go, through the bindings'
// native callback, to the clients of this process whose user and device they name; OpenID and
// LiveKit tokens are made from the session and checked when handed back. Its rooms answer for
// their aliases and memberships, its direct rooms (the m.direct data: room ids by user) for DMs, and
// a restore finds the client that signed in as the session in this process.
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Memory
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.gallarel.rtc.FfiToDeviceTarget
import org.gallarel.rtc.RtcTransport

public class OpenIdToken(public val validJson: String)

public class LivekitConnectionDetails(public val serviceUrl: String, public val participantToken: String)

public class Client(
    private val userId: String,
    private val deviceId: String,
    private val rooms: List<Room> = emptyList(),
    private val transports: List<RtcTransport> = emptyList(),
    private val directRooms: Map<String, List<String>> = emptyMap(),
) {
    private val toDeviceObservers = CopyOnWriteArrayList<Pair<List<String>, Long>>()
    private val openIdAccessToken = UUID.nameUUIDFromBytes("$userId/$deviceId".toByteArray()).toString()

    init {
        rooms.forEach { it.ownUserId = userId }
        clients += this
    }

    public fun userId(): String = userId

    public fun deviceId(): String = deviceId

    public fun getRoom(roomId: String): Room? = rooms.find { it.id == roomId }

    /** The id of the room of this client whose canonical alias is [roomAlias], or null. */
    public suspend fun resolveRoomAlias(roomAlias: String): String? = rooms.find { it.roomInfo().canonicalAlias == roomAlias }?.id

    public fun getDmRoom(userId: String): Room? = directRooms[userId].orEmpty().firstNotNullOfOrNull(::getRoom)

    public fun observeToDeviceMessages(eventTypes: List<String>, listener: ToDeviceMessageListener): TaskHandle {
        val entry = eventTypes to FfiConverterTypeToDeviceMessageListener.lower(listener)
        toDeviceObservers += entry
        return TaskHandle {
            if (toDeviceObservers.remove(entry)) FfiConverterTypeToDeviceMessageListener.handleMap.remove(entry.second)
        }
    }

    public suspend fun sendToDevice(eventType: String, messages: List<FfiToDeviceTarget>, content: String) {
        val message = ToDeviceEventContent(userId, eventType, content)
        for (target in messages) {
            clients.filter { it.userId == target.userId && (target.deviceId == "*" || it.deviceId == target.deviceId) }
                .forEach { it.receive(message) }
        }
    }

    private fun receive(message: ToDeviceEventContent) {
        toDeviceObservers.filter { message.eventType in it.first }.forEach { (_, handle) ->
            val status = UniffiRustCallStatus()
            uniffiCallbackInterfaceToDeviceMessageListener.onMessage.callback(handle, FfiConverterTypeToDeviceEventContent.lower(message), Memory(8), status)
        }
    }

    public suspend fun rtcTransports(): List<RtcTransport> = transports

    public suspend fun getOpenidToken(): Result<OpenIdToken> = runCatching {
        OpenIdToken(
            "{\"access_token\":\"$openIdAccessToken\",\"token_type\":\"Bearer\"," +
                "\"matrix_server_name\":\"${userId.substringAfter(':')}\",\"expires_in\":3600}",
        )
    }

    /** A LiveKit token for [roomId], given an OpenID token of this session and a LiveKit service among the transports. */
    public suspend fun getLivekitConnectionDetails(
        serviceUrl: String,
        roomId: String,
        openidToken: String,
        deviceId: String,
        relativeExpiryMs: ULong?,
    ): Result<LivekitConnectionDetails> = runCatching {
        require(transports.any { it.uri == serviceUrl }) { "No LiveKit service at $serviceUrl" }
        require(openIdAccessToken in openidToken) { "Invalid OpenID token" }
        val claims = "{\"sub\":\"$userId:$deviceId\",\"room\":\"$roomId\",\"expiry_ms\":${relativeExpiryMs ?: 0uL}}"
        LivekitConnectionDetails(serviceUrl, "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".")
    }

    private fun delayed(delayId: String, restart: Boolean) {
        if (rooms.none { it.updateDelayed(delayId, restart) }) {
            throw ClientException.MatrixApi(ErrorKind.Custom("M_NOT_FOUND"), "M_NOT_FOUND", "Unknown delayed event $delayId", null)
        }
    }

    public suspend fun cancelDelayedEvent(delayId: String, config: RequestConfigOverride) = delayed(delayId, restart = false)

    public suspend fun restartDelayedEvent(delayId: String, config: RequestConfigOverride) = delayed(delayId, restart = true)

    public companion object {
        private val clients = CopyOnWriteArrayList<Client>()

        /** The client that signed in as [userId] on [deviceId] in this process (the SDK's session store), else a new one with no rooms. */
        public fun restore(userId: String, deviceId: String): Client =
            clients.find { it.userId == userId && it.deviceId == deviceId } ?: Client(userId, deviceId)
    }
}
