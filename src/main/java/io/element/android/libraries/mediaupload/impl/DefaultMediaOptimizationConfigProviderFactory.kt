/*
 * Declares a factory type that, as shown, only holds a session preferences store factory and a
 * feature flag service as public properties.
 */
package io.element.android.libraries.mediaupload.impl

import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory

public class DefaultMediaOptimizationConfigProviderFactory(
    public val sessionPreferencesStoreFactory: DefaultSessionPreferencesStoreFactory,
    public val featureFlagService: DefaultFeatureFlagService,
)
