// Stand-in for the Rust SDK's native sender handles (the native library can't be had): kind 1 is
// a check-code sender, kind 2 a continuation sender that records its confirmation.
package org.gallarel.rustcomponents.sdk

public class WidgetDriver(public val handle: Long, public val kind: Int) : ContinuationMessageSender {
    public var confirmed: Boolean = false
        private set

    override suspend fun confirm() {
        check(kind == 2) { "Handle $handle is not a continuation sender" }
        confirmed = true
    }

    public fun uniffiCloneHandle(): Long = handle
}
