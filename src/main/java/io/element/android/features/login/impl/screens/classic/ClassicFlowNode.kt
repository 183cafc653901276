package io.element.android.features.login.impl.screens.classic

import io.element.android.features.login.impl.LoginFlowNode

/** A navigation node of the app; the graph keys its node factory by this class. */
class ClassicFlowNode(val callback: LoginFlowNode.ResolveCallback4) {
    class ResolveCallback1(val parent: ClassicFlowNode)
}
