/*
 * Declares the media optimization config provider; as shown it only holds its session preferences
 * store and feature flag service as public properties.
 */
package io.element.android.libraries.mediaupload.impl

import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore

public class DefaultMediaOptimizationConfigProvider(
    public val sessionPreferencesStore: DefaultSessionPreferencesStore,
    public val featureFlagService: DefaultFeatureFlagService,
)
