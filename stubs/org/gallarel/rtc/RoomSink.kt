// Stand-in for the native MatrixRTC call engine's bindings (the engine can't be had here): only what
// the app's backend uses.
package org.gallarel.rtc

interface RoomSink {
    fun onStateEvents(events: List<String>)

    fun onTimelineEvent(event: String)
}
