package io.element.android.libraries.featureflag.impl

/** Tells which features are on. */
public class DefaultFeatureFlagService
