package io.element.android.services.appnavstate.impl

/** Built by the app graph from its dependencies. */
class DefaultBuildVersionSdkIntProvider() : io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider
