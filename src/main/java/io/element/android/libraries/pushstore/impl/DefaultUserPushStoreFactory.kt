/*
 * Only keeps the Android context and the preferences data store factory as public properties; it
 * builds nothing itself.
 */
package io.element.android.libraries.pushstore.impl

import android.content.Context
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class DefaultUserPushStoreFactory(val context: Context, val preferencesDataStoreFactory: DefaultPreferencesDataStoreFactory)
