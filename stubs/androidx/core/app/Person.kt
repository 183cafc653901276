/*
 * Stand-in for AndroidX Core's Person and its Builder (served only as an AAR); the call stage
 * names the builder as a type only.
 */
package androidx.core.app

class Person {
    class Builder
}
