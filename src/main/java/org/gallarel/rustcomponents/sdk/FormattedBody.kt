/*
 * Holds a body string together with its MessageFormat.
 */
package org.gallarel.rustcomponents.sdk

data class FormattedBody(val format: MessageFormat, val body: String)
