// Stand-in for Tink's PrimitiveRegistry and PrimitiveConstructor (the real ones keep the maps and
// the index private): the primitive constructors and wrappers registered by key class.
package com.google.crypto.tink.internal

public class PrimitiveConstructor<K : Any, P : Any>(public val keyClass: Class<K>, public val primitiveClass: Class<P>)

public class PrimitiveRegistry(
    public val primitiveConstructorMap: Map<Any, Any> = emptyMap(),
    public val primitiveWrapperMap: Map<Any, Any> = emptyMap(),
) {
    public data class PrimitiveConstructorIndex(val keyClass: Class<*>)
}
