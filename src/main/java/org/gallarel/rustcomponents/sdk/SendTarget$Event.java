/*
 * Data-free SendTarget case; use INSTANCE, the enum's only value.
 */
package org.gallarel.rustcomponents.sdk;

public enum SendTarget$Event implements SendTarget {
    INSTANCE
}
