package org.gallarel.rustcomponents.sdk

public enum class LatestEventValueLocalState { IS_SENDING, HAS_BEEN_SENT, CANNOT_BE_SENT }

/** The latest event of a room as the SDK reports it; [destroy] frees what it holds natively. */
public sealed class LatestEventValue {
    public object None : LatestEventValue()
    public class Local(public val timestamp: ULong, public val content: Any?, public val sender: String, public val profile: ProfileDetails, public val state: LatestEventValueLocalState) : LatestEventValue()
    public class Remote(public val timestamp: ULong, public val content: Any?, public val sender: String, public val profile: ProfileDetails, public val isOwn: Boolean) : LatestEventValue()
    public class RemoteInvite(public val inviter: String?, public val inviterProfile: ProfileDetails) : LatestEventValue()

    public fun destroy() {}
}
