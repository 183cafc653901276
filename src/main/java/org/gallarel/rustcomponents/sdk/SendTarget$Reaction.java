/*
 * SendTarget case carrying a reaction key string; the edit, event and redaction cases carry
 * nothing.
 */
package org.gallarel.rustcomponents.sdk;

public record SendTarget$Reaction(String key) implements SendTarget {
    public String getKey() {
        return key;
    }
}
