// Stand-in for the Rust SDK's room object (the native library can't be had): it answers with the
// room info and latest event it was given.
package org.gallarel.rustcomponents.sdk

public class Room(private val info: RoomInfo, private val latest: LatestEventValue) {
    public suspend fun roomInfo(): RoomInfo = info

    public fun latestEvent(): LatestEventValue = latest
}
