package io.element.android.features.licenses.impl.model

/** A library the app depends on, with its licence. */
data class DependencyLicenseItem(val name: String, val license: String?)
