/*
 * The default notification mode being edited, held as a String.
 */
package io.element.android.features.preferences.impl.notifications.edit

class EditDefaultNotificationSettingState(val mode: String)
