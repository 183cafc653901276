package io.element.android.libraries.pushproviders.unifiedpush

import android.content.SharedPreferences

/** Keeps the UnifiedPush gateways and endpoints, keyed by client secret. */
public class SharedPreferencesUnifiedPushStore(public val sharedPreferences: SharedPreferences)
