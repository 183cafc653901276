package io.element.android.libraries.pushproviders.api

/** Where the push gateway is and the key it pushes to. */
public data class Config(val url: String, val pushKey: String)
