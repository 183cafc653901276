package org.maplibre.compose.map

import io.element.android.features.preferences.impl.`PreferencesFlowNode$resolve$2`
import kotlin.jvm.internal.FunctionReferenceImpl

/** The push-history node's bound reference to its callback's onDone (a free name beside MapRuntime's own reference classes). */
class MapRuntimeBoundOfflineStorage(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val classId: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as `PreferencesFlowNode$resolve$2`).onDone()
}
