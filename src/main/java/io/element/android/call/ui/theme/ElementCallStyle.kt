package io.element.android.call.ui.theme

class ElementCallStyle(val name: String)
