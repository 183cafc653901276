package io.element.android.features.licenses.impl

import com.bumble.appyx.navmodel.backstack.operation.BackStack
import io.element.android.features.licenses.impl.model.DependencyLicenseItem

/** A navigation node of the app; the graph keys its node factory by this class. */
class DependenciesFlowNode {
    val backstack = BackStack<NavTarget>(NavTarget.LicensesList)

    sealed interface NavTarget {
        data object LicensesList : NavTarget
        data class LicenseDetails(val license: DependencyLicenseItem) : NavTarget
    }

    class ResolveCallback1(val parent: DependenciesFlowNode)

    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?)
}
