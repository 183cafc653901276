package io.element.android.features.enterprise.impl

/** Whether this build is the enterprise one: this build is not. */
class DefaultIsEnterpriseBuild {
    val isEnterpriseBuild: Boolean = false
}
