/*
 * Holds the download link that the desktop notice screen shows.
 */
package io.element.android.features.linknewdevice.impl.screens.desktop

class DesktopNoticeState(val downloadUrl: String)
