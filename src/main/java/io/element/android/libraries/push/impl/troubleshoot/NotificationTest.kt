package io.element.android.libraries.push.impl.troubleshoot

/** NotificationTest: the graph only hands on its merged factory. */
class NotificationTest {
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?) {
        companion object {
            @JvmStatic
            fun create(vararg providers: Any?): MetroFactory = MetroFactory(*providers)
        }
    }
}
