/*
 * Lifts and lowers ClientException in the tagged layout above; ClientException.ErrorHandler calls
 * the inherited lift, which runs read and rejects any bytes left after the error.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** Generic (1): message, details?; MatrixApi (2): kind, code, message, details?. A kind is LimitExceeded (1): ms? or Custom (2): errcode. */
object FfiConverterTypeClientError : FfiConverterRustBuffer<ClientException> {
    private val optionalString = FfiConverterOptionalString.INSTANCE

    /**
     * An unknown outer tag throws RuntimeException, and the rest of the buffer is not read.
     */
    override fun read(buf: ByteBuffer): ClientException = when (buf.getInt()) {
        1 -> ClientException.Generic(FfiConverterString.read(buf), optionalString.read(buf))
        2 -> {
            val kind = when (buf.getInt()) {
                // A flag byte, then 8 bytes turned unsigned, so delays above Long.MAX_VALUE come
                // back intact.
                1 -> ErrorKind.LimitExceeded(if (buf.get() == 0.toByte()) null else buf.getLong().toULong())
                2 -> ErrorKind.Custom(FfiConverterString.read(buf))
                else -> throw RuntimeException("invalid enum value, something is very wrong!!")
            }
            // Arguments are evaluated left to right, so code is read before message, matching the
            // order write uses.
            ClientException.MatrixApi(kind, FfiConverterString.read(buf), FfiConverterString.read(buf), optionalString.read(buf))
        }
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    override fun write(value: Any?, buf: ByteBuffer) {
        when (val error = value as ClientException) {
            is ClientException.Generic -> {
                buf.putInt(1)
                FfiConverterString.write(error.msg, buf)
                optionalString.write(error.details, buf)
            }
            is ClientException.MatrixApi -> {
                buf.putInt(2)
                when (val kind = error.kind) {
                    is ErrorKind.LimitExceeded -> {
                        buf.putInt(1)
                        // Presence flag first; the 8-byte delay follows only when it is set,
                        // mirroring read.
                        buf.put(if (kind.retryAfterMs == null) 0 else 1)
                        kind.retryAfterMs?.let { buf.putLong(it.toLong()) }
                    }
                    is ErrorKind.Custom -> {
                        buf.putInt(2)
                        FfiConverterString.write(kind.errcode, buf)
                    }
                }
                FfiConverterString.write(error.code, buf)
                FfiConverterString.write(error.msg, buf)
                optionalString.write(error.details, buf)
            }
        }
    }

    /**
     * MatrixApi reserves 17 = 4 (outer tag) + 4 (kind tag) + 9 (flag and long); for Custom those 9
     * also cover the errcode's length prefix, so "M_X" reserves 26 but writes 15, before code,
     * message and details.
     */
    override fun allocationSize(value: Any?): Long = when (val error = value as ClientException) {
        is ClientException.Generic -> 4L + FfiConverterString.allocationSize(error.msg) + optionalString.allocationSize(error.details)
        is ClientException.MatrixApi -> 17L + (error.kind as? ErrorKind.Custom)?.errcode.orEmpty().length * 3L +
            FfiConverterString.allocationSize(error.code) + FfiConverterString.allocationSize(error.msg) +
            optionalString.allocationSize(error.details)
    }
}
