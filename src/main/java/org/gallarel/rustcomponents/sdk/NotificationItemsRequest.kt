/*
 * Pairs one room id with the list of event ids to look up in it.
 */
package org.gallarel.rustcomponents.sdk

data class NotificationItemsRequest(val roomId: String, val eventIds: List<String>)
