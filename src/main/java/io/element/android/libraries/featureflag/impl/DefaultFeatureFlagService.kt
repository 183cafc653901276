package io.element.android.libraries.featureflag.impl

/** Tells which features are on. */
public class DefaultFeatureFlagService() {
    /** As the app graph builds it, from the feature flag providers, the build facts and the extra providers. */
    public constructor(providers: Any?, buildMeta: Any?, extraProviders: Any?) : this()
}
