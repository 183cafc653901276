package org.gallarel.rustcomponents.sdk

/** Confirms that a login on another device may go on. */
public interface ContinuationMessageSender {
    public suspend fun confirm()
}
