/*
 * Stand-in for androidx.activity's ManagedActivityResultLauncher (served only as an AAR): launching
 * hands the input to the action the launcher was made with. Called members only.
 */
package androidx.activity.compose

class ManagedActivityResultLauncher<I, O>(private val onLaunch: (I) -> Unit) {
    fun launch(input: I) = onLaunch(input)
}
