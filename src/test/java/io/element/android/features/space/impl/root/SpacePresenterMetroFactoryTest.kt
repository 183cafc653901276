/*
 * Checks which object SpacePresenter.MetroFactory.invoke returns when only the wrapper of its
 * first provider changes. The other seven parameters are filled with fixed integer providers.
 */
package io.element.android.features.space.impl.root

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.providerOf
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The merged factory builds the space screen's presenter when given a space's room list first, else the conversation service. */
class SpacePresenterMetroFactoryTest {
    /**
     * Seven providers yielding the integers 0 to 6 fill the factory's remaining parameters, and
     * neither assertion looks at them.
     */
    private val others = List(7) { providerOf(it) }

    @Test
    fun theSpaceFormBuildsThePresenterOverTheSpaceRoomList() {
        val list = RustSpaceRoomList()
        // An InstanceFactory around the list yields a SpacePresenter holding that very list, which
        // assertSame checks by identity rather than equality.
        val presenter = SpacePresenter.MetroFactory(InstanceFactory(list), others[0], others[1], others[2], others[3], others[4], others[5], others[6]).invoke()
        assertSame(list, (presenter as SpacePresenter).spaceRoomList)
        // The same list passed through providerOf instead yields a
        // DefaultNotificationConversationService, so the wrapper alone decides what the factory
        // builds.
        val service = SpacePresenter.MetroFactory(providerOf(list), others[0], others[1], others[2], others[3], others[4], others[5], others[6]).invoke()
        assertTrue(service is DefaultNotificationConversationService)
    }
}
