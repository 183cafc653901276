package org.maplibre.compose.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.logging.MapLog
import org.maplibre.compose.mlnffi.MlnFfiRuntime
import org.maplibre.compose.resource.MapResourceConfig
import org.maplibre.compose.style.BaseStyle
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MapRuntime
internal constructor(
    runtime: MlnFfiRuntime,
    private val closeResources: suspend () -> Unit,
    log: MapLog,
    createOfflineStorage: ((() -> Unit) -> AutoCloseable)? = null,
    internal val mainDispatcher: CoroutineDispatcher,
    onCreate: ((MapRuntime) -> (() -> Unit))?,
    mapResourceConfig: MapResourceConfig?,
) {
    /**
     * The coroutine scope for physical map operations off the main thread.
     *
     * The scope uses a SupervisorJob so that the failure of one physical operation does not cancel
     * the others.
     */
    internal val physicalScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The coroutine scope for work on the main dispatcher. */
    private val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + mainDispatcher)

    /** Verifies that work meant for the main thread runs on the main dispatcher. */
    internal val mainThread = MainThreadGuard(mainDispatcher)

    // Guards closed, children and snapshotters. Declared before boundOfflineStorage because
    // requireOpen uses it and may run while that property is being initialized.
    private val lock = ReentrantLock()

    private val children = mutableSetOf<MapState>()

    private val snapshotters = mutableSetOf<Any>()

    val closure = CompletableDeferred<Unit>()

    /** Snapshot-observable view of whether this runtime has been closed. */
    var closedState by mutableStateOf(false)
        private set

    var platformContext: Any? = null

    private fun requireOpen() {
        lock.withLock {
            check(!closed) { "The map runtime is closed" }
        }
    }

    private var closed = false

    // The offline storage is handed a check that fails once this runtime is closed.
    private val boundOfflineStorage: AutoCloseable? =
        createOfflineStorage?.invoke(::requireOpen)

    /**
     * Closes the runtime once: marks it closed, releases the offline storage, asks each map to close
     * on the main thread and then releases the remaining resources off the main thread.
     */
    fun close() {
        val maps: List<MapState>
        val snaps: List<Any>
        lock.withLock {
            // A second close is a no-op.
            if (closed) return
            closed = true
            // Flipped under the same lock as closed, so no new map state can be created once
            // observers see the runtime as closed.
            Snapshot.withMutableSnapshot { closedState = true }
            // Copied under the lock so the loops below run without holding it.
            maps = children.toList()
            snaps = snapshotters.toList()
        }
        // Captured rather than thrown so the maps and the remaining resources are still released;
        // rethrown at the end.
        val offlineStorageError = runCatching { boundOfflineStorage?.close() }.exceptionOrNull()
        for (map in maps) {
            val lifecycle = map.lifecycle
            // Skips maps whose close was already requested, so each map posts closeOnMain at most
            // once.
            if (!lifecycle.closeRequested.compareAndSet(false, true)) continue
            lifecycle.postToMain { lifecycle.closeOnMain() }
        }
        // UNDISPATCHED runs closeResources on the calling thread up to its first suspension.
        physicalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                closeResources()
            } finally {
                // Completed even if closeResources throws, so waiters on closure are never left
                // hanging.
                closure.complete(Unit)
            }
        }
        if (offlineStorageError != null) throw offlineStorageError
    }

    /** Creates a new map state owned by this runtime. */
    internal fun createMapState(
        style: BaseStyle,
        position: CameraPosition,
        block: @Composable () -> Unit,
    ): MapState {
        lock.withLock {
            // Checked under the lock shared with close, so no map is added after close has copied
            // children.
            check(!closed) { "The map runtime is closed" }
            val state = MapState(this, position, style, block)
            children += state
            return state
        }
    }

    override fun toString(): String =
        lock.withLock {
            "MapRuntime(closed=$closed, maps=${children.size}, snapshotters=${snapshotters.size})"
        }
}
