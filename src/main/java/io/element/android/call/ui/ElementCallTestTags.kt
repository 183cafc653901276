package io.element.android.call.ui

/** The test tags of the call screen's developer options. */
object ElementCallTestTags
