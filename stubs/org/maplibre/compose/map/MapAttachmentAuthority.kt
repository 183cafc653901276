// Stand-in for MapLibre Compose's attachment authority (the shrinker filed it under DecayAnimation's
// member names): the map's closed and camera states and the guard of the attached native session.
package org.maplibre.compose.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.internal.CameraCommandGuard
import org.maplibre.compose.camera.internal.CameraInputAuthority

class MapAttachmentAuthority(
    val animationSpec: MapLifecycleAuthority,
    val typeConverter: CameraInputAuthority,
    val styleAuthority: MapStyleAuthority,
    cameraPosition: CameraPosition,
) {
    /** Whether the map was closed on the main thread. */
    val targetValue: MutableState<Boolean> = ParcelableSnapshotMutableState(false)
    val initialValueVector: MutableState<CameraPosition> = ParcelableSnapshotMutableState(cameraPosition)
    /** How many camera positions were applied. */
    var durationNanos = 0L
    /** The guard of the attached native session, or null while none is attached. */
    var current: CameraCommandGuard? = null
    val cameraPositionState: CameraPosition get() = initialValueVector.value
}
