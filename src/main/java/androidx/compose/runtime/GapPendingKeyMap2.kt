package androidx.compose.runtime

import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import okhttp3.internal.http2.Http2ConnectionReaderRunnable

/**
 * The member scope of a type parameter's default type: the scopes of its upper bounds intersected
 * ([owner] is the lambda holder whose owner is the type parameter). A free name beside the runtime's own class.
 */
class GapPendingKeyMap2(val id: Int, private val owner: Any?) : () -> MemberScope {
    override fun invoke(): MemberScope {
        val parameter = (owner as Http2ConnectionReaderRunnable).owner as AbstractTypeParameterDescriptor
        return TypeIntersectionScope.create("Scope for type parameter " + parameter.name.asString(), parameter.upperBounds)
    }
}
