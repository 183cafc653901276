// Stand-in for the UnifiedPush connector's key manager (not served here): it is handed to
// register and holds the context whose storage keeps the instance keys.
package org.unifiedpush.android.connector.keys

import android.content.Context

public interface KeyManager

public class DefaultKeyManager(public val context: Context) : KeyManager
