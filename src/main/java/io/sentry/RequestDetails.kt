/*
 * Bundles many unrelated operations behind two untyped slots, url and headers. Each constructor
 * fills the slots with a different pair of collaborators, and each method casts the slots back to
 * the types it needs, so a method only works on an instance built with the matching pair;
 * otherwise the cast throws. Examples are a code-point trie whose nodes keep child maps in url and
 * an Emoji in headers, a level-filtered logger reading options from url and forwarding to headers,
 * and image, room, push and saved-state helpers that use the slots the same way. Only setAvatarUri
 * and put write the slots after construction.
 */
package io.sentry

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.concurrent.CloseBarrier
import androidx.savedstate.internal.AndroidSavedStateRegistryImpl as SavedStateRegistryImpl
import androidx.webkit.internal.AssetHelper
import androidx.work.Data
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId
import coil3.Extras
import coil3.Image
import coil3.getExtra
import coil3.compose.AsyncImagePainter
import coil3.compose.asPainter
import coil3.compose.useExistingImageAsPlaceholderKey
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowHardwareKey
import coil3.request.allowRgb565Key
import coil3.request.bitmapConfigKey
import coil3.request.transformationsKey
import coil3.size.Size
import coil3.target.GenericViewTarget
import coil3.target.Target
import coil3.util.HardwareBitmapService
import coil3.util.VALID_TRANSFORMATION_CONFIGS
import coil3.util.isHardware
import coil3.util.toImmutableMap
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.PrimitiveRegistry
import com.nobcomputer.chat.R
import com.sigpwned.emoji4j.core.GraphemeData
import com.sigpwned.emoji4j.core.grapheme.Emoji
import com.sigpwned.emoji4j.core.org.apache.commons.lang.IntHashMap
import io.element.android.compound.tokens.generated.compoundColorsDark
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.features.createroom.impl.configureroom.CreateRoomConfig
import io.element.android.features.createroom.impl.configureroom.JoinRuleItem
import io.element.android.features.createroom.impl.configureroom.RoomAddress
import io.element.android.features.createroom.impl.configureroom.RoomVisibilityState
import io.element.android.features.home.impl.filters.RoomListFilter
import io.element.android.features.home.impl.filters.selection.FilterSelectionState
import io.element.android.libraries.androidutils.file.safeDelete
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.network.HttpClientException
import io.element.android.libraries.matrix.api.roomlist.LatestEventValue
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.timeline.item.event.MembershipChange
import io.element.android.libraries.matrix.api.timeline.item.event.RoomMembershipContent
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.RoomInfoMapper
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProvider
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory
import io.element.android.libraries.pushproviders.api.Config
import io.element.android.libraries.pushproviders.api.Distributor
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import java.io.File
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import com.sigpwned.emoji4j.core.org.apache.commons.lang.IntHashMap.Entry
import io.element.android.libraries.matrix.impl.timeline.item.event.map
import okhttp3.RequestBuilder
import org.gallarel.rustcomponents.sdk.ContinuationMessageSender
import org.gallarel.rustcomponents.sdk.HttpClient
import org.gallarel.rustcomponents.sdk.HttpClientException as RustHttpClientException
import org.gallarel.rustcomponents.sdk.HttpSettings
import org.gallarel.rustcomponents.sdk.LatestEventValue as RustLatestEventValue
import org.gallarel.rustcomponents.sdk.LatestEventValueLocalState
import org.gallarel.rustcomponents.sdk.RequestConfig
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.WidgetDriver
import org.unifiedpush.android.connector.UnifiedPush
import org.unifiedpush.android.connector.keys.DefaultKeyManager
import timber.log.Timber

/**
 * Implements both the image Target callbacks and ILogger, so one instance can be handed to an
 * image request or used as a gated logger, depending on what its slots hold.
 */
public class RequestDetails : Target, ILogger {
    /**
     * First slot. What it holds depends on the constructor, for example the IntHashMap of children
     * on a trie node, a SentryOptions for logging, or a MutableStateFlow of room configuration.
     */
    @JvmField
    public var url: Any? = null
    /**
     * Second slot, paired with url. For example it holds the Emoji stored at a trie node, the
     * wrapped ILogger, or the dispatcher that confirm switches to.
     */
    @JvmField
    public var headers: Any? = null

