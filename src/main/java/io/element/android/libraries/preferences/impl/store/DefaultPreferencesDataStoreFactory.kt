package io.element.android.libraries.preferences.impl.store

import android.content.Context

class DefaultPreferencesDataStoreFactory(val context: Context)
