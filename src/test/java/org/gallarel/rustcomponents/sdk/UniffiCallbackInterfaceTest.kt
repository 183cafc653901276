/*
 * Drives the SendQueueListener callback table the way native code would. call() lowers the
 * listener to a handle and the update to its FFI form, then invokes onUpdate with a fresh
 * UniffiRustCallStatus and returns that status. The tests can then check both what the listener
 * received and the code written back.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Memory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UniffiCallbackInterfaceTest {
    private val received = mutableListOf<RoomSendQueueUpdate>()
    private val listener = object : SendQueueListener {
        override fun onUpdate(update: RoomSendQueueUpdate) {
            // RetryEvent makes the listener throw, which lets the second test see how a thrown
            // exception is reported.
            if (update is `RoomSendQueueUpdate$RetryEvent`) throw IllegalStateException("listener failed")
            received += update
        }
    }

    private fun call(update: RoomSendQueueUpdate): UniffiRustCallStatus {
        val status = UniffiRustCallStatus()
        val handle = FfiConverterTypeSendQueueListener.lower(listener)
        // Memory(8) supplies an eight-byte native buffer as the third argument, and the callback
        // writes its outcome into status.
        uniffiCallbackInterfaceSendQueueListener.onUpdate.callback(handle, FfiConverterTypeRoomSendQueueUpdate.INSTANCE.lower(update), Memory(8), status)
        return status
    }

    @Test
    fun `a native update reaches the registered listener`() {
        val status = call(`RoomSendQueueUpdate$SentEvent`("t", "\$e"))
        assertEquals(listOf(`RoomSendQueueUpdate$SentEvent`("t", "\$e")), received)
        assertEquals(UNIFFI_CALL_SUCCESS, status.code)
    }

    @Test
    fun `a failing listener reports the error code and its stack trace`() {
        val status = call(`RoomSendQueueUpdate$RetryEvent`("t"))
        assertEquals(UNIFFI_CALLBACK_UNEXPECTED_ERROR, status.code)
        // error_buf carries the exception text as a lowered string that begins with the class name
        // and the message.
        assertTrue(FfiConverterString.lift(status.error_buf).startsWith("java.lang.IllegalStateException: listener failed"))
    }
}
