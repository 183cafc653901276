/*
 * Data-free SendTarget case; its single INSTANCE compares by identity.
 */
package org.gallarel.rustcomponents.sdk;

public enum SendTarget$Edit implements SendTarget {
    INSTANCE
}
