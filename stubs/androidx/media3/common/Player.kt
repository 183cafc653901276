// Stand-in for Media3's Player (served only from Google's repository): the listener registry the app uses.
package androidx.media3.common

interface Player {
    interface Listener

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)
}
