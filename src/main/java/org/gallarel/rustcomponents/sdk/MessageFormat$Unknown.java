/*
 * MessageFormat case that keeps any other format as its raw string.
 */
package org.gallarel.rustcomponents.sdk;

public record MessageFormat$Unknown(String format) implements MessageFormat {
    public String getFormat() {
        return format;
    }
}
