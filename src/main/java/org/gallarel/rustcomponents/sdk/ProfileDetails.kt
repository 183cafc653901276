/*
 * Sealed profile state with four cases. Ready and Error are plain classes rather than data
 * classes, so two instances with equal fields still compare unequal.
 */
package org.gallarel.rustcomponents.sdk

public sealed class ProfileDetails {
    public object Unavailable : ProfileDetails()
    public object Pending : ProfileDetails()
    public class Ready(public val displayName: String?, public val displayNameAmbiguous: Boolean, public val avatarUrl: String?) : ProfileDetails()
    public class Error(public val message: String) : ProfileDetails()
}
