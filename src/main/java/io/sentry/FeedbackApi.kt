package io.sentry

import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.androidutils.json.DefaultJsonProvider

/**
 * Shared holder of several app roles, picked by [classId]. Role 9 maps the content of a room's
 * latest event from the SDK's form to the app's.
 */
public class FeedbackApi(public val classId: Int, public val value: Any? = null) {
    /** Role -1: the UnifiedPush push parser, reading the pushes through the app's JSON. */
    public constructor(json: DefaultJsonProvider) : this(-1, json)

    /** Role -2: the enterprise API the UnifiedPush gateway URL resolver asks. */
    public constructor(enterpriseService: DefaultEnterpriseService) : this(-2, enterpriseService)

    public companion object {
        /** Role -3: keeps the provider of a node's presenter (the space settings or the add-room-to-space screen). */
        @JvmStatic
        public fun create(presenter: dev.zacsweers.metro.Provider<*>): FeedbackApi = FeedbackApi(-3, presenter)
    }

    public fun map(content: Any?): Any? = content
}
