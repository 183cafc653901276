/*
 * Room info for timeline rows; its name prefixes each virtual row's text.
 */
package io.element.android.features.messages.impl.timeline

class TimelineRoomInfo(val name: String)
