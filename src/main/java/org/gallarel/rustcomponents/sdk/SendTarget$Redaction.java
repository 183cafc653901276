/*
 * Data-free SendTarget case, represented by its lone INSTANCE constant.
 */
package org.gallarel.rustcomponents.sdk;

public enum SendTarget$Redaction implements SendTarget {
    INSTANCE
}
