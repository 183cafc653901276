// Stand-in for Android Compose's parcelable snapshot state (Android-only): a snapshot-backed MutableState.
package androidx.compose.runtime

class ParcelableSnapshotMutableState<T>(value: T) : MutableState<T> by mutableStateOf(value)
