// Stand-in for the ruma events bindings' native parsers (the native library can't be had here).
package uniffi.ruma_events

fun messageLikeEventTypeFromString(value: String): MessageLikeEventType = MessageLikeEventType(value)

fun stateEventTypeFromString(value: String): StateEventType = StateEventType(value)