    /**
     * Leaves both slots null, so methods that cast a slot fail until it is assigned.
     */
    public constructor()
    /**
     * Stores the pair as given. For example, log expects a SentryOptions in url and an ILogger in
     * headers.
     */
    public constructor(url: Any?, headers: Any?) {
        this.url = url
        this.headers = headers
    }
    /**
     * Keeps the saved-state registry in url for performRestore and performSave, and puts a
     * CloseBarrier built on it in headers.
     */
    public constructor(impl: SavedStateRegistryImpl) {
        url = impl
        headers = CloseBarrier(impl)
    }
    /**
     * Copies both registry maps, so later registerPrimitiveConstructor calls change only this
     * instance's constructor map and never the registry's own maps.
     */
    public constructor(registry: PrimitiveRegistry) {
        headers = HashMap(registry.primitiveConstructorMap)
        url = HashMap(registry.primitiveWrapperMap)
    }
    /**
     * Stores the driver in url and the dispatcher in headers. confirm runs on whatever dispatcher
     * headers holds.
     */
    public constructor(widgetDriver: WidgetDriver, dispatcher: CoroutineDispatcher) {
        url = widgetDriver
        headers = dispatcher
    }
    /**
     * Picks the slot contents by a numeric kind. Any kind not listed leaves both slots null.
     */
    public constructor(type: Int) {
        when (type) {
            // Two empty maps; headers gets the map that registerPrimitiveConstructor adds to.
            7 -> {
                headers = HashMap<Any, Any>()
                url = HashMap<Any, Any>()
            }
            // An empty trie node with 20 buckets and a resize threshold of 15 (0.75 of 20). put
            // walks and fills nodes of this shape.
            8 -> {
                val intHashMap = IntHashMap()
                intHashMap.table = arrayOfNulls<Entry>(20)
                intHashMap.threshold = 15
                url = intHashMap
            }
            // url must be assigned before buildFilters runs, because buildFilters reads the
            // selected set back from it. With the set still empty, the flow starts with every
            // RoomListFilter entry marked false.
            10 -> {
                url = LinkedHashSet<RoomListFilter>()
                headers = MutableStateFlow(this.buildFilters())
            }
            // Holds the content mapper in url and the room-info mapper in headers, as create(Room)
            // reads them.
            19 -> {
                val api = FeedbackApi(9)
                val mapper = RoomInfoMapper()
                url = api
                headers = mapper
            }
            // Holds the buildAvatarColors result for the light palette in url and for the dark
            // palette in headers.
            21 -> {
                url = SentryUUID.buildAvatarColors(compoundColorsLight)
                headers = SentryUUID.buildAvatarColors(compoundColorsDark)
            }
            else -> {
                url = null
                headers = null
            }
        }
    }

    /**
     * Builds the filter-bar state. Each selected filter is marked true, and each unselected filter
     * is marked false unless a selected filter lists it as incompatible, in which case it is left
     * out. For example, if A is selected and lists B as incompatible, the result holds A=true and
     * every other entry except B as false.
     */
    public fun buildFilters(): Set<FilterSelectionState> {
        val filters = url as LinkedHashSet<RoomListFilter>
        val autoEnabledFilters =
            filters.map { FilterSelectionState(it, true) }
        // Subtracting from all enum entries gives the filters not chosen yet.
        val unselectedFilters = RoomListFilter.entries.toSet() - filters
        val incompatibleFilters = filters
            .flatMap { it.incompatibleFilters }
        // Drops unselected filters that clash with any selected one, so they are not offered at
        // all.
        val autoDisabledFilters = unselectedFilters - incompatibleFilters.toSet()
        val autoDisabledState =
            autoDisabledFilters.map { FilterSelectionState(it, false) }
        // Selected entries come first, because toSet keeps insertion order.
        return (autoEnabledFilters + autoDisabledState).toSet()
    }

    /**
     * Switches to the dispatcher in headers and calls the sender's confirm there; an exception
     * thrown by confirm comes back as a failed Result instead of propagating.
     */
    public suspend fun confirm(): Result<Unit> {
        return withContext(headers as CoroutineDispatcher) {
            runCatching {
                (url as ContinuationMessageSender).confirm()
            }
        }
    }

    /**
     * Locks on the headers object, the same lock that remove and tokenFor take, so the three calls
     * do not interleave on the shared map.
     */
    public fun contains(id: WorkGenerationalId): Boolean {
        return synchronized(headers!!) {
            ((url as Data.Builder).values).containsKey(id)
        }
    }

