/*
 * Converts an optional verification delegate as a presence byte plus a 64-bit handle, which
 * FfiConverterTypeSessionVerificationControllerDelegate lifts on read and lowers on write.
 */
package org.gallarel.rustcomponents.sdk

import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import java.nio.ByteBuffer

/** A presence byte, then the delegate's handle. */
object FfiConverterOptionalTypeSessionVerificationControllerDelegate : FfiConverterRustBuffer<RustSessionVerificationService?> {
    override fun read(buf: ByteBuffer) =
        if (buf.get() == 0.toByte()) null else FfiConverterTypeSessionVerificationControllerDelegate.lift(buf.getLong())

    override fun write(value: Any?, buf: ByteBuffer) {
        buf.put(if (value == null) 0 else 1)
        if (value != null) buf.putLong(FfiConverterTypeSessionVerificationControllerDelegate.lower(value as RustSessionVerificationService))
    }

    /**
     * One flag byte, plus 8 for the long handle when present: null needs 1 byte, a delegate 9.
     */
    override fun allocationSize(value: Any?) = if (value == null) 1L else 9L
}
