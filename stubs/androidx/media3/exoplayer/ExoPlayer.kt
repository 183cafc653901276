// Stand-in for Media3's ExoPlayer (served only from Google's repository).
package androidx.media3.exoplayer

import androidx.media3.common.Player

interface ExoPlayer : Player