    /**
     * Reads room info and the latest event from the native room and maps them into a RoomSummary.
     * The native latest-event value is destroyed in the finally block whether the mapping succeeds
     * or throws.
     */
    public suspend fun create(rustRoom: Room): RoomSummary {
        val contentMapper = url as FeedbackApi
        val roomInfoMapper = headers as RoomInfoMapper
        val roomInfo = roomInfoMapper.map(rustRoom.roomInfo())
        val latestEvent = rustRoom.latestEvent()
        val latestEventValue = try {
            when (latestEvent) {
                is RustLatestEventValue.None -> LatestEventValue.None
                is RustLatestEventValue.Local -> {
                    // A local event in the second state is reported as a remote event sent by us
                    if (latestEvent.state.ordinal == 1) {
                        LatestEventValue.Remote(
                            latestEvent.timestamp.toLong(),
                            contentMapper.map(latestEvent.content),
                            latestEvent.sender,
                            latestEvent.profile.map(),
                            true,
                        )
                    } else {
                        // isSending is true only for the IS_SENDING state; any other local state
                        // maps to false.
                        LatestEventValue.Local(
                            latestEvent.timestamp.toLong(),
                            contentMapper.map(latestEvent.content),
                            latestEvent.sender,
                            latestEvent.profile.map(),
                            latestEvent.state == LatestEventValueLocalState.IS_SENDING,
                        )
                    }
                }
                is RustLatestEventValue.Remote -> LatestEventValue.Remote(
                    latestEvent.timestamp.toLong(),
                    contentMapper.map(latestEvent.content),
                    latestEvent.sender,
                    latestEvent.profile.map(),
                    latestEvent.isOwn,
                )
                is RustLatestEventValue.RemoteInvite -> {
                    // Invites carry the inviter's profile and id instead of event content.
                    val inviter = latestEvent.inviter
                    LatestEventValue.RoomInvite(latestEvent.inviterProfile.map(), inviter)
                }
            }
        } finally {
            // Running in finally releases the native value even when a mapper throws part way
            // through.
            try {
                latestEvent.destroy()
            } catch (e: Throwable) {
                // Failures while releasing the native value are ignored
            }
        }
        return RoomSummary(roomInfo, latestEventValue)
    }

    /**
     * Returns a path for a new .ogg recording under url/voice_recordings/<key hash>. It creates
     * the directories but not the file itself, and the random UUID name makes clashes between
     * calls unlikely.
     */
    public fun createFile(): File {
        val fileName = UUID.randomUUID().toString() + ".ogg"
        val directory = File(url as File, "voice_recordings")
        val key = headers as String
        // Subdirectory named after the MD5 of the key, or its hash code if hashing fails
        val keyHash = try {
            // Each of the 16 digest bytes becomes two hex digits, which are then lowercased,
            // giving a 32-character name. For example, a byte of -1 formats as FF and ends up as
            // ff.
            val digest = MessageDigest.getInstance("md5")
            digest.update(key.toByteArray(Charsets.UTF_8))
            digest.digest().joinToString("") { "%02X".format(it) }.lowercase(Locale.ROOT)
        } catch (e: Exception) {
            // The fallback name is the decimal hash code, which can start with a minus sign.
            key.hashCode().toString()
        }
        val file = File(directory, keyHash)
        // The result of mkdirs is not checked; the returned File points inside the directory
        // either way.
        file.mkdirs()
        return File(file, fileName)
    }

    /**
     * Saves the distributor and registers a new endpoint
     */
    public suspend fun execute(distributor: Distributor, clientSecret: String, endpoint: String?): Result<Unit> {
        // Saves the distributor and registers before waiting, so the handler can publish while the
        // timeout runs. The filter keeps only states carrying this client secret, and a failed
        // result from the first match is rethrown. If nothing matches within 30 seconds,
        // withTimeout throws, and runCatching returns that as a failed Result.
        val context = url as Context
        UnifiedPush.saveDistributor(context, distributor.value)
        UnifiedPush.register(context, clientSecret, endpoint, null, DefaultKeyManager(context))
        return runCatching {
            withTimeout(30.seconds) {
                (headers as EndpointRegistrationHandler).state
                    .filter { it.clientSecret == clientSecret }
                    .first().result.getOrThrow()
            }
        }
    }

