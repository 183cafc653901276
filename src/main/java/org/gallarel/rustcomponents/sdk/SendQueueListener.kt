/*
 * Receives each RoomSendQueueUpdate, called by uniffiCallbackInterfaceSendQueueListener after it
 * decodes the buffer.
 */
package org.gallarel.rustcomponents.sdk

interface SendQueueListener {
    fun onUpdate(update: RoomSendQueueUpdate)
}
