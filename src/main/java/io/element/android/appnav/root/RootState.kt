/*
 * Holds the root screen's state: a single crash-detected flag.
 */
package io.element.android.appnav.root

class RootState(val crashDetected: Boolean)
