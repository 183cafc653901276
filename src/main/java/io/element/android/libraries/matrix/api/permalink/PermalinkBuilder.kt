/*
 * Builds a user's permalink from a user id, returning the link or a failure in a Result.
 */
package io.element.android.libraries.matrix.api.permalink

public interface PermalinkBuilder {
    public fun permalinkForUser(userId: String): Result<String>
}
