package io.element.android.appnav.intent

import android.content.ContextWrapper
import androidx.datastore.preferences.core.PreferenceDataStore
import dev.zacsweers.metro.providerOf
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.RoomAlias
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Optional

class DefaultPermalinkSessionResolverTest {
    private val room = RoomId("!room:a")
    private val friend = UserId("@friend:a")

    private class FakeClient(
        override val sessionId: SessionId,
        val joined: Set<RoomId> = emptySet(),
        val aliases: Map<RoomAlias, RoomId> = emptyMap(),
        val dms: Map<UserId, RoomId> = emptyMap(),
    ) : MatrixClient {
        override suspend fun resolveRoomAlias(roomAlias: RoomAlias) =
            Result.success(Optional.ofNullable(aliases[roomAlias]?.let(::ResolvedRoomAlias)))
        override suspend fun hasJoined(roomId: RoomId) = roomId in joined
        override suspend fun findDM(userId: UserId) = Result.success(dms[userId])
    }

    private val a = FakeClient(UserId("@a:a"))
    private val b = FakeClient(UserId("@b:a"), joined = setOf(room), aliases = mapOf(RoomAlias("#r:a") to room))
    private val c = FakeClient(UserId("@c:a"), joined = setOf(room), dms = mapOf(friend to room))
    private val failing = UserId("@gone:a")
    private val resolver = DefaultPermalinkSessionResolver(object : MatrixClientProvider {
        override suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient> =
            listOf(a, b, c).firstOrNull { it.sessionId == sessionId }?.let { Result.success(it) }
                ?: Result.failure(IllegalStateException("no session"))
    })
    private val sessions = listOf(failing, a.sessionId, b.sessionId, c.sessionId)

    @Test
    fun roomByIdPicksTheFirstJoinedSession() = runBlocking {
        assertEquals(b.sessionId, resolver.resolveForRoom(RoomIdOrAlias.Id(room), sessions))
        assertEquals(c.sessionId, resolver.resolveForRoom(RoomIdOrAlias.Id(room), listOf(c.sessionId, b.sessionId)))
    }

    @Test
    fun roomByAliasIsResolvedThroughAnySession() = runBlocking {
        // Only b knows the alias; c has joined the room too, but b comes first.
        assertEquals(b.sessionId, resolver.resolveForRoom(RoomIdOrAlias.Alias(RoomAlias("#r:a")), sessions))
        assertNull(resolver.resolveForRoom(RoomIdOrAlias.Alias(RoomAlias("#unknown:a")), sessions))
        assertNull(resolver.resolveForRoom(RoomIdOrAlias.Id(RoomId("!other:a")), sessions))
    }

    @Test
    fun userPicksTheSessionWithAJoinedDm() = runBlocking {
        assertEquals(c.sessionId, resolver.resolveForUser(friend, sessions))
        assertNull(resolver.resolveForUser(UserId("@stranger:a"), sessions))
    }

    @Test
    fun factoryBuildsTheResolverAndTheStores() {
        val stores = DefaultPreferencesDataStoreFactory(ContextWrapper(null))
        fun build(value: Any, id: Int) = DefaultPermalinkSessionResolver.MetroFactory(providerOf(value), id).invoke()
        assertTrue(build(object : MatrixClientProvider {
            override suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient> = Result.failure(IllegalStateException())
        }, 0) is DefaultPermalinkSessionResolver)
        assertTrue(build(stores, 1) is PreferenceDataStore)
        assertTrue(build(stores, 12) is PreferencesLockScreenStore)
        assertNotSame(build(stores, 1), build(stores, 23))
        val names = mapOf(2 to "WidgetMessageSerializer", 13 to "DefaultQrCodeLoginManager", 14 to "MissingKeyBackupPresenter",
            22 to "VirtualItemFactory", 24 to "AppMigration04", 28 to "AppMigration04")
        names.forEach { (id, name) -> assertEquals(name, build(Any(), id).javaClass.simpleName) }
    }
}
