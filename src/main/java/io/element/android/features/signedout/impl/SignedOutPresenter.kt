package io.element.android.features.signedout.impl

/**
 * The graph hands on its assisted factory; the shrinker merged other presenters into this class,
 * which the graph builds from a leading id and their two dependencies.
 */
class SignedOutPresenter(classId: Int, first: Any?, second: Any?) {
    /** Assisted factory: creates a SignedOutPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
