package io.sentry

/**
 * Shared holder of several app roles, picked by [classId]. Role 9 maps the content of a room's
 * latest event from the SDK's form to the app's.
 */
public class FeedbackApi(public val classId: Int) {
    public fun map(content: Any?): Any? = content
}
