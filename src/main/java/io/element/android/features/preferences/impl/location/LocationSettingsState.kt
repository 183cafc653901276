/*
 * Whether location sharing is turned on.
 */
package io.element.android.features.preferences.impl.location

class LocationSettingsState(val isLocationSharingEnabled: Boolean)
