package okhttp3

/**
 * The app's classes that the shrinker merged and filed as OkHttp's Dispatcher, under a free name so that
 * OkHttp's own class stays usable: the UnifiedPush new-gateway handler (pusher subscriber, user push store
 * factory, push client secret, client provider), and, with a trailing id, the notification data factory (1)
 * and the message notification creator (2).
 */
class DispatcherHolder(vararg val values: Any?)
