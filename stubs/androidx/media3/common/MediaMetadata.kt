// Stand-in for AndroidX Media3's MediaMetadata (served only as an AAR): the title of a media item.
package androidx.media3.common

class MediaMetadata(val title: CharSequence?)
