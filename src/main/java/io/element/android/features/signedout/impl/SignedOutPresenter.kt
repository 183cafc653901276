package io.element.android.features.signedout.impl

import io.element.android.libraries.architecture.AssistedImpls
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.PlainEffect
import io.element.android.libraries.textcomposer.ComposerModeViewLambda
import io.element.android.libraries.matrix.api.core.SessionId

/**
 * The graph hands on its assisted factory; the shrinker merged other presenters into this class,
 * which the graph builds from a leading id and their two dependencies.
 */
class SignedOutPresenter(classId: Int, first: Any?, second: Any?) {
    /** Keyed on [userId]: hands it to [displayErrorState] when it enters the composition or changes. */
    fun RoomAddressStateEffect(userId: String, displayErrorState: Function1<String, *>, composer: Composer, changed: Int) =
        PlainEffect(composer, ComposerModeViewLambda(this, userId, displayErrorState, changed, 8), userId) { displayErrorState(userId) }

    /** In the signed-out role, the session that was signed out. */
    val sessionId: SessionId? = first as? SessionId

    /** Assisted factory: creates a SignedOutPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
