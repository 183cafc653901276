// Stand-in for the ruma events bindings' native parsers (the native library can't be had here).
package uniffi.ruma_events

data class MessageLikeEventType(val type: String)
