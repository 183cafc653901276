package io.element.android.libraries.pushproviders.api

/** A push distributor app, named by its package ([value]). */
public data class Distributor(val value: String, val name: String)
