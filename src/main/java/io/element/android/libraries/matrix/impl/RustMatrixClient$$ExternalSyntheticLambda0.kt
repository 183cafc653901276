package io.element.android.libraries.matrix.impl

/** Shrinker-merged lambda over the client: the image loader reads the client through it, lazily. */
class `RustMatrixClient$$ExternalSyntheticLambda0`(private val client: RustMatrixClient, val classId: Int) : () -> Any? {
    override fun invoke(): Any? = client
}
