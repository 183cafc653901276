/*
 * Tells the link-new-device root screen whether linking is supported.
 */
package io.element.android.features.linknewdevice.impl.screens.root

class LinkNewDeviceRootState(val isSupported: Boolean)
