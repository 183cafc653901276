package okhttp3

import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProvider

/**
 * The app's holder that the shrinker filed as OkHttp's Request.Builder, under a free name so that
 * OkHttp's own class stays usable. Built with a room, it sends media to that room's timeline.
 */
public class RequestBuilder(
    public val preProcessor: AndroidMediaPreProcessor,
    public val room: JoinedRustRoom,
    public val timelineMode: Timeline.Mode,
    public val mediaOptimizationConfigProvider: DefaultMediaOptimizationConfigProvider,
)
