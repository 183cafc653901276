package io.element.android.libraries.matrix.impl.permalink

import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder

/** Builds matrix.to links; a user id must look like `@name:server`. */
public class DefaultPermalinkBuilder : PermalinkBuilder {
    override fun permalinkForUser(userId: String): Result<String> = runCatching {
        require(userId.startsWith("@") && ':' in userId) { "Not a user id: $userId" }
        "https://matrix.to/#/$userId"
    }
}
