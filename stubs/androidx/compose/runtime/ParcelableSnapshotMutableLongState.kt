/*
 * Stand-in for Compose runtime's Android ParcelableSnapshotMutableLongState (absent from the
 * desktop jar): a snapshot Long state, without the Parcelable side.
 */
package androidx.compose.runtime

class ParcelableSnapshotMutableLongState(value: Long) : MutableLongState by mutableLongStateOf(value)
