/*
 * Exercises SessionVerificationController over a handle from UniffiLib. One controller runs an
 * outgoing request and then an incoming one. A step taken out of order, or a malformed user id, is
 * expected to surface as ClientException.Generic. destroy() is expected to free the handle, so
 * that both the destroyed wrapper and a new wrapper on the same handle refuse use.
 */
package org.gallarel.rustcomponents.sdk

import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionVerificationControllerTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts from a new
     * controller in the idle state.
     */
    private val controller = SessionVerificationController(UniffiLib.newSessionVerificationController())

    @Test
    fun `an outgoing and an incoming verification run through their steps`() = runBlocking {
        controller.setDelegate(RustSessionVerificationService())
        // The order matters: each call is a step that is allowed after the one before it, while
        // approving straight from idle fails, as the next test expects.
        controller.requestUserVerification("@alice:example.org")
        controller.startSasVerification()
        controller.approveVerification()
        controller.acknowledgeVerificationRequest("@bob:example.org", "flow")
        controller.acceptVerificationRequest()
        controller.startSasVerification()
        controller.declineVerification()
        controller.requestDeviceVerification()
        controller.cancelVerification()
    }

    @Test
    fun `a step out of order or a bad user id fails as a ClientException`() {
        val outOfOrder = assertThrows(ClientException.Generic::class.java) { runBlocking { controller.approveVerification() } }
        assertEquals("No done step from idle", outOfOrder.msg)
        // "alice" lacks the @user:server form used in the first test and is refused.
        assertThrows(ClientException.Generic::class.java) { runBlocking { controller.requestUserVerification("alice") } }
    }

    @Test
    fun `a destroyed controller frees its handle and refuses calls`() {
        val handle = UniffiLib.newSessionVerificationController()
        val destroyed = SessionVerificationController(handle)
        destroyed.destroy()
        assertTrue(destroyed.uniffiIsDestroyed)
        // Calls on a destroyed wrapper fail with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { destroyed.cancelVerification() } }
        // destroy() already freed this handle, so cloning it through a second wrapper raises
        // InternalException instead of reviving it.
        assertThrows(InternalException::class.java) { SessionVerificationController(handle).uniffiCloneHandle() }
    }
}
