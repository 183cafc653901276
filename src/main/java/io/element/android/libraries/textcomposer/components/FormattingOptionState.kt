/*
 * Lists the three states a formatting button can show.
 */
package io.element.android.libraries.textcomposer.components

enum class FormattingOptionState { Default, Selected, Disabled }
