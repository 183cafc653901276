// Stand-in for Coil's Target and GenericViewTarget (Coil's Android build is served only as AARs).
package coil3.target

import android.view.View
import coil3.Image

public interface Target {
    public fun onStart(placeholder: Image?) {}
    public fun onError(image: Image?) {}
    public fun onSuccess(result: Image) {}
}

public abstract class GenericViewTarget<T : View> : Target {
    public abstract val view: T
}
