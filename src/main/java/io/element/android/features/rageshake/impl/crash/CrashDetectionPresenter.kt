package io.element.android.features.rageshake.impl.crash

/** The crash detection presenter, built by the graph from its dependencies. */
class CrashDetectionPresenter(buildMeta: Any?, crashDataStore: Any?, rageshakeFeatureAvailability: Any?)
