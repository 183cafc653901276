// Stand-in for WorkManager's constraints state and its listener (work-runtime is not served here).
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec

public sealed class ConstraintsState {
    public data object ConstraintsMet : ConstraintsState()
    public data class ConstraintsNotMet(val reason: Int) : ConstraintsState()
}

public fun interface OnConstraintsStateChangedListener {
    public fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState)
}
