package org.gallarel.rustcomponents.sdk;

/** The result of fetching one notification: Ok or Error. */
public interface BatchNotificationResult {
}
