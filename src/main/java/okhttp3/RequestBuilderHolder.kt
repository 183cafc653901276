package okhttp3

import dev.zacsweers.metro.Provider

/**
 * The roles of the shrinker-merged OkHttp Request.Builder that the app graph uses (see RequestBuilder for
 * another), under a free name so that OkHttp's own class stays usable: built empty, it is the UnifiedPush
 * removed-gateway handler, whose collaborators go into the builder's fields; through create it keeps the
 * providers of the confirm-account-provider presenter.
 */
class RequestBuilderHolder(vararg val providers: Provider<*>) {
    @JvmField var url: Any? = null
    @JvmField var method: Any? = null
    @JvmField var headers: Any? = null
    @JvmField var body: Any? = null
    @JvmField var tags: Any? = null

    /** The role the shrinker gave this merged builder (13: the call-widget settings' parts). */
    var classId: Int = 0

    constructor(classId: Int) : this() {
        this.classId = classId
    }

    companion object {
        @JvmStatic
        fun create(vararg providers: Provider<*>): RequestBuilderHolder = RequestBuilderHolder(*providers)
    }
}
