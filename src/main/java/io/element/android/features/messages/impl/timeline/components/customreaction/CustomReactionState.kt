/*
 * The custom reaction picker's state: the selected emoji, or null when none is selected.
 */
package io.element.android.features.messages.impl.timeline.components.customreaction

class CustomReactionState(val selectedEmoji: String?)