    /**
     * Chooses the localized sentence for a membership change. memberIsYou comes from asking the
     * client whether the affected user is the current one, while senderIsYou is supplied by the
     * caller. Changes the member makes themselves, such as join, leave, knock, accept or reject,
     * test the member; changes made to someone, such as ban, kick, unban or revoke, test the
     * sender.
     */
    public fun format(
        content: RoomMembershipContent,
        senderDisambiguatedDisplayName: String,
        senderIsYou: Boolean,
    ): String? {
        val stringProvider = headers as AndroidStringProvider
        val memberIsYou = (url as RustMatrixClient).isMe(content.userId)
        // Falls back to the raw user id when no display name is set.
        val memberName = content.userDisplayName ?: content.userId.value
        // Blank reasons count as absent, so a reason of only spaces selects the wording without a
        // reason.
        val reason = content.reason?.takeIf { !it.isBlank() }
        return when (content.change) {
            // For join, leave, knock and knock-retracted by others, the text names the sender, not
            // memberName.
            MembershipChange.JOINED -> if (memberIsYou) {
                stringProvider.getString(R.string.state_event_room_join_by_you)
            } else {
                stringProvider.getString(R.string.state_event_room_join, senderDisambiguatedDisplayName)
            }
            MembershipChange.LEFT -> if (memberIsYou) {
                stringProvider.getString(R.string.state_event_room_leave_by_you)
            } else {
                stringProvider.getString(R.string.state_event_room_leave, senderDisambiguatedDisplayName)
            }
            // A kick that also bans uses the ban wording.
            MembershipChange.BANNED, MembershipChange.KICKED_AND_BANNED -> if (senderIsYou) {
                if (reason != null) {
                    stringProvider.getString(R.string.state_event_room_ban_by_you_with_reason, memberName, reason)
                } else {
                    stringProvider.getString(R.string.state_event_room_ban_by_you, memberName)
                }
            } else {
                if (reason != null) {
                    stringProvider.getString(R.string.state_event_room_ban_with_reason, senderDisambiguatedDisplayName, memberName, reason)
                } else {
                    stringProvider.getString(R.string.state_event_room_ban, senderDisambiguatedDisplayName, memberName)
                }
            }
            MembershipChange.UNBANNED -> if (senderIsYou) {
                stringProvider.getString(R.string.state_event_room_unban_by_you, memberName)
            } else {
                stringProvider.getString(R.string.state_event_room_unban, senderDisambiguatedDisplayName, memberName)
            }
            MembershipChange.KICKED -> if (senderIsYou) {
                if (reason != null) {
                    stringProvider.getString(R.string.state_event_room_remove_by_you_with_reason, memberName, reason)
                } else {
                    stringProvider.getString(R.string.state_event_room_remove_by_you, memberName)
                }
            } else {
                if (reason != null) {
                    stringProvider.getString(R.string.state_event_room_remove_with_reason, senderDisambiguatedDisplayName, memberName, reason)
                } else {
                    stringProvider.getString(R.string.state_event_room_remove, senderDisambiguatedDisplayName, memberName)
                }
            }
            // The sender check comes first; a third wording covers an invite between two other
            // users.
            MembershipChange.INVITED -> if (senderIsYou) {
                stringProvider.getString(R.string.state_event_room_invite_by_you, memberName)
            } else if (memberIsYou) {
                stringProvider.getString(R.string.state_event_room_invite_you, senderDisambiguatedDisplayName)
            } else {
                stringProvider.getString(R.string.state_event_room_invite, senderDisambiguatedDisplayName, memberName)
            }
            MembershipChange.INVITATION_ACCEPTED -> if (memberIsYou) {
                stringProvider.getString(R.string.state_event_room_invite_accepted_by_you)
            } else {
                stringProvider.getString(R.string.state_event_room_invite_accepted, memberName)
            }
            MembershipChange.INVITATION_REJECTED -> if (memberIsYou) {
                stringProvider.getString(R.string.state_event_room_reject_by_you)
            } else {
                stringProvider.getString(R.string.state_event_room_reject, memberName)
            }
            MembershipChange.INVITATION_REVOKED -> if (senderIsYou) {
                stringProvider.getString(R.string.state_event_room_third_party_revoked_invite_by_you, memberName)
            } else {
                stringProvider.getString(R.string.state_event_room_third_party_revoked_invite, senderDisambiguatedDisplayName, memberName)
            }
            MembershipChange.KNOCKED -> if (memberIsYou) {
                stringProvider.getString(R.string.state_event_room_knock_by_you)
            } else {
                stringProvider.getString(R.string.state_event_room_knock, senderDisambiguatedDisplayName)
            }
            MembershipChange.KNOCK_ACCEPTED -> if (senderIsYou) {
                stringProvider.getString(R.string.state_event_room_knock_accepted_by_you, memberName)
            } else {
                stringProvider.getString(R.string.state_event_room_knock_accepted, senderDisambiguatedDisplayName, memberName)
            }
            MembershipChange.KNOCK_RETRACTED -> if (memberIsYou) {
                stringProvider.getString(R.string.state_event_room_knock_retracted_by_you)
            } else {
                stringProvider.getString(R.string.state_event_room_knock_retracted, senderDisambiguatedDisplayName)
            }
            // Same order as for invites: sender first, then the current user as the one denied,
            // then two other users.
            MembershipChange.KNOCK_DENIED -> if (senderIsYou) {
                stringProvider.getString(R.string.state_event_room_knock_denied_by_you, memberName)
            } else if (memberIsYou) {
                stringProvider.getString(R.string.state_event_room_knock_denied_you, senderDisambiguatedDisplayName)
            } else {
                stringProvider.getString(R.string.state_event_room_knock_denied, senderDisambiguatedDisplayName, memberName)
            }
            // NONE still produces text, naming only the sender.
            MembershipChange.NONE -> if (senderIsYou) {
                stringProvider.getString(R.string.state_event_room_none_by_you)
            } else {
                stringProvider.getString(R.string.state_event_room_none, senderDisambiguatedDisplayName)
            }
            else -> {
                Timber.v("Filtering timeline item for room membership: $content")
                null
            }
        }
    }

