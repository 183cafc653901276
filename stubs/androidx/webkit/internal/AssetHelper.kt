// Stand-in for androidx.webkit's AssetHelper (webkit is served only as an AAR): it holds the
// context that the app uses to start activities from.
package androidx.webkit.internal

import android.content.Context

public class AssetHelper(@JvmField public val mContext: Context, unused: Char)
