// Stand-in for the Rust SDK's task handle (the native library can't be had): cancelling it stops
// what it was handed out for.
package org.gallarel.rustcomponents.sdk

public class TaskHandle(private val onCancel: () -> Unit) {
    public fun cancel() {
        onCancel()
    }
}
