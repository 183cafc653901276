package okhttp3

import dev.zacsweers.metro.Provider

/**
 * The roles of the shrinker-merged OkHttp Request.Builder that the app graph uses (see RequestBuilder for
 * another), under a free name so that OkHttp's own class stays usable: built empty, it is the UnifiedPush
 * removed-gateway handler, whose collaborators go into the builder's fields; through create it keeps the
 * providers of the confirm-account-provider presenter.
 */
class RequestBuilderHolder(vararg val providers: Provider<*>) {
    var url: Any? = null
    var method: Any? = null
    var headers: Any? = null
    var body: Any? = null
    var tags: Any? = null

    companion object {
        @JvmStatic
        fun create(vararg providers: Provider<*>): RequestBuilderHolder = RequestBuilderHolder(*providers)
    }
}
