/*
 * Only id and displayName are required; the alias defaults to null and membership to JOINED.
 */
package org.gallarel.rustcomponents.sdk

public class RoomInfo(
    public val id: String,
    public val displayName: String?,
    public val canonicalAlias: String? = null,
    public val membership: Membership = Membership.JOINED,
)
