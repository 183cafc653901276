package io.element.android.libraries.htmlrenderer.api.ui

/** What the HTML blocks are drawn with. */
class RenderContext
