package org.gallarel.rustcomponents.sdk;

/** The format of a formatted body. */
public interface MessageFormat {
}
