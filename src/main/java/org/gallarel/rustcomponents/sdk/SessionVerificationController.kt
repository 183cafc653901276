/*
 * Wraps a native session verification controller held as a Long handle and exposes its operations
 * as Kotlin calls. Each suspend method borrows a cloned handle through callWithPointer, starts a
 * native future with it, and hands that future to uniffiRustCallAsync together with poll, complete
 * and free lambdas, a Unit lift and the ClientException error handler. Lifetime is reference
 * counted: callCounter starts at one for the owner, every in-flight call adds one, and destroy or
 * close removes the owner's count. Whichever decrement reaches zero runs cleanable.clean(), which
 * runs UniffiCleanAction to free the native object.
 */
package org.gallarel.rustcomponents.sdk

import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class SessionVerificationController(
    handle: Long
) : Disposable, AutoCloseable {

    /**
     * Raw handle owned by this wrapper; native methods never receive it directly, only clones made
     * by uniffiCloneHandle.
     */
    private val handle: Long
    /**
     * Registration with UniffiLib.CLEANER; clean() is called from destroy or callWithPointer once
     * the counter drops to zero.
     */
    private val cleanable: UniffiCleaner.Cleanable

    /**
     * Guards destroy so the owner's count is given up at most once, even if close and destroy are
     * both called or called from several threads.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner. Example: one call in flight raises it to 2, destroy lowers it to
     * 1, and the call's finally block lowers it to 0 and frees the native object.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    init {
        this.handle = handle
        // The clean action is built from the handle value alone, so the registration does not hold
        // a reference back to this wrapper.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Suspends until the native future completes; there is no result value, and a native error is
     * rethrown as ClientException by ClientException.ErrorHandler.
     */
    @Throws(ClientException::class)
    suspend fun `acceptVerificationRequest`() {
        // `it` is the cloned handle from callWithPointer; the counter stays raised for the whole
        // await, so destroy cannot free the object mid-call.
        callWithPointer {
            
    uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_accept_verification_request(it),
        { future, callback, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(
                future,
                callback,
                continuation
            )
        },
        { future, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
                future,
                continuation
            )
        },
        { future ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(
                future
            )
        },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

        }
    }

    /**
     * Both strings are converted with FfiConverterString.lower before the native call; otherwise
     * this works like acceptVerificationRequest.
     */
    @Throws(ClientException::class)
    suspend fun `acknowledgeVerificationRequest`(`senderId`: kotlin.String, `flowId`: kotlin.String) {
        callWithPointer {
            
    uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_acknowledge_verification_request(it,
        FfiConverterString.lower(`senderId`),FfiConverterString.lower(`flowId`),),
        { future, callback, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(
                future,
                callback,
                continuation
            )
        },
        { future, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
                future,
                continuation
            )
        },
        { future ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(
                future
            )
        },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

        }
    }

    /**
     * No arguments besides the handle; same future handling and ClientException mapping as the
     * methods above.
     */
    @Throws(ClientException::class)
    suspend fun `approveVerification`() {
        callWithPointer {
            
    uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_approve_verification(it),
        { future, callback, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(
                future,
                callback,
                continuation
            )
        },
        { future, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
                future,
                continuation
            )
        },
        { future ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(
                future
            )
        },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

        }
    }

    /**
     * Same async pattern: the native future is polled to completion, then freed by the third
     * lambda.
     */
    @Throws(ClientException::class)
    suspend fun `cancelVerification`() {
        callWithPointer {
            
    uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_cancel_verification(it),
        { future, callback, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(
                future,
                callback,
                continuation
            )
        },
        { future, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
                future,
                continuation
            )
        },
        { future ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(
                future
            )
        },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

        }
    }

    /**
     * Same async pattern; completion yields Unit, failure raises ClientException.
     */
    @Throws(ClientException::class)
    suspend fun `declineVerification`() {
        callWithPointer {
            
    uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_decline_verification(it),
        { future, callback, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(
                future,
                callback,
                continuation
            )
        },
        { future, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
                future,
                continuation
            )
        },
        { future ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(
                future
            )
        },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

        }
    }

    /**
     * Same async pattern with only the cloned handle as argument.
     */
    @Throws(ClientException::class)
    suspend fun `requestDeviceVerification`() {
        callWithPointer {
            
    uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_device_verification(it),
        { future, callback, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(
                future,
                callback,
                continuation
            )
        },
        { future, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
                future,
                continuation
            )
        },
        { future ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(
                future
            )
        },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

        }
    }

    /**
     * The user id is lowered with FfiConverterString before the native call starts.
     */
    @Throws(ClientException::class)
    suspend fun `requestUserVerification`(`userId`: kotlin.String) {
        callWithPointer {
            
    uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_user_verification(it,
        FfiConverterString.lower(`userId`),),
        { future, callback, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(
                future,
                callback,
                continuation
            )
        },
        { future, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
                future,
                continuation
            )
        },
        { future ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(
                future
            )
        },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

        }
    }

    /**
     * Same async pattern; returns once the native future completes.
     */
    @Throws(ClientException::class)
    suspend fun `startSasVerification`() {
        callWithPointer {
            
    uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_start_sas_verification(it),
        { future, callback, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(
                future,
                callback,
                continuation
            )
        },
        { future, continuation ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
                future,
                continuation
            )
        },
        { future ->
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(
                future
            )
        },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * A second call does nothing. If calls are still in flight, the counter stays above zero and
     * the free happens in the last call's finally block instead.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call holds the counter, so no native call is still using
                // the handle.
                cleanable.clean()
            }
        }
    }

    /**
     * Keeps the object alive for the duration of block; any method that touches the native object
     * goes through here.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Read, check, then compare-and-set; a lost race with another thread's update retries
            // with the fresh value.
            val c = this.callCounter.get()
            // Zero means the owner has destroyed it and no calls remain, so the native object has
            // been freed or is being freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment at the maximum so the count cannot wrap to a negative value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Each call gets a fresh handle from the native clone function rather than the stored
            // one.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran while this call was active, this decrement is the last one and
                // frees the native object.
                cleanable.clean()
            }
        }
    }

    // Frees the Rust object; holds only the handle so it doesn't keep `this` alive.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Calls the native free function with the stored handle; uniffiRustCall supplies the
         * status argument.
         */
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_sessionverificationcontroller(handle, status)
            }
        }
    }

    /**
     * Zero is treated as having no handle and fails with InternalException; otherwise it returns
     * the handle produced by the native clone function.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_sessionverificationcontroller(handle, status)
        }
    }

    /**
     * Reports only whether destroy has been called; calls still in flight may keep the native
     * object alive after this turns true.
     */
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()
    /**
     * Synchronous, unlike the other methods; a null delegate is passed through the optional
     * converter, and any error is handled by uniffiRustCall.
     */
    fun `setDelegate`(`delegate`: RustSessionVerificationService?) {
        // Runs inside callWithPointer so the handle stays valid while the native call runs.
        this.callWithPointer {
            uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(it,
        FfiConverterOptionalTypeSessionVerificationControllerDelegate.lower(`delegate`),status)
}
        }
    }
    
}
