/*
 * Picks which signed-in Matrix session should open a permalink to a room or a user. Both resolve
 * methods first restore one client per session id, dropping and logging any that fail. They then
 * scan the clients in list order and return the first match, so the order of sessionIds sets
 * priority. A room alias is first turned into a room id, and the chosen session must have joined
 * that room, while a user needs a DM room the session has joined. A nested factory builds this
 * resolver and other bindings from one provider, chosen by an integer id.
 */
package io.element.android.appnav.intent

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.home.impl.search.RoomListSearchPresenter
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticePresenter
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupPresenter
import io.element.android.features.migration.impl.migrations.AppMigration04
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId

import timber.log.Timber

import kotlin.jvm.optionals.getOrNull

@ContributesBinding(AppScope::class)
class DefaultPermalinkSessionResolver(
    private val matrixClientProvider: MatrixClientProvider,
) : PermalinkSessionResolver {
    override suspend fun resolveForRoom(
        idOrAlias: RoomIdOrAlias,
        sessionIds: List<SessionId>,
    ): SessionId? {
        // Restoring once up front means the alias lookup and the membership check share the same
        // client list; an empty sessionIds list gives an empty list and so a null result.
        val candidateClients = restoreClients(sessionIds)

        // An id needs no lookup. For an alias, the call yields a Result wrapping an Optional, and
        // the two getOrNull calls turn both a failed lookup and an unknown alias into null, so the
        // scan moves on to the next client.
        val resolvedRoomId = when (idOrAlias) {
            is RoomIdOrAlias.Id -> idOrAlias.roomId
            // Use the first session able to resolve the alias
            is RoomIdOrAlias.Alias -> candidateClients.firstNotNullOfOrNull { client ->
                client.resolveRoomAlias(idOrAlias.roomAlias).getOrNull()?.getOrNull()?.roomId
            }
        }
        // Null here means no restored client could resolve the alias, which includes the case
        // where no client was restored at all.
        if (resolvedRoomId == null) {
            Timber.d("Unable to resolve ${idOrAlias.identifier}")
            return null
        }

        // The session that resolved the alias is not necessarily the one returned: with sessions A
        // and B, if A resolves the alias but only B has joined the room, B wins.
        val resolvedSessionId = candidateClients.firstOrNull { client ->
            client.hasJoined(resolvedRoomId)
        }?.sessionId
        Timber.d("Session for room $resolvedRoomId: ${resolvedSessionId ?: "null"}")
        return resolvedSessionId
    }

    override suspend fun resolveForUser(
        userId: UserId,
        sessionIds: List<SessionId>,
    ): SessionId? {
        val candidateClients = restoreClients(sessionIds)

        // Pick the first session having a joined DM with the user
        val resolvedSessionId = candidateClients.firstOrNull { client ->
            val roomId = client.findDM(userId).getOrNull()
            // A failed findDM counts as no DM, and a DM room the session has not joined is
            // rejected.
            roomId != null && client.hasJoined(roomId)
        }?.sessionId
        Timber.d("Session for user $userId: ${resolvedSessionId ?: "null"}")
        return resolvedSessionId
    }

    private suspend fun restoreClients(sessionIds: List<SessionId>): List<MatrixClient> {
        // mapNotNull keeps the input order and skips failures, so [A, B, C] with B failing to
        // restore gives [A, C].
        return sessionIds.mapNotNull { sessionId ->
            matrixClientProvider.getOrRestore(sessionId)
                .onFailure { throwable ->
                    Timber.w(throwable, "Unable to restore session $sessionId")
                }
                .getOrNull()
        }
    }

    /**
     * R8-merged Metro factory: classId picks the binding that invoke() builds from the one provider: the
     * resolver itself (0), the stores the preferences data store factory makes (1 announcements, 23
     * migrations) and the lock screen's store (12).
     */
    class MetroFactory(private val provider: Provider<*>, val classId: Int) : Factory<Any> {
        /**
         * Each call to invoke() calls provider.invoke() once, and a classId with no branch, such
         * as 3, throws IllegalStateException.
         */
        override fun invoke(): Any = when (classId) {
            0 -> DefaultPermalinkSessionResolver(provider.invoke() as MatrixClientProvider)
            1 -> (provider.invoke() as DefaultPreferencesDataStoreFactory).create("elementx_announcement")
            2 -> WidgetMessageSerializer(provider.invoke())
            5 -> RoomListSearchPresenter(provider.invoke())
            7 -> DesktopNoticePresenter(provider.invoke())
            // Unlike ids 1 and 23, this store is given the data store factory itself rather than a
            // store created from it.
            12 -> PreferencesLockScreenStore(provider.invoke() as DefaultPreferencesDataStoreFactory)
            13 -> DefaultQrCodeLoginManager(provider.invoke())
            14 -> MissingKeyBackupPresenter(provider.invoke())
            22 -> VirtualItemFactory(provider.invoke())
            23 -> (provider.invoke() as DefaultPreferencesDataStoreFactory).create("elementx_migration")
            in 24..28 -> AppMigration04(classId, provider.invoke())
            else -> throw IllegalStateException("No binding for classId $classId")
        }
    }
}
