/*
 * Wraps the status text shown for a user.
 */
package io.element.android.libraries.matrix.api.user

class DisplayedStatus(val text: String)
