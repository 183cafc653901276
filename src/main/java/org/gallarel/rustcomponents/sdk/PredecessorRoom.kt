/*
 * Data class wrapping one room id; two instances are equal when their ids match.
 */
package org.gallarel.rustcomponents.sdk

data class PredecessorRoom(val roomId: String)
