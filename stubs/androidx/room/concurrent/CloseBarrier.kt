// Stand-in for Room's CloseBarrier (room-runtime is not served here); in this app it is the
// registry handle that a savedstate controller hands out for its registry implementation.
package androidx.room.concurrent

public class CloseBarrier(public val impl: Any)
