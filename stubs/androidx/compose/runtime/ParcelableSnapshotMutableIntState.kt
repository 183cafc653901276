/*
 * Stand-in for Compose runtime's Android ParcelableSnapshotMutableIntState (absent from the
 * desktop jar): a snapshot Int state, without the Parcelable side.
 */
package androidx.compose.runtime

class ParcelableSnapshotMutableIntState(value: Int) : MutableIntState by mutableIntStateOf(value)
