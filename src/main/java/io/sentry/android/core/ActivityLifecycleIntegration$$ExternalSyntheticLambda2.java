package io.sentry.android.core;

import kotlin.NoWhenBranchMatchedException;

/**
 * The shrinker's outline of an exhaustive when's fall-through: a value of no known branch.
 */
public final class ActivityLifecycleIntegration$$ExternalSyntheticLambda2 {
    private ActivityLifecycleIntegration$$ExternalSyntheticLambda2() {
    }

    public static void m() {
        throw new NoWhenBranchMatchedException();
    }
}
