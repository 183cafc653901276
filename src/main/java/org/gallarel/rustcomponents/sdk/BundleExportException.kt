/*
 * Sealed exception hierarchy for bundle export failures; each variant with a msg passes it up as
 * the Exception message, so getMessage returns that same text.
 */
package org.gallarel.rustcomponents.sdk

/** A failure to export a room key bundle. */
sealed class BundleExportException(message: String) : Exception(message) {
    class OpenStoreException(val msg: String) : BundleExportException(msg)

    class StoreException(val msg: String) : BundleExportException(msg)

    class SecretException(val msg: String) : BundleExportException(msg)

    /**
     * Carries no detail; like InvalidBackup, it passes an empty message up.
     */
    class StoreEmpty : BundleExportException("")

    class Json(val msg: String) : BundleExportException(msg)

    class InvalidBackup : BundleExportException("")
}
