/*
 * Exercises the permalink session resolver built from the real application graph: given a list of
 * candidate session ids, it returns the session that has joined a room or holds a DM with a user.
 * The first test seeds two SDK clients and their stored sessions, then queries by room id, room
 * alias and user. The second builds bindings straight from `MetroFactory`, where an integer id
 * picks what the single provider argument is turned into.
 */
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
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.LatestEventValue
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resolver of the app graph, over the sessions that sign-in stored. */
@RunWith(RobolectricTestRunner::class)
class DefaultPermalinkSessionResolverTest {
    @Test
    fun picksTheStoredSessionThatHasJoinedOrHasTheDm() = runBlocking {
        // The graph comes from the Robolectric application, so the providers below are the app's
        // own bindings.
        val appGraph = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph
        val (a, b, friend) = listOf("@a:resolver.test", "@b:resolver.test", "@friend:resolver.test").map(::UserId)
        // Two sign-ins as the SDK makes them: a joined room with an alias for a, a joined DM with friend for b.
        Client(a.value, "A", listOf(Room(RoomInfo("!r:resolver.test", "R", canonicalAlias = "#r:resolver.test"), LatestEventValue.None)))
        Client(b.value, "B", listOf(Room(RoomInfo("!dm:resolver.test", "DM"), LatestEventValue.None)), directRooms = mapOf(friend.value to listOf("!dm:resolver.test")))
        // Both sessions are stored, so the resolver can restore clients for them through the
        // session cache.
        val store = appGraph.databaseSessionStoreProvider.invoke() as DatabaseSessionStore
        store.addSession(SessionData(a, deviceId = "A"))
        store.addSession(SessionData(b, deviceId = "B"))
        val resolver = appGraph.defaultPermalinkSessionResolverProvider.invoke() as DefaultPermalinkSessionResolver
        // The unknown id comes first and `b` before `a`. Picking the first id, or the first stored
        // one, would return the wrong session for the room of `a`.
        val sessions = listOf(UserId("@unknown:resolver.test"), b, a)
        assertEquals(a, resolver.resolveForRoom(RoomIdOrAlias.Id(RoomId("!r:resolver.test")), sessions))
        // The alias query resolves through the canonical alias of `a`'s joined room, so it gives
        // the same answer as the id query.
        assertEquals(a, resolver.resolveForRoom(RoomIdOrAlias.Alias(RoomAlias("#r:resolver.test")), sessions))
        // No candidate session knows this alias, so the result is `null` rather than a fallback
        // session.
        assertNull(resolver.resolveForRoom(RoomIdOrAlias.Alias(RoomAlias("#unknown:resolver.test")), sessions))
        // Only `b` lists a direct room with `friend`, so `b` wins even though `a` is also a stored
        // session.
        assertEquals(b, resolver.resolveForUser(friend, sessions))
        val cache = appGraph.matrixSessionCacheProvider.invoke() as MatrixClientProvider
        // Restoring the same session twice gives the same client instance, so the cache keeps the
        // restored client.
        assertSame(cache.getOrRestore(a).getOrThrow(), cache.getOrRestore(a).getOrThrow())
    }

    @Test
    fun factoryBuildsTheResolverAndTheStores() {
        // The data-store factory gets a wrapper with no base context; the bindings built from it
        // here only need the factory object.
        val stores = DefaultPreferencesDataStoreFactory(ContextWrapper(null))
        // Each call wraps the value in a provider and builds the binding that the id selects.
        fun build(value: Any, id: Int) = DefaultPermalinkSessionResolver.MetroFactory(providerOf(value), id).invoke()
        // Id 0 needs a `MatrixClientProvider`. One that always fails is enough, because only the
        // type of the built object is checked.
        assertTrue(build(object : MatrixClientProvider {
            override suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient> = Result.failure(IllegalStateException())
        }, 0) is DefaultPermalinkSessionResolver)
        assertTrue(build(stores, 1) is PreferenceDataStore)
        assertTrue(build(stores, 12) is PreferencesLockScreenStore)
        // Id 1 and id 23 both draw on the same factory but give distinct objects.
        assertNotSame(build(stores, 1), build(stores, 23))
        // For these ids the provider's value goes unused and only the built class is checked. Ids
        // 24 and 28 both give `AppMigration04`.
        val names = mapOf(2 to "WidgetMessageSerializer", 13 to "DefaultQrCodeLoginManager", 14 to "MissingKeyBackupPresenter",
            22 to "VirtualItemFactory", 24 to "AppMigration04", 28 to "AppMigration04")
        names.forEach { (id, name) -> assertEquals(name, build(Any(), id).javaClass.simpleName) }
    }
}
