package io.element.android.libraries.featureflag.impl

/** Built by the app graph from its dependencies. */
class PreferencesFeatureFlagProvider(buildMeta: Any?, preferenceDataStoreFactory: Any?)
