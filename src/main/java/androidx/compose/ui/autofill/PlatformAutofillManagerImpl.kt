package androidx.compose.ui.autofill

import android.content.Context
import io.element.android.libraries.core.meta.BuildMeta

/** The app's live-location notification creator, which the shrinker filed under this Compose name. */
class PlatformAutofillManagerImpl(context: Context, buildMeta: BuildMeta)
