/*
 * Records that the user with userId now has the IdentityState changedTo.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_crypto.IdentityState

data class IdentityStatusChange(val userId: String, val changedTo: IdentityState)
