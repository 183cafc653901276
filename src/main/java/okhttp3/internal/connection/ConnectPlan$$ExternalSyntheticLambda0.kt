@file:Suppress("UNCHECKED_CAST")

// A merged click callback of the app, in the package the shrinker put it in (under OkHttp's name).
package okhttp3.internal.connection

import io.element.android.emojibasebindings.Emoji
import io.element.android.emojibasebindings.EmojiSkin

/** Kind 16: a dropdown option picked, handed to [callback] and then to [other]; kind 17: a skin tone picked, handed to [callback] as the emoji in that skin. */
class `ConnectPlan$$ExternalSyntheticLambda0`(private val callback: Function1<Any?, Any?>, private val first: Any?, private val other: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 16) {
            callback(first)
            (other as Function1<Any?, Any?>)(first)
        } else {
            callback((first as Emoji).copy(unicode = (other as EmojiSkin).unicode))
        }
    }
}
