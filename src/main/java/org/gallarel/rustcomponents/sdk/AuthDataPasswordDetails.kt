/*
 * Holds the identifier, password and session string that password authentication data carries.
 */
package org.gallarel.rustcomponents.sdk

data class AuthDataPasswordDetails(val identifier: String, val password: String, val session: String)
