package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult

// Several merged dispose callbacks share this class; classId picks which one runs.
class TransitionAnimateToDisposable(
    val classId: Int,
) : DisposableEffectResult {

    override fun dispose() {
        // Any classId other than 0 or 1, negative values included, runs the third callback; there
        // is no error case.
        when (classId) {
            0 -> disposeTransitionAnimateTo()
            1 -> disposeElementCallOnCreateLambda02()
            else -> disposeElementCallOnCreateLambda03()
        }
    }


    private fun disposeTransitionAnimateTo() { }

    private fun disposeElementCallOnCreateLambda02() { }

    private fun disposeElementCallOnCreateLambda03() { }
}
