package io.element.android.features.userprofile.impl.root

import io.element.android.libraries.matrix.api.core.UserId

/** The graph names this class only for its assisted factory. */
class UserProfilePresenter {
    /** The user whose profile this shows. */
    val userId: UserId

    constructor(userId: UserId) {
        this.userId = userId
    }

    /** Assisted factory: creates a UserProfilePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
