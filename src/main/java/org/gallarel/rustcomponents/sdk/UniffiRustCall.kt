/*
 * Glue for calling native functions through a status struct and for handing Kotlin objects and
 * coroutines to native code by numeric handle. A synchronous call runs the native function with a
 * fresh status, then uniffiCheckCallStatus turns any non-success code into an exception. An async
 * call polls a native future, parking the coroutine's continuation in uniffiContinuationHandleMap
 * until the native side calls back, then completes, lifts and frees the future. Callback
 * interfaces reuse UniffiHandleMap: lower stores a listener and lift looks it up again.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Status codes: 0 means success and 1 a typed error whose buffer the error handler lifts;
 * UNIFFI_CALLBACK_UNEXPECTED_ERROR is the other code that uniffiCheckCallStatus recognises.
 */
internal const val UNIFFI_CALL_SUCCESS = 0
internal const val UNIFFI_CALL_ERROR = 1
/**
 * A poll result of 0 ends the polling loop in uniffiRustCallAsync; any other byte starts another
 * poll.
 */
internal const val UNIFFI_RUST_FUTURE_POLL_READY: Byte = 0

/**
 * Thrown for bad handles, unknown status codes, unexpected callback errors and errors from calls
 * that declare no error type.
 */
class InternalException(message: String) : Exception(message)

interface Disposable {
    fun destroy()
}

/** Turns the error buffer of a failed call into the exception the caller throws. */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/**
 * Used when a call declares no error type, so a code of 1 still throws an InternalException
 * instead of passing silently.
 */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue) = InternalException("Unexpected CALL_ERROR")
}

/** Foreign objects handed to the native side by number. */
class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    /**
     * The first handle issued is 1, and getAndIncrement keeps handles distinct even when several
     * threads insert at once.
     */
    private val counter = AtomicLong(1)

    /**
     * Returns the new handle, so the first two inserts get 1 and 2; the object stays referenced by
     * the map until remove.
     */
    fun insert(obj: T): Long = counter.getAndIncrement().also { map[it] = obj }

    /**
     * The lookup keeps the entry, so one handle can be resolved many times; an unknown handle
     * throws InternalException.
     */
    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    /**
     * Removes and returns the entry; a second remove of the same handle throws, so each handle can
     * be consumed once.
     */
    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
}

/** The converter of a callback interface: a listener crosses the FFI as its handle. */
open class FfiConverterCallbackInterface<T : Any> {
    /**
     * Neither lift nor lower removes entries, so each lowered listener stays referenced by this
     * map.
     */
    val handleMap = UniffiHandleMap<T>()

    fun lift(handle: Long): T = handleMap.get(handle)

    /**
     * Each call inserts a new entry: lowering the same listener twice yields two different
     * handles.
     */
    fun lower(value: T): Long = handleMap.insert(value)
}

fun interface UniffiCleaner {
    fun interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable

    companion object {
        /**
         * Wraps one java.lang.ref.Cleaner; each register call returns a Cleanable whose clean runs
         * the task at most once.
         */
        fun create(): UniffiCleaner {
            val cleaner = java.lang.ref.Cleaner.create()
            return UniffiCleaner { value, task -> UniffiCleaner.Cleanable(cleaner.register(value, task)::clean) }
        }
    }
}

/**
 * Code 0 returns; 1 throws whatever the handler lifts from error_buf; an unexpected callback error
 * throws InternalException with the buffer's string, or "Rust panic" when the buffer is empty; any
 * other code throws with its number.
 */
internal fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    when (status.code) {
        UNIFFI_CALL_SUCCESS -> return
        UNIFFI_CALL_ERROR -> throw errorHandler.lift(status.error_buf)
        UNIFFI_CALLBACK_UNEXPECTED_ERROR ->
            throw InternalException(if (status.error_buf.len > 0) FfiConverterString.lift(status.error_buf) else "Rust panic")
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

internal inline fun <U, E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    // A new status per call starts at code 0 with an empty buffer, so a native function that
    // leaves it untouched counts as a success.
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    // Checked only after the call returns; on error the returned value is discarded and the
    // exception is thrown instead.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

fun interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

/**
 * Holds each suspended poll's continuation from pollFunc until the native wake-up; its handle is
 * the data value passed back.
 */
internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

internal object UniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        // Uses remove, not get, so each continuation is resumed once and its entry freed; a second
        // wake-up with the same data throws.
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

/** Polls a native future until it is ready, then completes it, lifts the result and frees it. */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            // Each round suspends the coroutine and passes a fresh continuation handle, which the
            // native side resumes with the poll result.
            val pollResult = suspendCancellableCoroutine { continuation ->
                pollFunc(rustFuture, UniffiRustFutureContinuationCallbackImpl, uniffiContinuationHandleMap.insert(continuation))
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)
        // completeFunc runs only once the future is ready, with its status checked as in a
        // synchronous call, before liftFunc converts the raw value.
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        // Runs after success, error or cancellation alike, so this function always frees the
        // native future before leaving.
        freeFunc(rustFuture)
    }
}
