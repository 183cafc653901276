/*
 * Each step only moves the controller's flow state in memory. No verification request leaves the
 * process, and the stored delegate is never called back. The SDK's controller, by contrast,
 * exchanges messages with the other device and reports each step to its delegate.
 */
package org.gallarel.rustcomponents.sdk

import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the Rust SDK's native library (matrix_sdk_ffi), which can't be had here: only the
 * functions that the bindings call. Session-verification controllers are handles with a reference
 * count and the state of their verification flow. A method call consumes the handle clone it is
 * given and returns a future that is ready at once; it fails with a ClientException when the
 * controller was freed or the step doesn't follow from the flow's state.
 */
object UniffiLib {
    val CLEANER: UniffiCleaner = UniffiCleaner.create()

    private enum class Flow { IDLE, REQUESTED, RECEIVED, READY, SAS, DONE, CANCELLED }

    private class Controller {
        var references = 1
        var flow = Flow.IDLE
        var delegate: RustSessionVerificationService? = null
    }

    private val startable = setOf(Flow.IDLE, Flow.DONE, Flow.CANCELLED)
    private val controllers = ConcurrentHashMap<Long, Controller>()
    private val futures = ConcurrentHashMap<Long, Result<Unit>>()
    private val handles = AtomicLong(1)

    /** A new controller, as the SDK's client hands one out; its one reference belongs to the caller. */
    fun newSessionVerificationController(): Long = handles.getAndIncrement().also { controllers[it] = Controller() }

    private fun panic(status: UniffiRustCallStatus, message: String) {
        status.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
        status.error_buf = FfiConverterString.lower(message)
    }

    private fun release(handle: Long): Controller? {
        val controller = controllers[handle] ?: return null
        synchronized(controller) { if (--controller.references == 0) controllers.remove(handle) }
        return controller
    }

    private fun future(result: Result<Unit>): Long = handles.getAndIncrement().also { futures[it] = result }

    private fun step(handle: Long, from: Set<Flow>, to: Flow, check: () -> String? = { null }): Long {
        val controller = release(handle)
        val problem = when {
            controller == null -> "The verification controller was freed"
            controller.flow !in from -> "No ${to.name.lowercase()} step from ${controller.flow.name.lowercase()}"
            else -> check()
        }
        if (problem != null) return future(Result.failure(ClientException.Generic(problem, null)))
        controller!!.flow = to
        return future(Result.success(Unit))
    }

    private fun badUserId(userId: String) = if (Regex("@[^:]+:.+").matches(userId)) null else "Invalid user id: $userId"

    fun uniffi_matrix_sdk_ffi_fn_clone_sessionverificationcontroller(handle: Long, status: UniffiRustCallStatus): Long {
        val controller = controllers[handle] ?: return 0L.also { panic(status, "clone of a freed controller") }
        synchronized(controller) { controller.references++ }
        return handle
    }

    fun uniffi_matrix_sdk_ffi_fn_free_sessionverificationcontroller(handle: Long, status: UniffiRustCallStatus) {
        release(handle) ?: panic(status, "free of a freed controller")
    }

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(
        handle: Long,
        delegate: RustBuffer.ByValue,
        status: UniffiRustCallStatus,
    ) {
        val controller = release(handle) ?: return panic(status, "call on a freed controller")
        controller.delegate = FfiConverterOptionalTypeSessionVerificationControllerDelegate.lift(delegate)
    }

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_device_verification(handle: Long) =
        step(handle, startable, Flow.REQUESTED)

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_user_verification(handle: Long, userId: RustBuffer.ByValue) =
        step(handle, startable, Flow.REQUESTED) { badUserId(FfiConverterString.lift(userId)) }

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_acknowledge_verification_request(
        handle: Long,
        senderId: RustBuffer.ByValue,
        flowId: RustBuffer.ByValue,
    ) = step(handle, startable, Flow.RECEIVED) {
        badUserId(FfiConverterString.lift(senderId)) ?: "Empty flow id".takeIf { FfiConverterString.lift(flowId).isEmpty() }
    }

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_accept_verification_request(handle: Long) =
        step(handle, setOf(Flow.RECEIVED), Flow.READY)

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_start_sas_verification(handle: Long) =
        step(handle, setOf(Flow.REQUESTED, Flow.READY), Flow.SAS)

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_approve_verification(handle: Long) =
        step(handle, setOf(Flow.SAS), Flow.DONE)

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_decline_verification(handle: Long) =
        step(handle, setOf(Flow.SAS), Flow.CANCELLED)

    fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_cancel_verification(handle: Long) =
        step(handle, setOf(Flow.REQUESTED, Flow.RECEIVED, Flow.READY, Flow.SAS), Flow.CANCELLED)

    /**
     * Every poll reports ready at once because the result was settled when the call was made,
     * whereas a UniFFI future reports ready only once the Rust future has completed.
     */
    fun ffi_matrix_sdk_ffi_rust_future_poll_void(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        callback.callback(continuation, UNIFFI_RUST_FUTURE_POLL_READY)
    }

    fun ffi_matrix_sdk_ffi_rust_future_complete_void(future: Long, status: UniffiRustCallStatus) {
        val result = futures[future] ?: return panic(status, "completion of a freed future")
        result.exceptionOrNull()?.let {
            status.code = UNIFFI_CALL_ERROR
            status.error_buf = FfiConverterTypeClientError.lower(it)
        }
    }

    fun ffi_matrix_sdk_ffi_rust_future_free_void(future: Long) {
        futures.remove(future)
    }
}
