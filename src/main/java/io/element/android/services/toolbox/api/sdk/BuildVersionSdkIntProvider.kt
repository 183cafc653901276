package io.element.android.services.toolbox.api.sdk

/** Gives the Android SDK level the device runs. */
interface BuildVersionSdkIntProvider
