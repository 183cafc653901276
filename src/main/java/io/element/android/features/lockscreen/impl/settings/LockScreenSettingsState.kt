/*
 * Tells the lock screen settings whether a PIN is set.
 */
package io.element.android.features.lockscreen.impl.settings

class LockScreenSettingsState(val isPinSet: Boolean)
