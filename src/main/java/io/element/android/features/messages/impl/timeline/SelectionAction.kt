/*
 * The two bulk selection actions: select every item, or clear all.
 */
package io.element.android.features.messages.impl.timeline

enum class SelectionAction { SelectAll, DeselectAll }
