// Stand-in for MapLibre Compose's attachment authority: the map's closed and camera states and the guard
// of the attached native session.
package org.maplibre.compose.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.internal.CameraCommandGuard
import org.maplibre.compose.camera.internal.CameraInputAuthority

class MapAttachmentAuthority(
    val lifecycle: MapLifecycleAuthority,
    val cameraInput: CameraInputAuthority,
    val styleAuthority: MapStyleAuthority,
    initialCameraPosition: CameraPosition,
) {
    /** Whether the map was closed on the main thread. */
    val closed: MutableState<Boolean> = ParcelableSnapshotMutableState(false)
    val cameraPosition: MutableState<CameraPosition> = ParcelableSnapshotMutableState(initialCameraPosition)
    /** How many camera positions were applied. */
    var appliedPositionCount = 0L
    /** The guard of the attached native session, or null while none is attached. */
    var current: CameraCommandGuard? = null
    val cameraPositionState: CameraPosition get() = cameraPosition.value
}
