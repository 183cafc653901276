package androidx.work

/** Shrinker-merged lambda: calls the function it holds and gives its result. */
class `Worker$$ExternalSyntheticLambda0`(val classId: Int, private val function: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = function()
}
