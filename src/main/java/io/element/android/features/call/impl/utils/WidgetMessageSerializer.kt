package io.element.android.features.call.impl.utils

/** Built by the app graph from its dependencies. */
class WidgetMessageSerializer(json: Any?)
