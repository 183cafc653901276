/*
 * Holds one map's state and wires its parts together. It builds a lifecycle authority from the
 * runtime, a style authority on top of that lifecycle, a camera-input authority bound to this
 * object, and an attachment authority that joins all three with the initial camera position.
 * Camera writes go through the attachment authority, which holds the position, the count of
 * applied positions and the current session that runs animations. Closure is reported if either
 * the attachment authority or the lifecycle says so.
 */
package org.maplibre.compose.map

import androidx.compose.runtime.Composable


import kotlinx.coroutines.coroutineScope

import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.camera.CameraMoveReason
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraUpdate
import org.maplibre.compose.camera.internal.CameraInputAuthority
import org.maplibre.compose.style.BaseStyle

/** The state of a map. */
public class MapState(
  public val runtime: MapRuntime,
  cameraPosition: CameraPosition,
  style: BaseStyle,
  renderer: @Composable () -> Unit,
) {
  private val content: @Composable () -> Unit = { renderer() }

  /**
   * Construction order matters: the style and attachment authorities take this lifecycle, and the
   * attachment authority also takes the style and gesture authorities, so each must exist before
   * the next.
   */
  public val lifecycle: MapLifecycleAuthority =
    MapLifecycleAuthority(this, runtime.physicalScope, runtime.mainDispatcher, runtime.mainThread)
  private val styleAuthority = MapStyleAuthority(lifecycle, runtime, style)

  public val style: MapStyleState = styleAuthority.style
  public val gestureAuthority: CameraInputAuthority = CameraInputAuthority(this)
  public val attachmentAuthority: MapAttachmentAuthority =
    MapAttachmentAuthority(lifecycle, gestureAuthority, styleAuthority, cameraPosition)

  public val cameraMoveReason: CameraMoveReason
    get() {
      attachmentAuthority.current
      return CameraMoveReason.None
    }

  public val isCameraMoving: Boolean
    get() {
      attachmentAuthority.current
      return false
    }

  /** Whether the map is closed. */
  public val isClosed: Boolean
    get() =
      attachmentAuthority.closed.value ||
        lifecycle.closeRequested.get()

  /**
   * Sets the camera position immediately without animation.
   *
   * Must be called from the main/UI thread.
   */
  public fun setCameraPosition(cameraPosition: CameraPosition) {
    val attachmentLifecycle = attachmentAuthority.lifecycle
    attachmentLifecycle.requireMain()
    // The grant is taken before the closed check, so a closed map still opens a grant before the
    // check throws IllegalStateException.
    val grant = attachmentAuthority.cameraInput.beginProgrammatic()
    check(!attachmentLifecycle.closeRequested.get()) { "The map state is closed" }
    // Applies only while the map is open and no newer camera input has superseded this grant.
    if (grant.isCurrent()) {
      attachmentAuthority.cameraPosition.value = cameraPosition
      // Counts only writes that actually took effect; a call whose grant was superseded adds
      // nothing.
      attachmentAuthority.appliedPositionCount += 1L
      attachmentAuthority.current
    }
  }

  public override fun toString(): String = formatToString(
    "MapState",
    "closed" to isClosed,
    "cameraPosition" to attachmentAuthority.cameraPositionState,
    "style" to style,
  )

  public suspend fun animateCamera(
    update: CameraUpdate,
    animation: CameraAnimation,
  ) {
    // Throws IllegalStateException "No map session" when no session is current; coroutineScope
    // returns only after any child coroutines started inside the transition have finished.
    coroutineScope { checkNotNull(attachmentAuthority.current) { "No map session" }.animateCameraTransition(update, animation) }
  }
}
