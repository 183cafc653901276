package io.element.android.libraries.dateformatter.impl

/** Built by the app graph from its dependencies; the formatters that follow the locale register in [listeners]. */
class DefaultLocaleChangeObserver(context: Any?) {
    @JvmField val listeners: MutableList<Any> = mutableListOf()
}
