// The app's loading button atom, in the package the shrinker put it in (under AndroidX Core's name).
package androidx.core.net

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

/** A button that shows work in progress. */
fun LoadingButtonAtom(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 14), modifier, "Please wait…", null)
