/*
 * Holds the account list that the preferences root's accounts section shows.
 */
package io.element.android.features.preferences.impl.root

class PreferencesRootState(val accounts: List<String>)