    /**
     * The url parameter shadows the field, so the settings are read through this.url and the
     * request config from headers. The client built from them is closed by use once the call
     * returns.
     */
    public suspend fun getUrl(url: String): Result<ByteArray> {
        val result: Result<ByteArray> = try {
            Result.success(
                HttpClient.fromSettings(this.url as HttpSettings, headers as RequestConfig).use { client ->
                    client.getUrl(url)
                }
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so the coroutine still stops instead of returning a
            // failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            // An existing HttpClientException is kept as it is. The native GetUrl error is rebuilt
            // from its msg, and anything else from its message, with "Unknown error" when that
            // message is null.
            val mapped = exception as? HttpClientException
                ?: if (exception is RustHttpClientException.GetUrl) {
                    HttpClientException(exception.msg, exception)
                } else {
                    HttpClientException(exception.message ?: "Unknown error", exception)
                }
            return Result.failure(mapped)
        }
        return result
    }

    /**
     * A level passes only when debug is on and its ordinal is at least that of the configured
     * diagnostic level; a null level never passes. For example, with diagnostic level WARNING,
     * ERROR passes and INFO does not.
     */
    override fun isEnabled(sentryLevel: SentryLevel?): Boolean {
        val options = url as SentryOptions
        return sentryLevel != null && (options.isDebug && sentryLevel.ordinal >= options.diagnosticLevel.ordinal)
    }

    /**
     * Builds an intent for the action and, when asked, sets a package URI for the package name of
     * the context in url. The activity is started through the context held by the AssetHelper in
     * headers. The result is false only when no activity handles the intent; other exceptions
     * propagate.
     */
    public fun launchAction(action: String, usePackageUri: Boolean): Boolean {
        var intent = Intent()
        intent.setAction(action)
        if (usePackageUri) {
            // For a package named com.example.app, the data becomes package:com.example.app.
            val data = Uri.parse("package:" + (url as Context).packageName)
            intent.setData(data)
        }

        return try {
            (headers as AssetHelper).mContext
                .startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Cannot launch intent with action $action.")
            false
        }
    }

    /**
     * Forwards to the logger in headers only when isEnabled passes for the level. The other log
     * overloads below use the same gate.
     */
    public override fun log(sentryLevel: SentryLevel?, message: String?, vararg args: Any?) {
        val logger = headers as ILogger
        if (isEnabled(sentryLevel)) {
            logger.log(sentryLevel, message, *args)
        }
    }

    /**
     * Errors are ignored here; of the Target callbacks, only onStart changes painter state.
     */
    public override fun onError(image: Image?) {
    }

    /**
     * Sets the painter state to Loading. When the placeholder is null and the request sets
     * useExistingImageAsPlaceholderKey, the painter already shown is reused, so the previous image
     * stays visible while loading. If neither gives a painter, Loading carries null.
     */
    public override fun onStart(placeholder: Image?) {
        val request = url as ImageRequest
        val painterState = headers as AsyncImagePainter
        var painter = placeholder?.asPainter(request.context)
        if (painter == null && request.getExtra(useExistingImageAsPlaceholderKey)) {
            val existingPainter = painterState.painter
            if (existingPainter != null) {
                painter = existingPainter
            }
        }
        painterState.updateState(AsyncImagePainter.State.Loading(painter))
    }

    /**
     * Success is ignored here as well.
     */
    public override fun onSuccess(result: Image) {
    }

    /**
     * Builds decode Options for the request at the resolved size and corrects two extras. A bitmap
     * config that the transformations can't use, or a hardware config that fails the view check or
     * the main-thread check, is replaced by ARGB_8888.
     */
    public fun options(request: ImageRequest, size: Size): Options {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        var bitmapConfig = request.getExtra(bitmapConfigKey)
        val allowRgb565 = request.getExtra(allowRgb565Key)
        // With no transformations any config is accepted; otherwise the config must be one of
        // VALID_TRANSFORMATION_CONFIGS.
        val isValidForTransformations = request.getExtra(transformationsKey).isEmpty() ||
            VALID_TRANSFORMATION_CONFIGS.contains(request.getExtra(bitmapConfigKey))
        // Non-hardware configs pass at once. Hardware configs also need isConfigValidForHardware
        // and the service's main-thread allowance for this size.
        val isValidForHardware = !request.getExtra(bitmapConfigKey).isHardware ||
            (isConfigValidForHardware(request, request.getExtra(bitmapConfigKey)) &&
                (headers as HardwareBitmapService).allowHardwareMainThread(size))
        // Fall back to ARGB_8888 when the requested config can't be used
        if (!isValidForTransformations || !isValidForHardware) {
            bitmapConfig = Bitmap.Config.ARGB_8888
        }
        // RGB565 is kept only when requested, with no transformations, and with a config other
        // than ALPHA_8. For example, a request with one transformation gets false.
        val safeAllowRgb565 = allowRgb565 && request.getExtra(transformationsKey).isEmpty() &&
            bitmapConfig != Bitmap.Config.ALPHA_8
        // Request extras are added after the defaults, so a key set in both keeps the request's
        // value. Each of the two corrected keys is written only when its value differs from what
        // the request asked for.
        val extras = LinkedHashMap(request.defaults.extras.data + request.extras.data)
        if (bitmapConfig != request.getExtra(bitmapConfigKey)) {
            extras[bitmapConfigKey] = bitmapConfig
        }
        if (safeAllowRgb565 != request.getExtra(allowRgb565Key)) {
            extras[allowRgb565Key] = safeAllowRgb565
        }
        val newExtras = Extras(extras.toImmutableMap())

        return Options(
            context,
            size,
            scale,
            precision,
            request.diskCacheKey,
            fileSystem,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            newExtras,
        )
    }

    /**
     * Restores state once, before the owner reaches STARTED. It attaches the registry if needed,
     * stores the nested bundle found under the registry key (null when the bundle or the key is
     * absent) and marks the registry as restored. A second call throws, and so does any call at
     * STARTED or later.
     */
    public fun performRestore(savedState: Bundle?) {
        val impl = url as SavedStateRegistryImpl
        val owner = impl.owner
        if (!impl.attached) {
            impl.performAttach()
        }
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (!impl.isRestored) {
                impl.restoredState = (if (savedState != null
                    && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                ) savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                else null)
                impl.isRestored = true
                return
            }
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        throw IllegalStateException(
            "performRestore cannot be called when owner is " +
                    owner.lifecycle.currentState
        )
    }

    /**
     * Writes state into outBundle under the same key that performRestore reads. Restored state is
     * copied first, then each provider's bundle is put under the provider's key, replacing any
     * restored entry with that key. Nothing is written when the result is empty.
     */
    public fun performSave(outBundle: Bundle) {
        val savedState = url as SavedStateRegistryImpl
        val out = bundleOf()
        val restoredState = savedState.restoredState
        if (restoredState != null) {
            out.putAll(restoredState)
        }
        // Providers are iterated under the registry lock, so code taking the same lock cannot
        // change the map during the loop.
        synchronized(savedState.lock) {
            for ((key, value) in savedState.keyToProviders) {
                val providerState = value.saveState()
                out.putBundle(key, providerState)
            }
        }
        if (!out.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", out)
        }
    }

    /**
     * Reads the gateway and the endpoint stored under keys that end with the session's client
     * secret. For example, a secret abc reads PUSH_GATEWAYabc and UP_ENDPOINT_OR_TOKENabc. A
     * Config is returned only when both are present; otherwise the result is null.
     */
    public suspend fun provide(sessionId: SessionId): Config? {
        val sharedPreferences = (headers as SharedPreferencesUnifiedPushStore).sharedPreferences
        val clientSecret = (url as DefaultPushClientSecret).getSecretForUser(sessionId)
        val gateway = sharedPreferences.getString("PUSH_GATEWAY$clientSecret", null)
        if (gateway != null) {
            val endpoint = sharedPreferences.getString("UP_ENDPOINT_OR_TOKEN$clientSecret", null)
            if (endpoint != null) {
                return Config(gateway, endpoint)
            }
        }
        return null
    }

    /**
     * Each code point selects or creates one child node. The Emoji goes into the headers slot of
     * the node reached after the last code point, replacing any Emoji already there. An empty
     * array stores it on this node.
     */
    public fun put(codePoints: IntArray, emoji: Emoji) {
        // Walks the code point trie, adding missing child nodes on the way
        var node = this
        for (codePoint in codePoints) {
            val map = node.url as IntHashMap
            // Masking the sign bit keeps the bucket index non-negative. For example, code point
            // 0x1F600 (128512) in a 20-bucket table lands in bucket 128512 % 20 = 12.
            val hash = codePoint and 0x7fffffff
            var child: RequestDetails? = null
            // Bucket chains link through each entry's message field, and protocol holds the child
            // node.
            var entry = map.table[hash % map.table.size]
            while (entry != null) {
                if (entry.code == codePoint) {
                    child = entry.protocol as RequestDetails?
                    break
                }
                entry = entry.message as Entry?
            }
            if (child == null) {
                child = RequestDetails(8)
                var table = map.table
                var index = hash % table.size
                var existing = table[index]
                var replaced = false
                while (existing != null) {
                    if (existing.code == codePoint) {
                        existing.protocol = child
                        replaced = true
                        break
                    }
                    existing = existing.message as Entry?
                }
                if (!replaced) {
                    // The table grows once count reaches the threshold: 20 buckets become 41 with
                    // threshold 30, then 83 with threshold 62.
                    if (map.count >= map.threshold) {
                        // Grow and rehash the table
                        val oldTable = map.table
                        val newCapacity = oldTable.size * 2 + 1
                        val newTable = arrayOfNulls<Entry>(newCapacity)
                        map.threshold = (newCapacity * 0.75f).toInt()
                        map.table = newTable
                        // Each old entry is relinked at the head of its new bucket; the Entry
                        // objects themselves are reused.
                        for (i in oldTable.size - 1 downTo 0) {
                            var old = oldTable[i]
                            while (old != null) {
                                val next = old.message as Entry?
                                val newIndex = (old.code and 0x7fffffff) % newCapacity
                                old.message = newTable[newIndex]
                                newTable[newIndex] = old
                                old = next
                            }
                        }
                        // The index is recomputed because the capacity changed.
                        table = map.table
                        index = hash % table.size
                    }
                    // New entries are pushed at the head of their bucket chain.
                    table[index] = Entry(codePoint, child, table[index])
                    map.count++
                }
            }
            node = child
        }
        node.headers = emoji
    }

    /**
     * Stores the constructor under the index of its key class. Registering the very same instance
     * again returns without change. For any other object under an existing key class, the combined
     * condition is true and a GeneralSecurityException is thrown.
     */
    @Throws(GeneralSecurityException::class)
    public fun registerPrimitiveConstructor(primitiveConstructor: PrimitiveConstructor<*, *>) {
        val constructorMap = headers as HashMap<Any, Any>
        val keyClass = PrimitiveRegistry.PrimitiveConstructorIndex(primitiveConstructor.keyClass)
        if (constructorMap.containsKey(keyClass)) {
            val existingIndex: Any? = constructorMap[keyClass]
            if (!(existingIndex as PrimitiveConstructor<*, *>).equals(primitiveConstructor)
                || primitiveConstructor !==  existingIndex) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing " +
                            "object of type: " + keyClass
                )
            }
            return
        }
        constructorMap[keyClass] = primitiveConstructor
    }

    /**
     * Takes the same headers lock as contains and tokenFor.
     */
    public fun remove(id: WorkGenerationalId): StartStopToken? {
        return synchronized(headers!!) {
            (url as Data.Builder).remove(id)
        }
    }

    /**
     * Deletes the file behind the previous URI held in headers, then stores the new URI there only
     * when compareEnabled. The local url shadows the field, so the config flow is reached through
     * this.url. The config always gets the given uri's string, and a null uri clears the avatar.
     */
    public fun setAvatarUri(
        compareEnabled: Boolean,
        uri: Uri?,
    ) {
        var url = if (compareEnabled) uri else null
        // A null previous URI, or one without a path, deletes nothing.
        var fileUri = headers as Uri?
        fileUri?.path?.let { path ->
            File(path).safeDelete()
        }
        headers = url
        (this.url as MutableStateFlow<CreateRoomConfig>).update { config ->
            config.copy(avatarUri = uri?.toString())
        }
    }

    /**
     * Private items are wrapped as they are. Public ones also get an address filled in from the
     * current room name, using an empty name when none is set.
     */
    public fun setJoinRule(item: JoinRuleItem) {
        val flow = url as MutableStateFlow<CreateRoomConfig>
        flow.update { config ->
            val visibilityState = when (item) {
                is JoinRuleItem.PrivateVisibility -> RoomVisibilityState.Private(item)
                is JoinRuleItem.PublicVisibility -> RoomVisibilityState.Public(
                    RoomAddress.AutoFilled(
                        DefaultRoomAliasHelper.roomAliasNameFromRoomDisplayName(config.roomName ?: "")
                    ),
                    item,
                )
            }
            config.copy(visibilityState = visibilityState)
        }
    }

    /**
     * With a parent space and restrictions applied, visibility becomes private and restricted to
     * that space's id; otherwise the current visibility is kept. The parent space is replaced on
     * every call, also by null.
     */
    public fun setParentSpace(
        spaceRoom: SpaceRoom?,
        applyRestrictions: Boolean,
    ) {
        val flow = url as MutableStateFlow<CreateRoomConfig>
        flow.update { config ->
            val visibilityState = if (spaceRoom != null && applyRestrictions) {
                RoomVisibilityState.Private(
                    JoinRuleItem.PrivateVisibility.Restricted(spaceRoom.roomId)
                )
            } else {
                config.visibilityState
            }
            config.copy(visibilityState = visibilityState, parentSpace = spaceRoom)
        }
    }

    /**
     * Takes the same headers lock as contains and remove.
     */
    public fun tokenFor(id: WorkGenerationalId): StartStopToken {
        return synchronized(headers!!) {
            (url as Data.Builder).tokenFor(id)
        }
    }

    public fun updateOptions(options: Options): Options {
        // Fall back to ARGB_8888 when hardware bitmaps aren't allowed off the main thread
        if (options.getExtra(bitmapConfigKey).isHardware &&
            !(headers as HardwareBitmapService).allowHardwareWorkerThread()
        ) {
            // Only the bitmap config entry changes; every other extra and every option field is
            // carried over.
            val data = options.extras.data.toMutableMap()
            data[bitmapConfigKey] = Bitmap.Config.ARGB_8888
            val extras = Extras(data.toImmutableMap())

            return Options(
                options.context,
                options.size,
                options.scale,
                options.precision,
                options.diskCacheKey,
                options.fileSystem,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                options.networkCachePolicy,
                extras,
            )
        }
        // Options are returned as they are when the config is not hardware or worker-thread
        // hardware is allowed.
        return options
    }


    /**
     * Uses the same isEnabled gate as the vararg overload.
     */
    public fun log(sentryLevel: SentryLevel?, message: String?) {
        val logger = headers as ILogger
        if (isEnabled(sentryLevel)) {
            logger.log(sentryLevel, message)
        }
    }

    public override fun log(sentryLevel: SentryLevel?, message: String?, throwable: Throwable?) {
        val logger = headers as ILogger
        if (isEnabled(sentryLevel)) {
            logger.log(sentryLevel, message, throwable)
        }
    }

    public fun log(
        sentryLevel: SentryLevel?,
        format: String?,
        arg: Any?,
    ) {
        val logger = headers as ILogger
        if (isEnabled(sentryLevel)) {
            logger.log(sentryLevel, format, arg)
        }
    }


    public fun log(
        sentryLevel: SentryLevel?,
        format: String?,
        arg: Any?,
        arg2: Any?,
    ) {
        val logger = headers as ILogger
        if (isEnabled(sentryLevel)) {
            logger.log(sentryLevel, format, arg, arg2)
        }
    }

    /**
     * This is the throwable-first variant; it is forwarded with its arguments under the same gate.
     */
    public override fun log(
        sentryLevel: SentryLevel?,
        throwable: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        val logger = headers as ILogger
        if (isEnabled(sentryLevel)) {
            logger.log(sentryLevel, throwable, message, *args)
        }
    }

    /**
     * Builds a RequestBuilder for the room's live timeline. It pairs the preprocessor from url
     * with a new optimization config provider backed by the client's per-session preferences
     * store, looked up by its session id and coroutine scope.
     */
    public fun create(client: RustMatrixClient, room: JoinedRustRoom): RequestBuilder {
        val mediaPreProcessor = url as AndroidMediaPreProcessor
        val configProviderFactory = headers as DefaultMediaOptimizationConfigProviderFactory
        val optimizationConfigProvider = configProviderFactory.sessionPreferencesStoreFactory
            .get(client.sessionId, client.sessionCoroutineScope)
            .let { store ->
                DefaultMediaOptimizationConfigProvider(
                    store,
                    configProviderFactory.featureFlagService,
                )
            }
        return RequestBuilder(
            mediaPreProcessor,
            room,
            Timeline.Mode.Live,
            optimizationConfigProvider
        )
    }

    companion object {
        @JvmStatic
        fun findLifecycle(request: ImageRequest): Lifecycle? {
            val target = request.target
            var context: Context = if (target is GenericViewTarget<*>) {
                target.view.context
            } else {
                request.context
            }
            while (context !is LifecycleOwner) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            return (context as LifecycleOwner).lifecycle
        }

        @JvmStatic
        fun fromGraphemeData(graphemeData: GraphemeData): RequestDetails {
            val emojis = RequestDetails(8)
            for (entry in graphemeData.graphemes) {
                val type = entry.type
                val name = entry.name
                val codepointSequence = entry.canonicalCodePointSequence
                val emoji: Emoji
                if ("emoji" == type) {
                    emoji = Emoji(1, codepointSequence, name)
                } else if ("pictographic" == type) {
                    emoji = Emoji(2, codepointSequence, name)
                } else {
                    throw IllegalArgumentException("unrecognized grapheme entry type $type")
                }
                emojis.put(codepointSequence, emoji)
                for (alternativeCodepointSequence in entry.alternativeCodePointSequences) {
                    emojis.put(alternativeCodepointSequence, emoji)
                }
            }
            return emojis
        }

        @JvmStatic
        fun isConfigValidForHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (!config.isHardware) return true
            if (request.getExtra(allowHardwareKey)) {
                val target = request.target
                if (target !is GenericViewTarget<*>) return true
                val view = target.view
                if (!view.isAttachedToWindow || view.isHardwareAccelerated) return true
            }
            return false
        }
    }
}
