package org.gallarel.rustcomponents.sdk;

/** A result of the search service. */
public interface SearchServiceResult {
}
