@file:Suppress("UNCHECKED_CAST")

// A merged click callback of the app: id 25 hands the base emoji to the skin-tone picker's callback.
package io.element.android.features.space.impl.root

class `SpaceNode$$ExternalSyntheticLambda1`(private val id: Int, private val callback: Function1<*, *>, private val value: Any?) : () -> Unit {
    override fun invoke() {
        (callback as (Any?) -> Any?)(value)
    }
}
