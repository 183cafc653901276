/*
 * Whether analytics is turned on for the analytics settings screen.
 */
package io.element.android.features.preferences.impl.analytics

class AnalyticsSettingsState(val isEnabled: Boolean)
