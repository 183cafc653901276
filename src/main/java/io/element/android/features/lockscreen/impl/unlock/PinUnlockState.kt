package io.element.android.features.lockscreen.impl.unlock

/**
 * What the PIN unlock screen shows: the digits entered so far and the attempts left.
 */
data class PinUnlockState(val enteredDigits: Int = 0, val remainingAttempts: Int = 3)
