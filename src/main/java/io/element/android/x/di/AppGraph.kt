/*
 * Wires the application's dependency graph with Metro provider types: the Impl constructor creates
 * each application-wide binding as a provider built from providers assigned before it, and later
 * calls leave those fields unchanged. Bindings wrapped in DoubleCheck give one shared object per
 * graph, made on first read; the others leave creation to their factory on each invoke. Accessors
 * and inject overloads read these providers to supply the application, activities, receivers,
 * services and workers, and nodeFactories maps node classes to assisted factories. Impl also
 * builds a QR code login graph on request and nests per-session and per-room graphs that reuse its
 * providers.
 */
package io.element.android.x.di

import androidx.collection.internal.LockHolder
import androidx.compose.animation.TransformScopeImplHolder
import androidx.compose.runtime.internal.RememberEventDispatcherHolder
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import coil3.request.OneShotDisposable
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.LoadingRoomStateFlowFactory
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.analytics.impl.DefaultAnalyticsEntryPoint
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.callnative.impl.DefaultNativeCallHost
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.deactivation.impl.DefaultAccountDeactivationEntryPoint
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModePresenter
import io.element.android.features.home.impl.DefaultAnalyticsRoomListStateWatcher
import io.element.android.features.home.impl.DefaultHomeEntryPoint
import io.element.android.features.home.impl.DefaultInviteFriendsUseCase
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.invite.impl.DefaultSeenInvitesStore
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.features.joinroom.impl.di.DefaultJoinRoom
import io.element.android.features.joinroom.impl.di.JoinRoomPresenterFactory
import io.element.android.features.knockrequests.impl.DefaultKnockRequestsListEntryPoint
import io.element.android.features.knockrequests.impl.list.KnockRequestsListPresenter
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.leaveroom.impl.LeaveRoomPresenter
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootPresenter
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodePresenter
import io.element.android.features.location.impl.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.DefaultShareLocationEntryPoint
import io.element.android.features.location.impl.DefaultShowLocationEntryPoint
import io.element.android.features.location.impl.DefaultUserLocationStateFactory
import io.element.android.features.lockscreen.impl.DefaultDeviceUnlockEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.device.DeviceUnlockPresenter
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsPresenter
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinPresenter
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.DefaultEventContentValidationCache
import io.element.android.features.messages.impl.DefaultMarkAsFullyRead
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.RoomMemberProfilesCache
import io.element.android.features.messages.impl.RoomNamesCache
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.messages.impl.messagecomposer.DefaultMessageComposerContext
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimeline
import io.element.android.features.messages.impl.threads.list.DateFormatter as ThreadsDateFormatter
import io.element.android.features.messages.impl.threads.list.MessageSummaryFormatter
import io.element.android.features.messages.impl.threads.list.ThreadsListPresenter
import io.element.android.features.messages.impl.threads.list.TimelineItemContentFactory
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.DefaultTimelineSampleRenderer
import io.element.android.features.messages.impl.timeline.ReactionSummaryPresenter
import io.element.android.features.messages.impl.timeline.TimelineItemGrouper
import io.element.android.features.messages.impl.timeline.TimelineItemPresenterFactories
import io.element.android.features.messages.impl.timeline.TimelineProtectionPresenter
import io.element.android.features.poll.impl.DefaultCreatePollEntryPoint
import io.element.android.features.poll.impl.DefaultPollHistoryEntryPoint
import io.element.android.features.poll.impl.actions.DefaultEndPollAction
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.features.poll.impl.history.PollHistoryItemsFactory
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.DefaultClearCacheUseCase
import io.element.android.features.preferences.impl.about.AboutPresenter
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersPresenter
import io.element.android.features.preferences.impl.media.MediaPreviewConfigMigration
import io.element.android.features.preferences.impl.media.MediaSettingsPresenter
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyPresenter
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsPresenter
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsPresenter
import io.element.android.features.roomaliasresolver.impl.DefaultRoomAliasResolverEntryPoint
import io.element.android.features.roomcall.impl.RoomCallStatePresenter
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.roomdetails.impl.members.RoomMemberListPresenter
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.roomdirectory.impl.DefaultRoomDirectoryEntryPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.roommembermoderation.impl.RoomMemberModerationPresenter
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupRecoveryKeyEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupSetupEntryPoint
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyPresenter
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootPresenter
import io.element.android.features.securebackup.impl.root.SecureBackupRootPresenter
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.securityandprivacy.impl.SpaceSelectionStateHolder
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesPresenter
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint
import io.element.android.features.verifysession.impl.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.emoji.impl.recentemojis.DefaultAddRecentEmoji
import io.element.android.libraries.emoji.impl.recentemojis.DefaultGetRecentEmojis
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.matrix.api.media.ContentScannerService
import io.element.android.libraries.matrix.api.media.MatrixMediaLoader
import io.element.android.libraries.matrix.api.notificationsettings.NotificationSettingsService
import io.element.android.libraries.matrix.api.room.RoomMembershipObserver
import io.element.android.libraries.matrix.api.roomlist.RoomListService
import io.element.android.libraries.matrix.api.spaces.SpaceService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.search.RustMessageSearchService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaupload.impl.DefaultMediaSenderFactory
import io.element.android.libraries.mediaupload.impl.DefaultPicker
import io.element.android.libraries.mediaupload.impl.VideoCompressionPresetSelector
import io.element.android.libraries.mediaviewer.impl.DefaultFileViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.datasource.DefaultFocusedTimelineMediaGalleryDataSourceFactory
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.gallery.MediaItemPresenterFactories
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaFactory
import io.element.android.libraries.mediaviewer.impl.viewer.PagerKeysHandler
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.libraries.textcomposer.mentions.DefaultMentionSpanUpdater
import io.element.android.libraries.textcomposer.mentions.DefaultTextPillificator
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.troubleshoot.impl.DefaultNotificationTroubleShootEntryPoint
import io.element.android.libraries.troubleshoot.impl.DefaultPushHistoryEntryPoint
import io.element.android.libraries.voicerecorder.impl.DefaultVoiceRecorder
import okio.internal.`ResourceFileSystem$$ExternalSyntheticLambda0`
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.callnative.impl.DefaultElementCallControllers
import io.element.android.features.callnative.impl.DefaultNativeCallEntryPoint
import io.element.android.features.callnative.impl.DefaultNativeCallScreenHost
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.di.QrCodeLoginBindings
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.classic.root.RootNodeAssistedFactory
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.login.impl.screens.qrcode.confirmation.QrCodeConfirmationNode
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.migration.impl.DefaultAppMigrationRunner
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.DefaultSignedOutEntryPoint
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.accountselect.impl.AccountSelectPresenter
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.di.AppMatrixBindingContainer
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.search.RustSearchBackfillService
import io.element.android.libraries.matrix.impl.search.workmanager.DefaultSearchBackfillRequestBuilder
import io.element.android.libraries.matrix.impl.search.workmanager.SearchBackfillWorker
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushApiFactory
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushGatewayResolver
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushProvider
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.info.DefaultApplicationInfoLogger
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.FeedbackApi
import io.sentry.SamplingContext
import io.sentry.hints.SessionEndHint
import io.sentry.hints.SessionStartHint
import io.sentry.util.LoadClass
import java.io.File
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import okhttp3.DispatcherHolder
import okhttp3.RequestBuilderHolder
import org.maplibre.compose.map.MapStyleStateHolder

/**
 * AppGraph declares nothing in its body besides Impl, and Impl does not implement it; other code
 * names the app graph and the graphs inside it as AppGraph.Impl, AppGraph.Impl.SessionGraphImpl
 * and so on, as the room graph factory at the end of this file does.
 */
interface AppGraph {

/**
 * Kotlin's Deprecated with an empty message uses the default WARNING level, so code that names
 * Impl still compiles and only gets a deprecation warning.
 */
@Deprecated("")
class Impl(internal val contextInstance: ElementXApplication) : NodeFactoriesBindings {
    /**
     * Every lateinit var here is assigned during construction, either in init itself or in init7
     * or init8; reading one before that throws UninitializedPropertyAccessException, which is why
     * the order of assignments in init matters. The declared types are factory classes that this
     * graph also builds, with other arguments, for unrelated bindings, so the field name, not the
     * type, is what the rest of the graph goes by.
     */
    lateinit var accompanistPermissionStateProvider: DefaultMxcTools.MetroFactory

    lateinit var androidFileSizeFormatterProvider: DefaultScreenTracker.MetroFactory

    lateinit var androidLocalMediaActionsProvider: CommandParser.MetroFactory

    lateinit var androidPermissionActionsProvider: DefaultOAuthUrlParser.MetroFactory

    lateinit var appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory

    lateinit var bugReportPresenterProvider: RootPresenter.MetroFactory

    lateinit var chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory

    lateinit var defaultAccountSelectEntryPointProvider: DefaultShareEntryPoint.MetroFactory

    /**
     * DoubleCheck<*> hides the wrapped type from the compiler, so each reader casts .value; a
     * binding of the wrong type shows up as a ClassCastException at that cast. This one is
     * assigned in init8 over the analytics service and the app scope, and both node maps pass it
     * to their RootFlowNode and NotLoggedInFlowNode entries.
     */
    lateinit var defaultAnalyticsColdStartWatcherProvider: DoubleCheck<*>

    lateinit var defaultAppErrorStateServiceProvider: DoubleCheck<*>

    lateinit var defaultDateTimeObserverProvider: DoubleCheck<*>

    lateinit var defaultDurationFormatterProvider: DoubleCheck<*>

    lateinit var defaultEmojibaseProvider: DoubleCheck<*>

    lateinit var defaultFileContentReaderProvider: DefaultOAuthUrlParser.MetroFactory

    lateinit var defaultFileSaveProvider: DefaultScreenTracker.MetroFactory

    lateinit var defaultFileShareProvider: CommandParser.MetroFactory

    lateinit var defaultFolderExplorerProvider: SendQueues.MetroFactory

    lateinit var defaultLocalNetworkPermissionAdvisorProvider: LabsPresenter.MetroFactory

    lateinit var defaultNotifiableEventResolverProvider: DoubleCheck<*>

    lateinit var defaultNotificationConversationServiceProvider: DoubleCheck<*>

    lateinit var defaultOAuthActionFlowProvider: DoubleCheck<*>

    lateinit var defaultPermissionStateProvider: DoubleCheck<*>

    lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory

    lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory

    lateinit var defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory

    lateinit var defaultRoomSelectEntryPointProvider: DefaultMxcTools.MetroFactory

    /**
     * Set in init8 over an InstanceFactory of this very graph, so the session graph factory it
     * builds receives the app graph that created it. The OtherSessionVerificationNode,
     * OtherSessionIncomingVerificationNode and LoggedInAppScopeFlowNode entries of both node maps
     * take this provider.
     */
    lateinit var defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory

    lateinit var defaultSyncOnNotifiableEventProvider: AndroidMediaPreProcessor.MetroFactory

    lateinit var defaultViewFolderEntryPointProvider: DefaultShareEntryPoint.MetroFactory

    /**
     * The numbered InstanceFactory slots start as null and hold assisted presenter factories:
     * init8 fills factoryProvider2 through factoryProvider13, and the constructor fills
     * factoryProvider14 after init8 returns. An InstanceFactory returns its wrapped object on each
     * invoke, so every node factory built from a slot shares one assisted factory. For example,
     * factoryProvider10 wraps the SignedOutPresenter factory and feeds the SignedOutNode entry of
     * nodeFactories.
     */
    var factoryProvider10: InstanceFactory<*>? = null

    var factoryProvider11: InstanceFactory<*>? = null

    var factoryProvider12: InstanceFactory<*>? = null

    var factoryProvider13: InstanceFactory<*>? = null

    /**
     * Holds the permissions presenter factory; init8 passes the same InstanceFactory into the
     * notifications opt-in presenter factory and into the local network permission gate, so all
     * three share one assisted permissions factory.
     */
    var factoryProvider2: InstanceFactory<*>? = null

    var factoryProvider3: InstanceFactory<*>? = null

    var factoryProvider4: InstanceFactory<*>? = null

    var factoryProvider5: InstanceFactory<*>? = null

    var factoryProvider6: InstanceFactory<*>? = null

    var factoryProvider7: InstanceFactory<*>? = null

    var factoryProvider8: InstanceFactory<*>? = null

    var factoryProvider9: InstanceFactory<*>? = null

    lateinit var fileExtensionExtractorWithValidationProvider: DefaultMxcTools.MetroFactory

    lateinit var fullScreenIntentPermissionsPresenterProvider: DoubleCheck<*>

    /**
     * Holds INSTANCE$1 of the request config factory class, a different object from the INSTANCE
     * that provideRequestConfigProvider wraps; init8 assigns it and workerProviders passes it to
     * the search backfill worker's factory.
     */
    lateinit var provideLifecycleOwnerProvider: AppMatrixBindingContainer.ProvideRequestConfigMetroFactory

    /**
     * snackbarDispatcher() reads this DoubleCheck, so all callers share one dispatcher, made by
     * the binding container's factory on first read.
     */
    lateinit var providesSnackbarDispatcherProvider: DoubleCheck<*>

    /**
     * Set in init8 over the crash detection presenter, a rageshake-related factory, the app error
     * state service, analytics and SDK metadata; the RootFlowNode entry takes it. The QR code
     * login graph builds its own root presenter provider the same way, but over its own rageshake
     * availability binding.
     */
    lateinit var rootPresenterProvider: RootPresenter.MetroFactory

    /**
     * Assigned in init from the build meta, before init7 and init8 run; the pending intent
     * factory, the four notification action factories and inject(NotificationBroadcastReceiver)
     * read it, the last casting the result to NotificationActionIds.
     */
    lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory

    /**
     * Holds the same notification creator factory that init also keeps in a local: the message
     * notification creator gets the local, while the summary creator, the notification data
     * factory and the push service notification get this field, so all of them share one factory
     * object.
     */
    lateinit var defaultNotificationCreatorProvider: GlobalSearchPresenter.MetroFactory

    /**
     * One drawer manager for the graph: the call notification handler, the on-notifiable-event
     * receiver and inject(NotificationBroadcastReceiver) all go through this DoubleCheck, so they
     * act on the same manager.
     */
    lateinit var defaultNotificationDrawerManagerProvider: DoubleCheck<*>

    /**
     * One active call manager shared by the call controllers, the element call entry point, the
     * ElementCallActivity presenter factory and the injections of IncomingCallActivity and
     * DeclineCallBroadcastReceiver.
     */
    lateinit var defaultActiveCallManagerProvider: DoubleCheck<*>

    lateinit var defaultLanguageTagProvider: DefaultForwardEntryPoint.MetroFactory

    lateinit var defaultActiveRoomsHolderProvider: DoubleCheck<*>

    lateinit var defaultCallWidgetProvider: IntentResolver.MetroFactory

    lateinit var widgetMessageSerializerProvider: DefaultPermalinkSessionResolver.MetroFactory

    lateinit var defaultScreenTrackerProvider: DefaultScreenTracker.MetroFactory

    lateinit var elementXCallAnalyticsProvider: DoubleCheck<*>

    lateinit var defaultElementCallControllersProvider: DoubleCheck<*>

    /**
     * Not wrapped in DoubleCheck: the notification result processor holds this factory, and
     * inject(IncomingCallActivity) invokes it and casts the result to
     * DefaultElementCallEntryPoint.
     */
    lateinit var defaultElementCallEntryPointProvider: RootPresenter.MetroFactory

    lateinit var liveLocationSharingCoordinatorProvider: DoubleCheck<*>

    lateinit var pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory

    /**
     * Built in init over the session store and the session cache; in this graph
     * inject(PinUnlockActivity) passes it into the PIN unlock presenter factory.
     */
    lateinit var defaultLogoutUseCaseProvider: DefaultLogoutUseCase.MetroFactory

    lateinit var defaultOnNotifiableEventReceivedProvider: DefaultScreenTracker.MetroFactory

    lateinit var notificationClickHandlerProvider: DoubleCheck<*>

    lateinit var defaultFetchPushForegroundServiceManagerProvider: DoubleCheck<*>

    lateinit var providesPushDatabaseProvider: DoubleCheck<*>

    lateinit var defaultPushHistoryServiceProvider: IntentResolver.MetroFactory

    lateinit var fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory

    /**
     * One locale change observer shared by the date formatters built in init and the duration
     * formatter built in init7.
     */
    lateinit var defaultLocaleChangeObserverProvider: DoubleCheck<*>

    /**
     * These three fields share one factory type but hold three different objects of it,
     * INSTANCE$2, INSTANCE$1 and INSTANCE; the local date time binding takes the clock and time
     * zone ones, and init7's duration formatter takes the locale one.
     */
    lateinit var providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

    lateinit var providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

    lateinit var providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

    lateinit var localDateTimeProvider: DefaultScreenTracker.MetroFactory

    lateinit var defaultDateFormatterDayProvider: SendQueues.MetroFactory

    lateinit var defaultPushDataStoreProvider: IntentResolver.MetroFactory

    lateinit var defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

    /**
     * One user push store factory over the context and the data store factory; the notification
     * result processor, push handler, pusher subscriber, push service and the UnifiedPush
     * receiver's new gateway handler all share it.
     */
    lateinit var defaultUserPushStoreFactoryProvider: DoubleCheck<*>

    lateinit var defaultNotificationResultProcessorProvider: DoubleCheck<*>

    lateinit var diagnosticPushHandlerProvider: DoubleCheck<*>

    lateinit var dataStorePushClientSecretStoreProvider: DefaultEncoder.MetroFactory

    lateinit var defaultPushClientSecretProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

    lateinit var defaultPushHandlerProvider: DoubleCheck<*>

    /**
     * Retrofit factory over an OkHttp-based client and the JSON provider; it is not cached, so the
     * UnifiedPush API factory getter and inject(VectorUnifiedPushMessagingReceiver) invoke it each
     * time they build an API factory.
     */
    lateinit var retrofitFactoryProvider: SendQueues.MetroFactory

    lateinit var sharedPreferencesUnifiedPushStoreProvider: DefaultOnSharedData.MetroFactory

    lateinit var defaultPusherSubscriberProvider: DoubleCheck<*>

    lateinit var endpointRegistrationHandlerProvider: DoubleCheck<*>

    lateinit var defaultUnregisterUnifiedPushUseCaseProvider: DefaultDeclineInvite.MetroFactory

    /**
     * One push service over the gateway, stores, push providers, session observer and client
     * secret store; inject(VectorUnifiedPushMessagingReceiver) reads it as a PushService for the
     * removed gateway handler.
     */
    lateinit var defaultPushServiceProvider: DoubleCheck<*>

    lateinit var unifiedPushRemovedGatewayThrottlerProvider: DoubleCheck<*>

    lateinit var defaultApplicationInfoLoggerProvider: DefaultApplicationInfoLogger.MetroFactory

    lateinit var defaultPermalinkSessionResolverProvider: DefaultPermalinkSessionResolver.MetroFactory

    lateinit var defaultPermalinkParserProvider: DefaultMxcTools.MetroFactory

    lateinit var intentResolverProvider: IntentResolver.MetroFactory

    lateinit var defaultCacheServiceProvider: DoubleCheck<*>

    lateinit var rootNavStateFlowFactoryProvider: RootNavStateFlowFactory.MetroFactory

    lateinit var incomingVerificationRequestObserverProvider: DefaultLogoutUseCase.MetroFactory

    lateinit var analyticsOptInPresenterProvider: DefaultLogoutUseCase.MetroFactory

    lateinit var defaultSessionVerificationEntryPointProvider: DefaultFtueEntryPoint.MetroFactory

    lateinit var defaultSeenInvitesStoreFactoryProvider: DoubleCheck<*>

    lateinit var dependencyLicensesListPresenterProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

    lateinit var deviceUnlockCallbackHolderProvider: DoubleCheck<*>

    lateinit var defaultLoginEntryPointProvider: DefaultLoginEntryPoint.MetroFactory

    lateinit var accountProviderDataSourceProvider: DoubleCheck<*>

    /**
     * Built over the account provider data source and the app preferences store; init8's login
     * mode and login password presenters, and the QR code graph's copies of them, take it.
     */
    lateinit var saveAccountProviderToHistoryProvider: DatabaseSessionStore.MetroFactory

    lateinit var defaultElementClassicConnectionProvider: DoubleCheck<*>

    lateinit var classicFlowNodeHelperProvider: DatabaseSessionStore.MetroFactory

    lateinit var missingKeyBackupPresenterProvider: DefaultPermalinkSessionResolver.MetroFactory

    lateinit var defaultOnBoardingLogoResIdProvider: DefaultKnockRoom.MetroFactory

    lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory

    lateinit var noopExtraDeveloperOptionsRendererProvider: DefaultShareEntryPoint.MetroFactory

    lateinit var defaultSystemNotificationsEnabledProvider: DoubleCheck<*>

    lateinit var preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory

    lateinit var defaultBugReportAppNameProvider: DefaultShareEntryPoint.MetroFactory

    lateinit var defaultBugReporterUrlProvider: CommandParser.MetroFactory

    lateinit var defaultLogFolderProvider: DefaultLogoutUseCase.MetroFactory

    lateinit var defaultScreenshotHolderProvider: DoubleCheck<*>

    lateinit var rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory

    lateinit var defaultBugReporterProvider: DoubleCheck<*>

    lateinit var defaultBugReportEntryPointProvider: DefaultBugReportEntryPoint.MetroFactory

    lateinit var defaultRageShakeProvider: DoubleCheck<*>

    lateinit var preferencesRageshakeDataStoreProvider: DefaultOAuthUrlParser.MetroFactory

    lateinit var defaultMediaOptimizationConfigProviderFactoryProvider: DefaultScreenTracker.MetroFactory

    lateinit var defaultTemporaryUriDeleterProvider: DefaultKnockRoom.MetroFactory

    lateinit var androidMediaPreProcessorProvider: AndroidMediaPreProcessor.MetroFactory

    lateinit var defaultShareDataSenderProvider: IntentResolver.MetroFactory

    lateinit var defaultShareEntryPointProvider: DefaultShareEntryPoint.MetroFactory

    lateinit var defaultSignedOutEntryPointProvider: DefaultSignedOutEntryPoint.MetroFactory

    lateinit var defaultIncomingVerificationEntryPointProvider: DefaultShareEntryPoint.MetroFactory

    /**
     * One clipboard helper shared by the text file viewer, the view file presenter factories and
     * the app developer settings presenters of this graph and of the QR code graph.
     */
    lateinit var androidClipboardHelperProvider: DoubleCheck<*>

    lateinit var androidToastHelperProvider: VideoCompressor.MetroFactory

    lateinit var defaultTextFileViewerProvider: SendQueues.MetroFactory

    /**
     * Assigned in the constructor right after init8 returns, because its factory reads
     * loginModePresenterProvider, defaultAccountProviderAccessControlProvider and
     * localNetworkPermissionGateProvider, which init8 assigns; it holds the
     * ConfirmAccountProviderPresenter factory behind the ConfirmAccountProviderNode entry.
     */
    var factoryProvider14: InstanceFactory<*>? = null

    /**
     * Set in init8 from the enterprise build flag and the enterprise service; read by the confirm
     * account provider wiring, the onboarding presenter and the RootFlowNode entry.
     */
    internal lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory

    /**
     * Set in init8 from the local network permission advisor and the permissions presenter
     * factory; the login mode presenter and the confirm account provider wiring take it.
     */
    internal lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory

    /**
     * Set in init8; the onboarding, choose account provider, login with classic and confirm
     * account provider presenters are all built over this one login mode presenter factory.
     */
    internal lateinit var loginModePresenterProvider: IntentResolver.MetroFactory

    /**
     * The vals from here on have no initializer, so Kotlin requires init to assign each exactly
     * once and rejects a direct read in init before that. init7, init8 and getSetOfPushProvider
     * are methods, which that check does not cover: called too early, they would read these fields
     * as null.
     */
    internal val contextInstanceProvider: InstanceFactory<ElementXApplication>

    /**
     * One coroutine scope for the whole app, shared by the network monitor, session observer,
     * analytics, lock screen, notification and call services and the inject methods.
     */
    internal val providesAppCoroutineScopeProvider: DoubleCheck<*>

    internal val providesSharedPreferencesProvider: DoubleCheck<*>

    internal val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory

    internal val defaultNetworkMonitorProvider: DoubleCheck<*>

    /**
     * One CoroutineDispatchers for the graph; cacheCleaner(), the injections and the UnifiedPush
     * gateway resolver read its value directly.
     */
    internal val providesCoroutineDispatchersProvider: DoubleCheck<*>

    /**
     * The session store singleton read by most session-related bindings: the session observer, the
     * unused paths cleaner, the migrations, the authentication service, notification client and
     * renderer, push, bug reporting and the login presenters.
     */
    internal val databaseSessionStoreProvider: DoubleCheck<*>

    internal val defaultSessionObserverProvider: DoubleCheck<*>

    /**
     * One preferences data store factory; the announcement, feature flag, analytics, migration,
     * app preferences, lock screen, push, crash, rageshake and permissions stores are built over
     * it, and so is the session graph's live location store.
     */
    internal val defaultPreferencesDataStoreFactoryProvider: DoubleCheck<*>

    /**
     * Not wrapped in DoubleCheck; the build meta takes it in init, and init8 and the QR code graph
     * pass it to account provider access control.
     */
    internal val defaultIsEnterpriseBuildProvider: DefaultForwardEntryPoint.MetroFactory

    internal val providesBuildMetaProvider: DoubleCheck<*>

    internal val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory

    internal val defaultAppNavigationStateServiceProvider: DoubleCheck<*>

    /**
     * Cache directory straight from the context and left unwrapped; the sessions cache directory,
     * the log files remover, the matrix client factory, two migrations, the notification media
     * repo and cacheCleaner() each go through this factory.
     */
    internal val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory

    /**
     * Derived from the cache directory provider above, while the sessions files directory comes
     * from the context directly.
     */
    internal val providesSessionsCacheDirectoryProvider: AppBindingContainer.ProvidesSessionsCacheDirectoryMetroFactory

    internal val defaultAnnouncementServiceProvider: SendQueues.MetroFactory

    internal val providesSessionsFilesDirectoryProvider: AppBindingContainer.ProvidesSessionsFilesDirectoryMetroFactory

    internal val defaultLogFilesRemoverProvider: DefaultLogoutUseCase.MetroFactory

    internal val appMigration01Provider: DefaultOAuthRedirectUrlProvider.MetroFactory

    internal val sessionPathsFactoryProvider: DoubleCheck<*>

    internal val defaultUnusedSessionPathsCleanerProvider: RootNavStateFlowFactory.MetroFactory

    internal val defaultSessionPreferencesStoreFactoryProvider: DoubleCheck<*>

    internal val defaultJsonProvider: DoubleCheck<*>

    /**
     * The SDK metadata and the client builder further down use the same factory class with
     * different integer arguments; the user agent, bug reporter, application info logger and root
     * presenters take this one.
     */
    internal val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory

    internal val defaultUserAgentProvider: DoubleCheck<*>

    internal val provideHttpSettingsProvider: DoubleCheck<*>

    internal val provideRequestConfigProvider: DoubleCheck<*>

    /**
     * The RustHttpClient assisted factory built over HTTP settings and request config; the
     * enterprise service and the authentication service both take this single object.
     */
    internal val factoryProvider: InstanceFactory<*>

    /**
     * Left unwrapped, so enterpriseService() and the inject methods invoke the factory on each
     * read; the QR code graph builds its own enterprise service provider over a separate
     * RustHttpClient factory with the same inputs.
     */
    internal val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory

    /**
     * One feature flag service over a set of flag providers, the build meta and an extras set;
     * featureFlagService() and the activity injections read it.
     */
    internal val defaultFeatureFlagServiceProvider: DoubleCheck<*>

    internal val rustClientBuilderProvider: RustSdkMetadata.MetroFactory

    internal val defaultWorkManagerSchedulerProvider: DoubleCheck<*>

    internal val defaultSystemClockProvider: DefaultActiveRoomsHolder.MetroFactory

    internal val androidStringProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

    internal val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

    /**
     * Declared as DelegateFactory<Any> so that bindings can take it before its real factory
     * exists; the constructor creates it empty and sets its delegate as its last step.
     */
    internal val defaultGetDatabaseSizesUseCaseProvider: DelegateFactory<Any>

    /**
     * One analytics service; analyticsService(), the matrix client chain, the session cache,
     * notification, call and push bindings all read this DoubleCheck.
     */
    internal val defaultAnalyticsServiceProvider: DoubleCheck<*>

    /**
     * The authentication service singleton; the session cache, the migrations, the classic
     * connection, the login presenters and the QR code login manager are built over it.
     */
    internal val rustMatrixAuthenticationServiceProvider: DoubleCheck<*>

    internal val defaultAppMigrationRunnerProvider: DoubleCheck<*>

    /**
     * The session cache; the inject methods read its value as a MatrixClientProvider, so the
     * object it yields must implement that interface or those casts throw.
     */
    internal val matrixSessionCacheProvider: DoubleCheck<*>

    /**
     * Not cached: preferencesStore() and each inject that sets appPreferencesStore invoke this
     * factory per call.
     */
    internal val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory

    internal val dynamicHttpLoggingInterceptorProvider: DoubleCheck<*>

    /**
     * One OkHttp client, built from the user agent interceptor and the dynamic logging
     * interceptor, shared by the image loader, the Retrofit factory and the bug reporter.
     */
    internal val providesOkHttpClientProvider: DoubleCheck<*>

    /**
     * One image loader holder over the image loader factory and the session observer;
     * notification, call and navigation bindings take it.
     */
    internal val defaultImageLoaderHolderProvider: DoubleCheck<*>

    internal val defaultBuildVersionSdkIntProvider: DefaultActiveRoomsHolder.MetroFactory

    internal val defaultNotificationBitmapLoaderProvider: VideoCompressor.MetroFactory

    internal val defaultCurrentCallServiceProvider: DoubleCheck<*>

    internal val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory

    /**
     * The lock screen config factory's INSTANCE, which needs no inputs; the session graph's setup
     * PIN presenter invokes it directly.
     */
    internal val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

    internal val preferencesLockScreenStoreProvider: DefaultPermalinkSessionResolver.MetroFactory

    internal val aESEncryptionDecryptionServiceProvider: DefaultShareEntryPoint.MetroFactory

    /**
     * One key store secret key repository, shared by the biometric manager and the PIN code
     * manager.
     */
    internal val keyStoreSecretKeyRepositoryProvider: DoubleCheck<*>

    internal val defaultBiometricAuthenticatorManagerProvider: DoubleCheck<*>

    internal val defaultPinCodeManagerProvider: DoubleCheck<*>

    /**
     * One lock screen service over config, store, PIN manager, scope, session observer, foreground
     * state and biometric manager; lockScreenService(), nativeCallScreenHost() and the PIN unlock
     * activity read it.
     */
    internal val defaultLockScreenServiceProvider: DoubleCheck<*>

    internal val defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory

    internal val defaultNotificationDisplayerProvider: DefaultOnSharedData.MetroFactory

    /**
     * One notification channels object; the notification creator, the result processor and
     * inject-time call bindings rely on it.
     */
    internal val defaultNotificationChannelsProvider: DoubleCheck<*>

    internal val defaultIntentProvider: DefaultIntentProvider.MetroFactory

    /**
     * One date formatters object over the locale change observer; the day formatter and the four
     * other date formatter variants share it.
     */
    internal val dateFormattersProvider: DoubleCheck<*>

    /** The date formatter over its five formatters; the session graph hands on this same binding. */
    internal val defaultDateFormatterProvider: RootPresenter.MetroFactory

    init {
      // Comes first because nearly every binding below that needs the application takes this
      // InstanceFactory, and each invoke returns the ElementXApplication handed to the
      // constructor.
      contextInstanceProvider = InstanceFactory(contextInstance)
      // The scope factory's INSTANCE takes no inputs; the DoubleCheck makes the whole graph share
      // one CoroutineScope, created when any consumer first reads it.
      providesAppCoroutineScopeProvider = doubleCheck(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory.INSTANCE)
      // One shared preferences object over the context; the UnifiedPush store is the one binding
      // in this graph that reads it.
      providesSharedPreferencesProvider = doubleCheck(AppBindingContainer.ProvidesSharedPreferencesMetroFactory(contextInstanceProvider))
      // Left unwrapped; the active notifications binding, the notification displayer, the
      // notification channels, the active call manager, the system notifications check and init7's
      // full-screen intent presenter all take this factory.
      providesNotificationManagerCompatProvider = VideoCompressor.MetroFactory(contextInstanceProvider, 27)
      // One network monitor over the context and the app scope; the search backfill request
      // builder, the sync orchestrator, the pending notifications request builder and the fetch
      // pending notifications worker factory share it.
      defaultNetworkMonitorProvider = doubleCheck(DefaultOnSharedData.MetroFactory(contextInstanceProvider, providesAppCoroutineScopeProvider, 14))
      // Dispatchers come from the binding container's INSTANCE with no inputs; the DoubleCheck
      // gives every store and helper the same dispatchers object.
      providesCoroutineDispatchersProvider = doubleCheck(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory.INSTANCE)
      // The session database gets no field: the session store on the next line is its one
      // consumer, and the DoubleCheck keeps a single database behind that store.
      val sessionDatabaseProvider = doubleCheck(DefaultIntentProvider.MetroFactory(contextInstanceProvider, 3))
      // Must be assigned before the session observer, the paths cleaner, the migrations and the
      // authentication service, since each of their factories captures this field.
      databaseSessionStoreProvider = doubleCheck(DatabaseSessionStore.MetroFactory(sessionDatabaseProvider, providesCoroutineDispatchersProvider, 0))
      // Observes the session store on the app scope; the session preferences store factory, work
      // manager scheduler, analytics, image loader holder, lock screen service, drawer manager,
      // push service and seen invites store factory all depend on it.
      defaultSessionObserverProvider = doubleCheck(DefaultSessionObserver.MetroFactory(databaseSessionStoreProvider,
          providesAppCoroutineScopeProvider, providesCoroutineDispatchersProvider))
      defaultPreferencesDataStoreFactoryProvider = doubleCheck(VideoCompressor.MetroFactory(contextInstanceProvider, 26))
      // The enterprise build flag, not cached; the build meta takes it here, and init8 and the QR
      // code graph pass it on to account provider access control.
      defaultIsEnterpriseBuildProvider = DefaultForwardEntryPoint.MetroFactory(8)
      // The build type has no field: the build meta on the next line is its one consumer.
      val buildTypeProvider = doubleCheck(AppBindingContainer.ProvidesBuildTypeMetroFactory.INSTANCE)
      // Build meta from the context, the build type and the enterprise flag; the user agent,
      // feature flags, OAuth configuration, notification action IDs, bug reporting, push handling
      // and several presenters read this singleton, and buildMeta() returns it.
      providesBuildMetaProvider = doubleCheck(AppBindingContainer.ProvidesBuildMetaMetroFactory(contextInstanceProvider,
          buildTypeProvider, defaultIsEnterpriseBuildProvider))
      // Not cached; inject(LiveLocationSharingService) invokes it and casts the result to
      // DefaultAppForegroundStateService, while the navigation state service, sync orchestrator,
      // lock screen and call bindings hold the factory.
      providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(contextInstanceProvider, 7)
      // One navigation state service over the foreground state and the app scope; the analytics
      // provider set and the drawer manager take it.
      defaultAppNavigationStateServiceProvider = doubleCheck(SendQueues.MetroFactory(providesAppForegroundStateServiceProvider,
          providesAppCoroutineScopeProvider, 21))
      // The cache directory comes straight from the context; the sessions cache directory is
      // derived from it on the next line, whereas the sessions files directory below comes from
      // the context instead.
      providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(contextInstanceProvider)
      providesSessionsCacheDirectoryProvider = AppBindingContainer.ProvidesSessionsCacheDirectoryMetroFactory(providesCacheDirectoryProvider)
      // The announcement store feeds both the state and the service built on the next two lines;
      // only the service gets a field, which one migration and the RootFlowNode and
      // NotLoggedInFlowNode entries read.
      val announcementStoreProvider = DefaultPermalinkSessionResolver.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 1)
      val announcementStateProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(announcementStoreProvider, 1)
      defaultAnnouncementServiceProvider = SendQueues.MetroFactory(announcementStoreProvider, announcementStateProvider, 1)
      providesSessionsFilesDirectoryProvider = AppBindingContainer.ProvidesSessionsFilesDirectoryMetroFactory(contextInstanceProvider)
      // Takes the cache directory and the dispatchers; appMigration01 is built over it on the next
      // line, and the migrations set later adds a separate wrapper over this remover as well.
      defaultLogFilesRemoverProvider = DefaultLogoutUseCase.MetroFactory(providesCacheDirectoryProvider, providesCoroutineDispatchersProvider, 25)
      appMigration01Provider = DefaultOAuthRedirectUrlProvider.MetroFactory(defaultLogFilesRemoverProvider, 7)
      // One session paths factory over the sessions files and cache directories; the unused paths
      // cleaner and the authentication service share it.
      sessionPathsFactoryProvider = doubleCheck(DefaultScreenTracker.MetroFactory(providesSessionsFilesDirectoryProvider,
          providesSessionsCacheDirectoryProvider, 13))
      // Not cached; combines the session store, both session directories, the session paths
      // factory and the dispatchers, and is held by one migration and by the authentication
      // service.
      defaultUnusedSessionPathsCleanerProvider = RootNavStateFlowFactory.MetroFactory(databaseSessionStoreProvider,
          providesSessionsFilesDirectoryProvider, providesSessionsCacheDirectoryProvider,
          sessionPathsFactoryProvider, providesCoroutineDispatchersProvider)
      // One session preferences store factory over the context and the session observer; each
      // session graph calls get on it with its own session ID and session scope.
      defaultSessionPreferencesStoreFactoryProvider = doubleCheck(DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          defaultSessionObserverProvider, 24))
      // One JSON provider, needing no inputs; the enterprise service, the widget message
      // serializer, the Retrofit factory and the UnifiedPush receiver's parser read it.
      defaultJsonProvider = doubleCheck(DefaultShareEntryPoint.MetroFactory(23))
      rustSdkMetadataProvider = RustSdkMetadata.MetroFactory(0)
      // One user agent from the build meta and the SDK metadata; HTTP settings, the OkHttp user
      // agent interceptor, the bug reporter and the call screen presenter factory take it.
      defaultUserAgentProvider = doubleCheck(DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider,
          rustSdkMetadataProvider, 23))
      // A context-based binding with no field of its own; the HTTP settings on the next line
      // combine it with the user agent.
      val httpSettingsContextProvider = VideoCompressor.MetroFactory(contextInstanceProvider, 20)
      provideHttpSettingsProvider = doubleCheck(SendQueues.MetroFactory(defaultUserAgentProvider,
          httpSettingsContextProvider, 11))
      // One request config from the binding container's INSTANCE; the RustHttpClient factories and
      // the matrix client factory take it.
      provideRequestConfigProvider = doubleCheck(AppMatrixBindingContainer.ProvideRequestConfigMetroFactory.INSTANCE)
      // The RustHttpClient assisted factory over HTTP settings and request config; this single
      // object goes to both the enterprise service below and the authentication service.
      factoryProvider = RustHttpClient.Factory.Impl.create(ShareNode.MetroFactory.create(provideHttpSettingsProvider,
          provideRequestConfigProvider))
      // The enterprise service over the JSON provider, dispatchers and the HTTP client factory;
      // left unwrapped, so enterpriseService() and each injection go through its factory on every
      // read.
      defaultEnterpriseServiceProvider = DefaultDeclineInvite.MetroFactory.create(defaultJsonProvider,
          providesCoroutineDispatchersProvider, factoryProvider)
      // Sized for zero single providers and one collection provider, matching the one
      // addCollectionProvider call below; the feature flag service receives whatever collection
      // that provider yields as its set.
      val featureFlagProvidersBuilder = SetFactory.builder<Any>(0, 1)
      // A preferences-backed flag provider over the build meta and the data store factory; the
      // same factory class, with other arguments, builds the app preferences store later.
      val preferencesFeatureFlagProvider = DefaultScreenTracker.MetroFactory(providesBuildMetaProvider,
          defaultPreferencesDataStoreFactoryProvider, 8)
      // The cast only tells the compiler this factory yields a collection, which
      // addCollectionProvider requires; a different result would fail at runtime when the set is
      // assembled.
      featureFlagProvidersBuilder.addCollectionProvider(DefaultOAuthRedirectUrlProvider.MetroFactory(preferencesFeatureFlagProvider, 11) as Provider<Collection<Any>>)
      val featureFlagProviders = featureFlagProvidersBuilder.build()
      // A one-element set over a factory with no inputs, handed to the feature flag service
      // alongside the provider set built above.
      val featureFlagExtrasProvider = SetFactory.singleton(DefaultShareEntryPoint.MetroFactory(29))
      // One feature flag service over both sets and the build meta; featureFlagService() returns
      // it and many later bindings take this DoubleCheck.
      defaultFeatureFlagServiceProvider = doubleCheck(LabsPresenter.MetroFactory(featureFlagProviders,
          providesBuildMetaProvider, featureFlagExtrasProvider, 7))
      rustClientBuilderProvider = RustSdkMetadata.MetroFactory(1)
      // The work manager has no field; its one consumer is the scheduler on the next line, which
      // also follows sessions through the session observer.
      val workManagerProvider = doubleCheck(DefaultIntentProvider.MetroFactory(contextInstanceProvider, 6))
      // One work manager scheduler; the search backfill service, the Rust matrix client provider,
      // the push handler and one migration share it.
      defaultWorkManagerSchedulerProvider = doubleCheck(DatabaseSessionStore.MetroFactory(workManagerProvider,
          defaultSessionObserverProvider, 5))
      // The system clock, not cached; notification, call, push and date bindings take this
      // factory.
      defaultSystemClockProvider = DefaultActiveRoomsHolder.MetroFactory(2)
      // Resources from the context, with no field; the string provider built over them is read by
      // notifications, OAuth, call notifications, the app error state service and notification
      // injection.
      val resourcesProvider = AppBindingContainer.ProvidesResourcesMetroFactory(contextInstanceProvider)
      androidStringProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(resourcesProvider, 17)
      // The OAuth redirect URL provider over the string provider; the OAuth configuration and the
      // OAuth URL parser take it.
      defaultOAuthRedirectUrlProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0)
      // Analytics needs the database sizes use case, whose factory needs the session cache, whose
      // factory needs analytics. This placeholder breaks that loop: the analytics providers take
      // it now, the analytics service is built over them, the session cache over the analytics
      // service, and the placeholder gets its real factory over the session cache as the
      // constructor's last step. Nothing may invoke it in between.
      defaultGetDatabaseSizesUseCaseProvider = DelegateFactory()
      // A one-element analytics provider set over the context, build meta, the database sizes
      // placeholder and the navigation state service; holding the placeholder lets analytics be
      // built before the session cache exists.
      val analyticsProvidersProvider = SetFactory.singleton(IntentResolver.MetroFactory(contextInstanceProvider,
          providesBuildMetaProvider, defaultGetDatabaseSizesUseCaseProvider,
          defaultAppNavigationStateServiceProvider, 19, false))
      // The analytics store over the data store factory, with no field of its own.
      val analyticsStoreProvider = DefaultEncoder.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 7)
      val analyticsExtraProvider = DefaultMxcTools.MetroFactory(1)
      // One analytics service over the provider set, store, app scope, session observer and a
      // helper with no inputs; the matrix client chain, session cache, notifications, calls and
      // analyticsService() read it.
      defaultAnalyticsServiceProvider = doubleCheck(IntentResolver.MetroFactory(analyticsProvidersProvider, analyticsStoreProvider,
          providesAppCoroutineScopeProvider, defaultSessionObserverProvider, analyticsExtraProvider))
      // Three helpers with no inputs for the matrix client factory and the client; none gets a
      // field.
      val clientFactoryHelperProvider = DefaultMxcTools.MetroFactory(9)
      val clientFactoryOptionsProvider = DefaultForwardEntryPoint.MetroFactory(6)
      val matrixClientExtraProvider = DefaultMxcTools.MetroFactory(7)
      // Builds the search backfill chain bottom up: a request builder over the network monitor, an
      // assisted factory wrapping it, a service provider over that factory and the work manager
      // scheduler, and an assisted factory for the service. Each assisted factory sits in an
      // InstanceFactory, so one object is shared.
      val searchBackfillRequestBuilderProvider = SignedOutNode.MetroFactory(defaultNetworkMonitorProvider)
      val searchBackfillRequestBuilderFactory = InstanceFactory(DefaultSearchBackfillRequestBuilder.Factory.Impl(searchBackfillRequestBuilderProvider))
      val searchBackfillServiceProvider = ReportMessagePresenter.MetroFactory(searchBackfillRequestBuilderFactory,
          defaultWorkManagerSchedulerProvider)
      val searchBackfillServiceFactory = InstanceFactory(RustSearchBackfillService.Factory.Impl(searchBackfillServiceProvider))
      // The Rust matrix client provider combines the session store, scope, dispatchers, clock, a
      // helper, feature flags, analytics, the work manager scheduler and the search backfill
      // service factory; the next line wraps it in the RustMatrixClient assisted factory.
      val rustMatrixClientProvider = TransformScopeImplHolder(databaseSessionStoreProvider,
          providesAppCoroutineScopeProvider, providesCoroutineDispatchersProvider,
          defaultSystemClockProvider, matrixClientExtraProvider, defaultFeatureFlagServiceProvider,
          defaultAnalyticsServiceProvider, defaultWorkManagerSchedulerProvider, searchBackfillServiceFactory)
      // An InstanceFactory over the assisted factory, so the matrix client factory below gets the
      // same assisted factory object on every invoke.
      val rustMatrixClientFactory = InstanceFactory(RustMatrixClient.Factory.Impl(rustMatrixClientProvider))
      // The matrix client factory gathers the cache directory, scope, dispatchers, session store,
      // HTTP settings, request config, analytics, flags, client builder, two helpers and the
      // client assisted factory; it gets no field because the authentication service is its one
      // consumer.
      val matrixClientFactoryProvider = HomePresenter.MetroFactory(providesCacheDirectoryProvider, providesAppCoroutineScopeProvider,
          providesCoroutineDispatchersProvider, databaseSessionStoreProvider, provideHttpSettingsProvider,
          provideRequestConfigProvider, defaultAnalyticsServiceProvider, defaultFeatureFlagServiceProvider, rustClientBuilderProvider,
          clientFactoryHelperProvider, clientFactoryOptionsProvider, rustMatrixClientFactory)
      // Two helpers with no inputs and an OAuth configuration over the build meta and redirect URL
      // provider; all three feed the authentication service and nothing else.
      val authenticationExtraProvider = DefaultMxcTools.MetroFactory(3)
      val oAuthConfigurationProvider = DefaultScreenTracker.MetroFactory(providesBuildMetaProvider,
          defaultOAuthRedirectUrlProvider, 11)
      val authenticationOptionsProvider = DefaultForwardEntryPoint.MetroFactory(7)
      // One authentication service over session paths, dispatchers, the session store, the matrix
      // client factory, OAuth configuration, enterprise service, flags, the unused paths cleaner
      // and the HTTP client factory.
      rustMatrixAuthenticationServiceProvider = doubleCheck(DefaultPushService.MetroFactory(sessionPathsFactoryProvider,
          providesCoroutineDispatchersProvider, databaseSessionStoreProvider, matrixClientFactoryProvider, authenticationExtraProvider,
          oAuthConfigurationProvider, defaultEnterpriseServiceProvider, defaultFeatureFlagServiceProvider, authenticationOptionsProvider,
          defaultUnusedSessionPathsCleanerProvider, factoryProvider))
      // The migration store is handed to the runner, not to the migrations themselves.
      val migrationStoreProvider = DefaultPermalinkSessionResolver.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 23)
      // Sized for thirteen single providers and no collection providers, matching the thirteen
      // addProvider calls that follow; the runner receives the built set.
      val migrationsBuilder = SetFactory.builder<Any>(13, 0)
      migrationsBuilder.addProvider(CommandParser.MetroFactory(databaseSessionStoreProvider,
          providesCacheDirectoryProvider, providesSessionsCacheDirectoryProvider, 5))
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(defaultAnnouncementServiceProvider, 26))
      migrationsBuilder.addProvider(DefaultKnockRoom.MetroFactory(contextInstanceProvider, 16))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          providesSessionsFilesDirectoryProvider, 18))
      // appMigration01 is added as is, and the next call adds a second provider built over it, so
      // the set holds both.
      migrationsBuilder.addProvider(appMigration01Provider)
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(appMigration01Provider, 24))
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(defaultUnusedSessionPathsCleanerProvider, 28))
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(defaultLogFilesRemoverProvider, 25))
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(databaseSessionStoreProvider, 27))
      // Several migrations pair the session store with one other binding: the session preferences
      // store factory, the authentication service, the cache directory and the work manager
      // scheduler.
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          defaultSessionPreferencesStoreFactoryProvider, 17))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          rustMatrixAuthenticationServiceProvider, 20))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          providesCacheDirectoryProvider, 19))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          defaultWorkManagerSchedulerProvider, 21))
      val migrationsProvider = migrationsBuilder.build()
      // One migration runner over the migration store, the migrations set and the dispatchers; the
      // session cache depends on it and migrationEntryPoint() reads it.
      defaultAppMigrationRunnerProvider = doubleCheck(LabsPresenter.MetroFactory(migrationStoreProvider,
          migrationsProvider, providesCoroutineDispatchersProvider, 4))
      // The sync orchestrator's provider over foreground state, network monitor, dispatchers and
      // analytics is wrapped in an assisted factory on the next line, which the session cache
      // receives.
      val syncOrchestratorProvider = SyncOrchestrator.MetroFactory(providesAppForegroundStateServiceProvider,
          defaultNetworkMonitorProvider, providesCoroutineDispatchersProvider, defaultAnalyticsServiceProvider)
      val syncOrchestratorFactory = InstanceFactory(SyncOrchestrator.Factory.Impl(syncOrchestratorProvider))
      // One session cache over the authentication service, the sync orchestrator factory,
      // analytics and the migration runner; it is the last link of the analytics loop that the
      // database sizes placeholder closes.
      matrixSessionCacheProvider = doubleCheck(MatrixSessionCache.MetroFactory(rustMatrixAuthenticationServiceProvider,
          syncOrchestratorFactory, defaultAnalyticsServiceProvider, defaultAppMigrationRunnerProvider))
      // Not cached; the app preferences store over the build meta and the data store factory,
      // taken by the logging interceptor, notification channels, call bindings and account
      // provider bindings.
      defaultAppPreferencesStoreProvider = DefaultScreenTracker.MetroFactory(providesBuildMetaProvider,
          defaultPreferencesDataStoreFactoryProvider, 17)
      // The plain logging interceptor has no field; the dynamic interceptor on the next line wraps
      // it and also takes the app preferences store.
      val httpLoggingInterceptorProvider = doubleCheck(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory.INSTANCE)
      dynamicHttpLoggingInterceptorProvider = doubleCheck(DatabaseSessionStore.MetroFactory(defaultAppPreferencesStoreProvider,
          httpLoggingInterceptorProvider, 3))
      // The user agent interceptor over the user agent; with the dynamic logging interceptor it
      // builds the single OkHttp client.
      val userAgentInterceptorProvider = DefaultOAuthUrlParser.MetroFactory(defaultUserAgentProvider, 22)
      providesOkHttpClientProvider = doubleCheck(SendQueues.MetroFactory(userAgentInterceptorProvider,
          dynamicHttpLoggingInterceptorProvider, 17))
      // The image loader factory over the context and the OkHttp client has no field; the holder
      // built over it and the session observer is the shared singleton.
      val imageLoaderFactoryProvider = SendQueues.MetroFactory(contextInstanceProvider, providesOkHttpClientProvider, 12)
      defaultImageLoaderHolderProvider = doubleCheck(SendQueues.MetroFactory(imageLoaderFactoryProvider,
          defaultSessionObserverProvider, 13))
      // SDK version binding, not cached; the bitmap loader, file size formatter, permission
      // bindings, pending notifications request builder and workers read it.
      defaultBuildVersionSdkIntProvider = DefaultActiveRoomsHolder.MetroFactory(1)
      val notificationBitmapExtraProvider = DefaultMxcTools.MetroFactory(12)
      // The notification bitmap loader over the context, the SDK version and a helper with no
      // inputs; notifications, calls and the conversation service take it.
      defaultNotificationBitmapLoaderProvider = VideoCompressor.MetroFactory(contextInstanceProvider,
          defaultBuildVersionSdkIntProvider, notificationBitmapExtraProvider)
      // One current call service with no inputs, shared by the active call manager and the call
      // controllers.
      defaultCurrentCallServiceProvider = doubleCheck(DefaultForwardEntryPoint.MetroFactory(4))
      // Resolves call notification events from strings, foreground state and the session cache;
      // the call notification handler and init7's notifiable event resolver take it.
      defaultCallNotificationEventResolverProvider = CommandParser.MetroFactory(androidStringProvider,
          providesAppForegroundStateServiceProvider, matrixSessionCacheProvider, 16)
      providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
      // The lock screen store over the data store factory, not cached; the biometric manager, PIN
      // code manager, lock screen service and session graph's setup biometric presenter take it.
      preferencesLockScreenStoreProvider = DefaultPermalinkSessionResolver.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 12)
      // The AES service is left unwrapped while the key store repository on the next line is a
      // singleton; both the biometric manager and the PIN code manager take each of them.
      aESEncryptionDecryptionServiceProvider = DefaultShareEntryPoint.MetroFactory(24)
      keyStoreSecretKeyRepositoryProvider = doubleCheck(DefaultShareEntryPoint.MetroFactory(25))
      // One biometric authenticator manager over the context, lock screen store and config, AES
      // service, key store repository and app scope.
      defaultBiometricAuthenticatorManagerProvider = doubleCheck(AndroidMediaPreProcessor.MetroFactory(contextInstanceProvider,
          preferencesLockScreenStoreProvider, providesLockScreenConfigProvider,
          aESEncryptionDecryptionServiceProvider, keyStoreSecretKeyRepositoryProvider,
          providesAppCoroutineScopeProvider))
      // One PIN code manager over the key repository, AES service and lock screen store; the lock
      // screen service, PIN unlock helper, setup PIN presenter and PinUnlockActivity's presenter
      // factory take it.
      defaultPinCodeManagerProvider = doubleCheck(CommandParser.MetroFactory(keyStoreSecretKeyRepositoryProvider,
          aESEncryptionDecryptionServiceProvider, preferencesLockScreenStoreProvider, 2))
      // One lock screen service; both the notification drawer manager and init7's conversation
      // service take it alongside the session observer.
      defaultLockScreenServiceProvider = doubleCheck(DefaultFtueService.MetroFactory(providesLockScreenConfigProvider,
          preferencesLockScreenStoreProvider, defaultPinCodeManagerProvider,
          providesAppCoroutineScopeProvider, defaultSessionObserverProvider,
          providesAppForegroundStateServiceProvider, defaultBiometricAuthenticatorManagerProvider))
      // Active notifications and the displayer on the next line both go through the notification
      // manager compat factory; neither is cached.
      defaultActiveNotificationsProvider = DefaultOAuthUrlParser.MetroFactory(providesNotificationManagerCompatProvider, 27)
      defaultNotificationDisplayerProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesNotificationManagerCompatProvider, 25)
      // One notification channels object over the compat manager, strings, context, enterprise
      // service, app preferences and dispatchers.
      defaultNotificationChannelsProvider = doubleCheck(AndroidMediaPreProcessor.MetroFactory(providesNotificationManagerCompatProvider,
          androidStringProvider, contextInstanceProvider, defaultEnterpriseServiceProvider,
          defaultAppPreferencesStoreProvider, providesCoroutineDispatchersProvider, 3))
      val intentExtraProvider = DefaultShareEntryPoint.MetroFactory(26)
      // The intent provider over the context and a helper with no inputs; the pending intent
      // factory and init7's conversation service take it.
      defaultIntentProvider = DefaultIntentProvider.MetroFactory(contextInstanceProvider, intentExtraProvider)
      notificationActionIdsProvider = DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 29)
      // The pending intent factory over context, intent provider, clock and action IDs has no
      // field; the notification creator is its one consumer.
      val pendingIntentFactoryProvider = IntentResolver.MetroFactory(contextInstanceProvider,
          defaultIntentProvider, defaultSystemClockProvider, notificationActionIdsProvider, 13, false)
      // Four action factories take identical inputs and differ only in their trailing integer; the
      // creator below receives them in the order 6, 7, 5, 8, with the bitmap loader between the
      // second and third.
      val firstActionFactoryProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 6)
      val secondActionFactoryProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 7)
      val thirdActionFactoryProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 5)
      val fourthActionFactoryProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 8)
      // The notification creator combines context, channels, strings, build meta, the pending
      // intent factory, the four action factories and the bitmap loader.
      val notificationCreatorProvider = GlobalSearchPresenter.MetroFactory(contextInstanceProvider,
          defaultNotificationChannelsProvider, androidStringProvider, providesBuildMetaProvider, pendingIntentFactoryProvider,
          firstActionFactoryProvider, secondActionFactoryProvider, defaultNotificationBitmapLoaderProvider,
          thirdActionFactoryProvider, fourthActionFactoryProvider)
      defaultNotificationCreatorProvider = notificationCreatorProvider
      // The notification client over the session store and the session cache, with no field; the
      // message notification creator takes it.
      val notificationClientProvider = DefaultScreenTracker.MetroFactory(databaseSessionStoreProvider,
          matrixSessionCacheProvider, 18)
      // The message notification creator over the bitmap loader, strings, the creator local and
      // the notification client.
      val messageNotificationCreatorProvider = IntentResolver.MetroFactory(defaultNotificationBitmapLoaderProvider,
          androidStringProvider, notificationCreatorProvider, notificationClientProvider, 12)
      val summaryNotificationCreatorProvider = DefaultScreenTracker.MetroFactory(androidStringProvider,
          defaultNotificationCreatorProvider, 19)
      // The notification data factory combines the creator with the message and summary creators
      // and active notifications; the renderer on the next line takes it with the displayer.
      val notificationDataFactoryProvider = IntentResolver.MetroFactory(defaultNotificationCreatorProvider,
          messageNotificationCreatorProvider, summaryNotificationCreatorProvider, defaultActiveNotificationsProvider)
      // The renderer also takes the enterprise service, session store and analytics; the drawer
      // manager is its one consumer.
      val notificationRendererProvider = RootPresenter.MetroFactory(defaultNotificationDisplayerProvider,
          notificationDataFactoryProvider, defaultEnterpriseServiceProvider, databaseSessionStoreProvider,
          defaultAnalyticsServiceProvider, 10)
      // One drawer manager over the displayer, renderer, navigation state, scope, session cache,
      // image loader holder, active notifications, lock screen service and session observer.
      defaultNotificationDrawerManagerProvider = doubleCheck(DefaultPushService.MetroFactory(defaultNotificationDisplayerProvider,
          notificationRendererProvider, defaultAppNavigationStateServiceProvider, providesAppCoroutineScopeProvider,
          matrixSessionCacheProvider, defaultImageLoaderHolderProvider, defaultActiveNotificationsProvider,
          defaultLockScreenServiceProvider, defaultSessionObserverProvider))
      // The call notification handler ties the session cache to the drawer manager and the call
      // event resolver; the active call manager below holds it.
      val callNotificationHandlerProvider = DefaultSessionObserver.MetroFactory(matrixSessionCacheProvider,
          defaultNotificationDrawerManagerProvider, defaultCallNotificationEventResolverProvider)
      // The call notification image factory over context, session cache, image loader holder and
      // bitmap loader; only the active call manager takes it.
      val callNotificationImageProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          matrixSessionCacheProvider, defaultImageLoaderHolderProvider,
          defaultNotificationBitmapLoaderProvider, 1)
      // One active call manager over context, scope, the call notification handler and image
      // factory, compat manager, session cache, current call service, foreground state, image
      // loader holder and clock.
      defaultActiveCallManagerProvider = doubleCheck(GlobalSearchPresenter.MetroFactory(contextInstanceProvider,
          providesAppCoroutineScopeProvider, callNotificationHandlerProvider, callNotificationImageProvider,
          providesNotificationManagerCompatProvider, matrixSessionCacheProvider, defaultCurrentCallServiceProvider,
          providesAppForegroundStateServiceProvider, defaultImageLoaderHolderProvider,
          defaultSystemClockProvider))
      // Language tag, not cached; the call screen presenter factory takes it.
      defaultLanguageTagProvider = DefaultForwardEntryPoint.MetroFactory(2)
      // One active rooms holder; the call widget, the share data sender and the notification
      // receiver handler read it.
      defaultActiveRoomsHolderProvider = doubleCheck(DefaultActiveRoomsHolder.MetroFactory(0))
      val callWidgetExtraProvider = DefaultForwardEntryPoint.MetroFactory(3)
      // Call widget settings over build meta, a helper and analytics; the call widget provider
      // combines them with the session cache, app preferences and active rooms.
      val callWidgetSettingsProvider = DefaultScreenTracker.MetroFactory(providesBuildMetaProvider,
          callWidgetExtraProvider, defaultAnalyticsServiceProvider)
      defaultCallWidgetProvider = IntentResolver.MetroFactory(matrixSessionCacheProvider,
          defaultAppPreferencesStoreProvider, callWidgetSettingsProvider, defaultActiveRoomsHolderProvider, 1)
      // The widget message serializer over the JSON provider; the call screen presenter factory
      // takes it.
      widgetMessageSerializerProvider = DefaultPermalinkSessionResolver.MetroFactory(defaultJsonProvider, 2)
      // Screen tracker over analytics and clock; the call screen presenter factory takes it.
      defaultScreenTrackerProvider = DefaultScreenTracker.MetroFactory(defaultAnalyticsServiceProvider,
          defaultSystemClockProvider, 0)
      // An empty plugin set, so the call analytics singleton is built with no plugins.
      val callAnalyticsPluginsProvider = SetFactory.empty<Any>()
      elementXCallAnalyticsProvider = doubleCheck(DefaultDeclineInvite.MetroFactory(providesAppCoroutineScopeProvider,
          defaultAnalyticsServiceProvider, callAnalyticsPluginsProvider, 1))
      // The call helper over dispatchers has no field; the call controllers take it.
      val callHelperProvider = DefaultOAuthUrlParser.MetroFactory(providesCoroutineDispatchersProvider, 17)
      // One call controllers object; nativeCallScreenHost() and the native call entry point read
      // it.
      defaultElementCallControllersProvider = doubleCheck(DefaultPushService.MetroFactory(contextInstanceProvider,
          matrixSessionCacheProvider, callHelperProvider, defaultCurrentCallServiceProvider,
          defaultActiveCallManagerProvider, providesAppForegroundStateServiceProvider,
          defaultAppPreferencesStoreProvider, defaultFeatureFlagServiceProvider, elementXCallAnalyticsProvider))
      // The native call entry point has no field: the element call entry point on the next line is
      // its one consumer.
      val nativeCallEntryPointProvider = DefaultNativeCallEntryPoint.MetroFactory(contextInstanceProvider,
          defaultElementCallControllersProvider, providesAppCoroutineScopeProvider)
      // The element call entry point over context, active call manager, native call entry point,
      // flags and app scope.
      defaultElementCallEntryPointProvider = RootPresenter.MetroFactory(contextInstanceProvider,
          defaultActiveCallManagerProvider, nativeCallEntryPointProvider, defaultFeatureFlagServiceProvider,
          providesAppCoroutineScopeProvider, 1)
      // One live location coordinator over context and clock; inject(LiveLocationSharingService)
      // reads it.
      liveLocationSharingCoordinatorProvider = doubleCheck(DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          defaultSystemClockProvider, 8))
      // PIN unlock helper over the biometric and PIN code managers; the PinUnlockActivity
      // presenter factory takes it.
      pinUnlockHelperProvider = DefaultLogoutUseCase.MetroFactory(defaultBiometricAuthenticatorManagerProvider,
          defaultPinCodeManagerProvider, 7)
      defaultLogoutUseCaseProvider = DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          matrixSessionCacheProvider, 0)
      // Over the drawer manager and the app scope; the notification result processor holds this
      // factory and inject(NotificationBroadcastReceiver) invokes it.
      defaultOnNotifiableEventReceivedProvider = DefaultScreenTracker.MetroFactory(defaultNotificationDrawerManagerProvider,
          providesAppCoroutineScopeProvider, 20)
      // One notification click handler with no inputs; inject(TestNotificationReceiver) reads it.
      notificationClickHandlerProvider = doubleCheck(DefaultMxcTools.MetroFactory(22))
      // One fetch push foreground service manager; the fetch pending notifications worker and the
      // UnifiedPush receiver share it.
      defaultFetchPushForegroundServiceManagerProvider = doubleCheck(DefaultIntentProvider.MetroFactory(contextInstanceProvider, 1))
      // One push database; push history and the push data store are both built over it.
      providesPushDatabaseProvider = doubleCheck(VideoCompressor.MetroFactory(contextInstanceProvider, 28))
      // Push history over push database, clock, dispatchers and context; the result processor,
      // push handler and fetch worker take it.
      defaultPushHistoryServiceProvider = IntentResolver.MetroFactory(providesPushDatabaseProvider,
          defaultSystemClockProvider, providesCoroutineDispatchersProvider, contextInstanceProvider, 10, false)
      // Fallback notification factory over the clock; the result processor and init7's notifiable
      // event resolver take it.
      fallbackNotificationFactoryProvider = DefaultOAuthUrlParser.MetroFactory(defaultSystemClockProvider, 28)
      defaultLocaleChangeObserverProvider = doubleCheck(VideoCompressor.MetroFactory(contextInstanceProvider, 2))
      providesTimezoneProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`
      providesLocaleProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`
      providesClockProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE
      // One date formatters object over the locale change observer; the four formatter variants
      // below and the day formatter share it.
      dateFormattersProvider = doubleCheck(DefaultOAuthRedirectUrlProvider.MetroFactory(defaultLocaleChangeObserverProvider, 10))
      // Local date time over the clock and the time zone factories, not cached.
      localDateTimeProvider = DefaultScreenTracker.MetroFactory(providesClockProvider, providesTimezoneProvider, 6)
      // The day formatter over local date time and date formatters; both the first variant and the
      // combined formatter take it.
      defaultDateFormatterDayProvider = SendQueues.MetroFactory(localDateTimeProvider, dateFormattersProvider, 10)
      // Four date formatter variants over local date time and the date formatters, the first and
      // second adding the string provider and the first also the day formatter.
      val firstDateFormatterProvider = DefaultPusherSubscriber.MetroFactory(androidStringProvider,
          localDateTimeProvider, dateFormattersProvider, defaultDateFormatterDayProvider, 5)
      val secondDateFormatterProvider = CommandParser.MetroFactory(androidStringProvider,
          localDateTimeProvider, dateFormattersProvider, 13)
      val thirdDateFormatterProvider = DefaultScreenTracker.MetroFactory(localDateTimeProvider,
          dateFormattersProvider, 3)
      val fourthDateFormatterProvider = DefaultScreenTracker.MetroFactory(localDateTimeProvider,
          dateFormattersProvider, 4)
      // The combined date formatter takes the variants in the order first, second, day, third,
      // fourth.
      val dateFormatterProvider = RootPresenter.MetroFactory(firstDateFormatterProvider, secondDateFormatterProvider,
          defaultDateFormatterDayProvider, thirdDateFormatterProvider, fourthDateFormatterProvider, 7)
      defaultDateFormatterProvider = dateFormatterProvider
      // Push data store over the push database, the combined date formatter, dispatchers and data
      // store factory; the battery optimization store, push data reader and push service take it.
      defaultPushDataStoreProvider = IntentResolver.MetroFactory(providesPushDatabaseProvider, dateFormatterProvider,
          providesCoroutineDispatchersProvider, defaultPreferencesDataStoreFactoryProvider, 14)
      defaultMutableBatteryOptimizationStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(defaultPushDataStoreProvider, 13)
      // One user push store factory over the context and the data store factory.
      defaultUserPushStoreFactoryProvider = doubleCheck(DefaultApplicationInfoLogger.MetroFactory(contextInstanceProvider,
          defaultPreferencesDataStoreFactoryProvider, 1))
      // The notification display helper over active notifications, displayer, context and strings,
      // used only by the result processor.
      val notificationDisplayHelperProvider = MatrixSessionCache.MetroFactory(defaultActiveNotificationsProvider,
          defaultNotificationDisplayerProvider, contextInstanceProvider, androidStringProvider)
      // One notification result processor over push history, the battery optimization store, the
      // fallback factory, the user push store factory, the display helper, the on-notifiable-event
      // receiver, the element call entry point, channels and scope.
      defaultNotificationResultProcessorProvider = doubleCheck(DefaultPushService.MetroFactory(defaultPushHistoryServiceProvider,
          defaultMutableBatteryOptimizationStoreProvider, fallbackNotificationFactoryProvider,
          defaultUserPushStoreFactoryProvider, notificationDisplayHelperProvider, defaultOnNotifiableEventReceivedProvider,
          defaultElementCallEntryPointProvider, defaultNotificationChannelsProvider,
          providesAppCoroutineScopeProvider))
      // One diagnostic push handler with no inputs; the push handler takes it.
      diagnosticPushHandlerProvider = doubleCheck(DefaultMxcTools.MetroFactory(21))
      dataStorePushClientSecretStoreProvider = DefaultEncoder.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 5)
      val pushClientSecretFactoryProvider = DefaultMxcTools.MetroFactory(24)
      // The push client secret over a helper and the client secret store, not cached; the push
      // handler, pusher subscriber and UnifiedPush bindings take it.
      defaultPushClientSecretProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(pushClientSecretFactoryProvider,
          dataStorePushClientSecretStoreProvider)
      // A push data store reader, with no field; the push handler takes it.
      val pushDataStoreReaderProvider = DefaultEncoder.MetroFactory(defaultPushDataStoreProvider, 1)
      // The pending notifications request builder over the SDK version, network monitor and flags,
      // wrapped in its assisted factory for the push handler.
      val syncPendingNotificationsRequestBuilderProvider = FtueFlowNode.MetroFactory(defaultBuildVersionSdkIntProvider,
          defaultNetworkMonitorProvider, defaultFeatureFlagServiceProvider)
      val syncPendingNotificationsRequestBuilderFactory =
        InstanceFactory(DefaultSyncPendingNotificationsRequestBuilder.Factory.Impl(syncPendingNotificationsRequestBuilderProvider))
      // One push handler over the data store reader, client secret, build meta, diagnostic
      // handler, push history, user push store factory, analytics, clock, work manager scheduler,
      // request builder factory, result processor and dispatchers.
      defaultPushHandlerProvider = doubleCheck(DefaultPushHandler.MetroFactory(pushDataStoreReaderProvider,
          defaultPushClientSecretProvider, providesBuildMetaProvider, diagnosticPushHandlerProvider,
          defaultPushHistoryServiceProvider, defaultUserPushStoreFactoryProvider,
          defaultAnalyticsServiceProvider, defaultSystemClockProvider, defaultWorkManagerSchedulerProvider,
          syncPendingNotificationsRequestBuilderFactory, defaultNotificationResultProcessorProvider, providesCoroutineDispatchersProvider))
      // Retrofit's client over the OkHttp singleton, with no field; the Retrofit factory on the
      // next line combines it with the JSON provider.
      val retrofitClientProvider = DefaultOAuthUrlParser.MetroFactory(providesOkHttpClientProvider, 21)
      retrofitFactoryProvider = SendQueues.MetroFactory(retrofitClientProvider, defaultJsonProvider, 16)
      // UnifiedPush store over context and shared preferences, not cached, so each invoke goes
      // through this factory.
      sharedPreferencesUnifiedPushStoreProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesSharedPreferencesProvider, 29)
      // One pusher subscriber over build meta, client secret, user push store factory and session
      // store.
      defaultPusherSubscriberProvider = doubleCheck(DefaultPusherSubscriber.MetroFactory(providesBuildMetaProvider,
          defaultPushClientSecretProvider, defaultUserPushStoreFactoryProvider, databaseSessionStoreProvider,
          0))
      // One endpoint registration handler with no inputs; the push provider set and the
      // UnifiedPush receiver read it.
      endpointRegistrationHandlerProvider = doubleCheck(DefaultMxcTools.MetroFactory(23))
      // The unregister use case over context, the UnifiedPush store and the pusher subscriber, not
      // cached.
      defaultUnregisterUnifiedPushUseCaseProvider = DefaultDeclineInvite.MetroFactory(contextInstanceProvider,
          sharedPreferencesUnifiedPushStoreProvider, defaultPusherSubscriberProvider, 17)
      // A Retrofit API, a gateway resolver over it and a push gateway over that, none with a
      // field; the push service takes the last.
      val retrofitApiProvider = DefaultEncoder.MetroFactory(retrofitFactoryProvider, 2)
      val gatewayResolverProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(retrofitApiProvider, 14)
      val pushGatewayProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(gatewayResolverProvider, 15)
      // Must run after the endpoint registration handler, client secret, UnifiedPush store and
      // unregister use case are assigned, because getSetOfPushProvider reads those fields.
      val setOfPushProvider: Provider<Set<UnifiedPushProvider>> = getSetOfPushProvider()
      val pushProviderStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultUserPushStoreFactoryProvider, 26)
      // The push service notification over enterprise service, notification creator, displayer and
      // session store, with no field.
      val pushServiceNotificationProvider = DefaultPusherSubscriber.MetroFactory(defaultEnterpriseServiceProvider,
          defaultNotificationCreatorProvider, defaultNotificationDisplayerProvider,
          databaseSessionStoreProvider, 8)
      // One push service over the push gateway, user push store factory, provider set, provider
      // store, session observer, client secret store, push data store, battery optimization store
      // and service notification.
      defaultPushServiceProvider = doubleCheck(DefaultPushService.MetroFactory(pushGatewayProvider,
          defaultUserPushStoreFactoryProvider, setOfPushProvider, pushProviderStoreProvider, defaultSessionObserverProvider,
          dataStorePushClientSecretStoreProvider, defaultPushDataStoreProvider,
          defaultMutableBatteryOptimizationStoreProvider, pushServiceNotificationProvider))
      // One removed gateway throttler over the app scope; the UnifiedPush receiver reads it.
      unifiedPushRemovedGatewayThrottlerProvider = doubleCheck(DefaultEncoder.MetroFactory(providesAppCoroutineScopeProvider, 4))
      // The application info logger over context and SDK metadata; inject(ElementXApplication) and
      // the bug reporter take it.
      defaultApplicationInfoLoggerProvider = DefaultApplicationInfoLogger.MetroFactory(contextInstanceProvider,
          rustSdkMetadataProvider, 0)
      // Permalink session resolver over the session cache; the RootFlowNode entries take it.
      defaultPermalinkSessionResolverProvider = DefaultPermalinkSessionResolver.MetroFactory(matrixSessionCacheProvider, 0)
      val permalinkConfigProvider = DefaultMxcTools.MetroFactory(4)
      // The permalink parser over a helper with no inputs; the intent resolver, init7's notifiable
      // event resolver and each room graph's HTML parser take it.
      defaultPermalinkParserProvider = DefaultMxcTools.MetroFactory(permalinkConfigProvider)
      val deepLinkParserProvider = DefaultShareEntryPoint.MetroFactory(27)
      val loginIntentResolverProvider = DefaultLoginEntryPoint.MetroFactory(1)
      val oAuthUrlParserProvider = DefaultOAuthUrlParser.MetroFactory(defaultOAuthRedirectUrlProvider, 0)
      val oAuthIntentResolverProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(oAuthUrlParserProvider, 12)
      val intentContextProvider = DefaultKnockRoom.MetroFactory(contextInstanceProvider, 23)
      // The intent resolver combines a deep link parser, login intent resolver, OAuth intent
      // resolver, the permalink parser and a context helper.
      intentResolverProvider = IntentResolver.MetroFactory(deepLinkParserProvider, loginIntentResolverProvider,
          oAuthIntentResolverProvider, defaultPermalinkParserProvider, intentContextProvider)
      // One cache service with no inputs; the root navigation state flow factory takes it.
      defaultCacheServiceProvider = doubleCheck(DefaultCacheService.MetroFactory(0))
      // Root navigation state over the session store, cache service, session cache, image loader
      // holder and session preferences store factory.
      rootNavStateFlowFactoryProvider = RootNavStateFlowFactory.MetroFactory(databaseSessionStoreProvider,
          defaultCacheServiceProvider, matrixSessionCacheProvider, defaultImageLoaderHolderProvider,
          defaultSessionPreferencesStoreFactoryProvider)
      // Observes incoming verification requests through the session cache and foreground state;
      // the RootFlowNode entries take it.
      incomingVerificationRequestObserverProvider = DefaultLogoutUseCase.MetroFactory(matrixSessionCacheProvider,
          providesAppForegroundStateServiceProvider, 1)
      analyticsOptInPresenterProvider = DefaultLogoutUseCase.MetroFactory(providesBuildMetaProvider,
          defaultAnalyticsServiceProvider, 2)
      defaultSessionVerificationEntryPointProvider = DefaultFtueEntryPoint.MetroFactory(1)
      // One seen invites store factory over the context and the session observer.
      defaultSeenInvitesStoreFactoryProvider = doubleCheck(DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          defaultSessionObserverProvider, 4))
      val dependencyLicensesProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesCoroutineDispatchersProvider, 6)
      // The licenses list presenter over a licenses source built from context and dispatchers; the
      // DependencyLicensesListNode entries take it.
      dependencyLicensesListPresenterProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(dependencyLicensesProvider, 3)
      deviceUnlockCallbackHolderProvider = doubleCheck(DefaultForwardEntryPoint.MetroFactory(21))
      defaultLoginEntryPointProvider = DefaultLoginEntryPoint.MetroFactory(0)
      // One account provider data source over enterprise service, app preferences and scope;
      // login, onboarding and the confirm account provider bindings share it.
      accountProviderDataSourceProvider = doubleCheck(CommandParser.MetroFactory(defaultEnterpriseServiceProvider,
          defaultAppPreferencesStoreProvider, providesAppCoroutineScopeProvider, 3))
      saveAccountProviderToHistoryProvider = DatabaseSessionStore.MetroFactory(accountProviderDataSourceProvider,
          defaultAppPreferencesStoreProvider, 1)
      // The classic connection combines a context helper, the app scope, the authentication
      // service, a client builder wrapper and dispatchers into one singleton.
      val classicConnectionContextProvider = DefaultKnockRoom.MetroFactory(contextInstanceProvider, 28)
      val classicClientBuilderProvider = DefaultScreenTracker.MetroFactory(rustClientBuilderProvider,
          providesCoroutineDispatchersProvider, 12)
      defaultElementClassicConnectionProvider = doubleCheck(RootPresenter.MetroFactory(classicConnectionContextProvider,
          providesAppCoroutineScopeProvider, rustMatrixAuthenticationServiceProvider, classicClientBuilderProvider,
          providesCoroutineDispatchersProvider))
      // Classic flow node helper over the classic connection and the session store; the
      // ClassicFlowNode entries take it.
      classicFlowNodeHelperProvider = DatabaseSessionStore.MetroFactory(defaultElementClassicConnectionProvider,
          databaseSessionStoreProvider, 2)
      // Missing key backup presenter over the build meta; the MissingKeyBackupNode entries take
      // it.
      missingKeyBackupPresenterProvider = DefaultPermalinkSessionResolver.MetroFactory(providesBuildMetaProvider, 14)
      defaultOnBoardingLogoResIdProvider = DefaultKnockRoom.MetroFactory(contextInstanceProvider, 9)
      defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory(1)
      noopExtraDeveloperOptionsRendererProvider = DefaultShareEntryPoint.MetroFactory(7)
      // One system notifications check over the compat manager.
      defaultSystemNotificationsEnabledProvider = doubleCheck(DefaultOAuthUrlParser.MetroFactory(providesNotificationManagerCompatProvider, 2))
      preferencesCrashDataStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 5)
      defaultBugReportAppNameProvider = DefaultShareEntryPoint.MetroFactory(8)
      // Built through the factory's create function rather than its constructor, over the bug
      // report app name, enterprise service and session store; init8's rageshake availability and
      // the bug reporter take it.
      defaultBugReporterUrlProvider = CommandParser.MetroFactory.create(defaultBugReportAppNameProvider,
          defaultEnterpriseServiceProvider, databaseSessionStoreProvider)
      // The log folder binding through create$1 over the enterprise service and the session store;
      // the bug reporter and init8's bug report presenter take it.
      defaultLogFolderProvider = DefaultLogoutUseCase.MetroFactory.`create$1`(defaultEnterpriseServiceProvider,
          databaseSessionStoreProvider)
      defaultScreenshotHolderProvider = doubleCheck(DefaultKnockRoom.MetroFactory(contextInstanceProvider, 20))
      rustTracingServiceProvider = DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 18)
      // One bug reporter over context, scope, screenshot holder, crash data store, dispatchers,
      // OkHttp, user agent, session store, build meta, reporter URL, SDK metadata, session cache,
      // log folder, tracing service and application info logger.
      defaultBugReporterProvider = doubleCheck(DefaultBugReporter.MetroFactory(contextInstanceProvider,
          providesAppCoroutineScopeProvider, defaultScreenshotHolderProvider, preferencesCrashDataStoreProvider,
          providesCoroutineDispatchersProvider, providesOkHttpClientProvider, defaultUserAgentProvider,
          databaseSessionStoreProvider, providesBuildMetaProvider, defaultBugReporterUrlProvider,
          rustSdkMetadataProvider, matrixSessionCacheProvider, defaultLogFolderProvider,
          rustTracingServiceProvider, defaultApplicationInfoLoggerProvider))
      defaultBugReportEntryPointProvider = DefaultBugReportEntryPoint.MetroFactory()
      defaultRageShakeProvider = doubleCheck(DefaultKnockRoom.MetroFactory(contextInstanceProvider, 19))
      preferencesRageshakeDataStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 6)
      // Media optimization config over the session preferences store factory and feature flags,
      // feeding the media sender and the share data sender.
      defaultMediaOptimizationConfigProviderFactoryProvider = DefaultScreenTracker.MetroFactory(defaultSessionPreferencesStoreFactoryProvider,
          defaultFeatureFlagServiceProvider, 16)
      defaultTemporaryUriDeleterProvider = DefaultKnockRoom.MetroFactory(contextInstanceProvider, 27)
      val imageCompressorProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          defaultBuildVersionSdkIntProvider, 23)
      val mediaFileHelperProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesCoroutineDispatchersProvider, 22)
      val videoCompressorProvider = VideoCompressor.MetroFactory(contextInstanceProvider, 0)
      // The media pre-processor over context, an image compressor, a media file helper, a video
      // compressor, dispatchers and the temporary URI deleter.
      androidMediaPreProcessorProvider = AndroidMediaPreProcessor.MetroFactory(contextInstanceProvider, imageCompressorProvider,
          mediaFileHelperProvider, videoCompressorProvider, providesCoroutineDispatchersProvider, defaultTemporaryUriDeleterProvider)
      val mediaSenderProvider = SendQueues.MetroFactory(androidMediaPreProcessorProvider,
          defaultMediaOptimizationConfigProviderFactoryProvider, 14)
      val shareDataContextProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesBuildMetaProvider, 0)
      // The share data sender over the media sender, media optimization config, active rooms and a
      // context helper; init8's share presenter takes it.
      defaultShareDataSenderProvider = IntentResolver.MetroFactory(mediaSenderProvider,
          defaultMediaOptimizationConfigProviderFactoryProvider, defaultActiveRoomsHolderProvider, shareDataContextProvider, 8,
          false)
      defaultShareEntryPointProvider = DefaultShareEntryPoint.MetroFactory(0)
      defaultSignedOutEntryPointProvider = DefaultSignedOutEntryPoint.MetroFactory()
      defaultIncomingVerificationEntryPointProvider = DefaultShareEntryPoint.MetroFactory(19)
      androidClipboardHelperProvider = doubleCheck(DefaultKnockRoom.MetroFactory(contextInstanceProvider, 26))
      androidToastHelperProvider = VideoCompressor.MetroFactory(contextInstanceProvider, 1)
      // Text file viewer over the clipboard and toast helpers; the FileViewerNode entries take it.
      defaultTextFileViewerProvider = SendQueues.MetroFactory(androidClipboardHelperProvider,
          androidToastHelperProvider, 8)
      // init7 must run before init8, because init8 reads fields that init7 assigns, such as the
      // file reader, file share, file save, permission and folder explorer providers.
      init7()
      init8()
      // Runs after init8 because this factory reads loginModePresenterProvider,
      // defaultAccountProviderAccessControlProvider and localNetworkPermissionGateProvider, which
      // init8 assigns.
      factoryProvider14 = ConfirmAccountProviderPresenter.Factory.Impl.create(RequestBuilderHolder.create(accountProviderDataSourceProvider,
          loginModePresenterProvider,
          DefaultPusherSubscriber.MetroFactory.create(rustMatrixAuthenticationServiceProvider,
              accountProviderDataSourceProvider, defaultAccountProviderAccessControlProvider,
              localNetworkPermissionGateProvider), defaultAppPreferencesStoreProvider,
          defaultEnterpriseServiceProvider))
      // Built over the session cache, which is assigned by now; handing it to the placeholder
      // closes the analytics, database sizes and session cache loop.
      val getDatabaseSizesUseCaseDelegate = DefaultOAuthUrlParser.MetroFactory(matrixSessionCacheProvider, 16)
      // The delegate factory was handed out earlier; its backing provider may only be set once.
      // From here on, every get() on the delegate forwards to this factory. It is not wrapped in
      // DoubleCheck, so each call builds a new use case.
      DelegateFactory.setDelegate(defaultGetDatabaseSizesUseCaseProvider, getDatabaseSizesUseCaseDelegate)
    }

        /**
         * Not stored: each read constructs a new DefaultAudioFocus around the application.
         */
        private val defaultAudioFocus: DefaultAudioFocus
            get() = DefaultAudioFocus(contextInstance)

        /**
         * A companion object may read Impl's private members, so these two functions are the way
         * in for code outside Impl; JvmStatic also exposes them as static methods on Impl.
         */
        companion object {
            /** The accessor through which the session graph's code reads the private audio focus getter. */
            @JvmStatic
            fun `_access$getDefaultAudioFocus`(impl: Impl): DefaultAudioFocus = impl.defaultAudioFocus

            /** The accessor through which the session graph's code reads the private UnifiedPush API factory getter. */
            @JvmStatic
            fun `_access$getDefaultUnifiedPushApiFactory`(impl: Impl): DefaultUnifiedPushApiFactory = impl.defaultUnifiedPushApiFactory
        }

        /**
         * Not stored: each read invokes the Retrofit factory provider, casts the result to
         * RetrofitFactory and wraps it in a new DefaultUnifiedPushApiFactory.
         */
        private val defaultUnifiedPushApiFactory: DefaultUnifiedPushApiFactory
            get() = DefaultUnifiedPushApiFactory(retrofitFactoryProvider.invoke() as RetrofitFactory)

        /**
         * Builds a one-element set holding the UnifiedPush provider's factory; init calls it once
         * and passes the result to the push service. It reads the endpoint registration handler,
         * client secret, UnifiedPush store and unregister use case fields, so it may only run
         * after init has assigned all four.
         */
        internal fun getSetOfPushProvider(): Provider<Set<UnifiedPushProvider>> {
            // Copies the field into a local; the context helper and the endpoint registration
            // factory below both take it.
            val contextInstanceProvider = contextInstanceProvider
            val contextFactory = DefaultEncoder.MetroFactory(contextInstanceProvider, 3)
            // Pairs the context with the endpoint registration handler.
            val endpointRegistrationFactory = DefaultScreenTracker.MetroFactory(
                contextInstanceProvider,
                endpointRegistrationHandlerProvider,
                23,
            )
            // Pairs the push client secret with the UnifiedPush store.
            val pushSecretStoreFactory = DefaultScreenTracker.MetroFactory(
                defaultPushClientSecretProvider,
                sharedPreferencesUnifiedPushStoreProvider,
                24,
            )
            // The unchecked cast gives the set the element type the push service expects; no check
            // of the elements happens at this point.
            return SetFactory.singleton(
                AndroidMediaPreProcessor.MetroFactory(
                    contextFactory,
                    endpointRegistrationFactory,
                    defaultUnregisterUnifiedPushUseCaseProvider,
                    defaultPushClientSecretProvider,
                    sharedPreferencesUnifiedPushStoreProvider,
                    pushSecretStoreFactory,
                    5,
                ),
            ) as Provider<Set<UnifiedPushProvider>>
        }

        // Creates the providers for file, permission and notification bindings.
        private fun init7() {
            // A view folder entry point with no inputs; both node maps pass it to their
            // BugReportFlowNode entry.
            defaultViewFolderEntryPointProvider = DefaultShareEntryPoint.MetroFactory(21)

            // Local copies of vals that the file factories below all take.
            val providesCoroutineDispatchersProvider = providesCoroutineDispatchersProvider

            // File content reader over the dispatchers; the view file presenter factories take it.
            defaultFileContentReaderProvider = DefaultOAuthUrlParser.MetroFactory(
                providesCoroutineDispatchersProvider,
                11,
            )

            val contextInstanceProvider = contextInstanceProvider

            // File save over context and dispatchers; the view file presenter factories take it.
            defaultFileSaveProvider = DefaultScreenTracker.MetroFactory(
                contextInstanceProvider,
                providesCoroutineDispatchersProvider,
                1,
            )

            // File share over context, dispatchers and build meta; the view file presenter
            // factories take it.
            defaultFileShareProvider = CommandParser.MetroFactory(
                contextInstanceProvider,
                providesCoroutineDispatchersProvider,
                providesBuildMetaProvider,
                12,
            )

            // File size formatter over context and SDK version; the folder explorer and the file
            // viewer presenter factories take it.
            androidFileSizeFormatterProvider = DefaultScreenTracker.MetroFactory(
                contextInstanceProvider,
                defaultBuildVersionSdkIntProvider,
                2,
            )

            // Folder explorer over the file size formatter and dispatchers; the view folder
            // presenter factories take it.
            defaultFolderExplorerProvider = SendQueues.MetroFactory(
                androidFileSizeFormatterProvider,
                providesCoroutineDispatchersProvider,
                9,
            )

            // Account select entry point with no inputs; the RootFlowNode entries take it.
            defaultAccountSelectEntryPointProvider = DefaultShareEntryPoint.MetroFactory(22)

            defaultDateTimeObserverProvider = doubleCheck(
                DefaultOAuthUrlParser.MetroFactory(contextInstanceProvider, 13)
            )

            // One duration formatter over the shared locale change observer and the locale
            // factory.
            defaultDurationFormatterProvider = doubleCheck(
                DefaultScreenTracker.MetroFactory(
                    defaultLocaleChangeObserverProvider,
                    providesLocaleProvider,
                    5,
                )
            )

            // The snackbar factory is passed as an object, with no constructor call or INSTANCE.
            providesSnackbarDispatcherProvider = doubleCheck(AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory)

            // One emoji base over context, dispatchers and the app scope.
            defaultEmojibaseProvider = doubleCheck(
                CommandParser.MetroFactory(
                    contextInstanceProvider,
                    providesCoroutineDispatchersProvider,
                    providesAppCoroutineScopeProvider,
                    14,
                )
            )

            val contextEncoderFactory = DefaultEncoder.MetroFactory(contextInstanceProvider, 9)

            // One full-screen intent permissions presenter over SDK version, a context helper,
            // build meta, compat manager and data store factory.
            fullScreenIntentPermissionsPresenterProvider = doubleCheck(
                RootPresenter.MetroFactory(
                    defaultBuildVersionSdkIntProvider,
                    contextEncoderFactory,
                    providesBuildMetaProvider,
                    providesNotificationManagerCompatProvider,
                    defaultPreferencesDataStoreFactoryProvider,
                    9,
                )
            )

            // Local media actions over context, dispatchers and build meta; the file viewer
            // presenter factories take it.
            androidLocalMediaActionsProvider = CommandParser.MetroFactory(
                contextInstanceProvider,
                providesCoroutineDispatchersProvider,
                providesBuildMetaProvider,
                15,
            )

            // Three helpers with no inputs; only the OAuth action flow is a singleton, and the
            // login mode presenter, RootFlowNode and LoginFlowNode entries share it.
            fileExtensionExtractorWithValidationProvider = DefaultMxcTools.MetroFactory(17)

            defaultOAuthActionFlowProvider = doubleCheck(DefaultMxcTools.MetroFactory(19))

            accompanistPermissionStateProvider = DefaultMxcTools.MetroFactory(20)

            // Permissions store over the data store factory; the permissions presenter factories
            // and permission state take it.
            defaultPermissionsStoreProvider = DefaultOAuthUrlParser.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                24,
            )

            // One permission state over context and the permissions store; the notifications
            // opt-in presenter and the local network permission advisor share it.
            defaultPermissionStateProvider = doubleCheck(
                SendQueues.MetroFactory(
                    contextInstanceProvider,
                    defaultPermissionsStoreProvider,
                    18,
                )
            )

            androidPermissionActionsProvider = DefaultOAuthUrlParser.MetroFactory(contextInstanceProvider, 25)

            // A dispatchers helper and a wrapper over it, used only by the advisor below.
            val dispatchersFactory = DefaultOAuthUrlParser.MetroFactory(providesCoroutineDispatchersProvider, 12)
            val dispatchersWrapperFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(dispatchersFactory, 9)

            // Local network permission advisor over that wrapper, permission state and SDK
            // version; init8's permission gate takes it.
            defaultLocalNetworkPermissionAdvisorProvider = LabsPresenter.MetroFactory(
                dispatchersWrapperFactory,
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
                10,
            )

            // The notification media repo assisted factory over the cache directory and a helper
            // with no inputs, wrapped once in an InstanceFactory.
            val notificationMediaRepoFactory = InstanceFactory(
                DefaultNotificationMediaRepo.Factory.Impl(
                    SignedOutNode.MetroFactory(
                        providesCacheDirectoryProvider,
                        DefaultMxcTools.MetroFactory(0),
                    )
                )
            )

            // One notifiable event resolver over strings, session cache, media repo factory,
            // context, permalink parser, call event resolver, fallback factory, flags and session
            // store; the fetch worker takes it.
            defaultNotifiableEventResolverProvider = doubleCheck(
                LoggedInPresenter.MetroFactory(
                    androidStringProvider,
                    matrixSessionCacheProvider,
                    notificationMediaRepoFactory,
                    contextInstanceProvider,
                    defaultPermalinkParserProvider,
                    defaultCallNotificationEventResolverProvider,
                    fallbackNotificationFactoryProvider,
                    defaultFeatureFlagServiceProvider,
                    databaseSessionStoreProvider,
                )
            )

            // One notification conversation service over context, intent provider, bitmap loader,
            // session cache, image loader holder, lock screen service, session observer and scope.
            defaultNotificationConversationServiceProvider = doubleCheck(
                SpacePresenter.MetroFactory(
                    contextInstanceProvider,
                    defaultIntentProvider,
                    defaultNotificationBitmapLoaderProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultLockScreenServiceProvider,
                    defaultSessionObserverProvider,
                    providesAppCoroutineScopeProvider,
                )
            )

            // A singleton over foreground state and clock, with no field; the
            // sync-on-notifiable-event binding is its one consumer.
            val singletonProvider = doubleCheck(
                DefaultScreenTracker.MetroFactory(
                    providesAppForegroundStateServiceProvider,
                    defaultSystemClockProvider,
                    21,
                )
            )

            // Sync-on-notifiable-event over session cache, flags, foreground state, dispatchers,
            // push history and that singleton; the fetch worker takes it.
            defaultSyncOnNotifiableEventProvider = AndroidMediaPreProcessor.MetroFactory(
                matrixSessionCacheProvider,
                defaultFeatureFlagServiceProvider,
                providesAppForegroundStateServiceProvider,
                providesCoroutineDispatchersProvider,
                defaultPushHistoryServiceProvider,
                singletonProvider,
                4,
            )

            // Room select entry point with no inputs; the ShareNode entries take it.
            defaultRoomSelectEntryPointProvider = DefaultMxcTools.MetroFactory(25)
        }

        // Wires the analytics, rageshake, login, share, room select and file viewer providers.
        private fun init8() {
            // One analytics cold start watcher over analytics and the app scope.
            defaultAnalyticsColdStartWatcherProvider = doubleCheck(
                DefaultScreenTracker.MetroFactory(defaultAnalyticsServiceProvider, providesAppCoroutineScopeProvider, 25)
            )
            // One app error state service over strings; both root presenters take it.
            defaultAppErrorStateServiceProvider = doubleCheck(DefaultEncoder.MetroFactory(androidStringProvider, 8))
            // Wraps this graph, still under construction, in an InstanceFactory; the session graph
            // factory receives the app graph itself.
            defaultSessionGraphFactoryProvider = DefaultSessionGraphFactory.MetroFactory(InstanceFactory(this))
            provideLifecycleOwnerProvider = AppMatrixBindingContainer.ProvideRequestConfigMetroFactory.`INSTANCE$1`
            // The permissions presenter factory is wrapped once in an InstanceFactory, stored in
            // factoryProvider2 and also passed to the notifications opt-in factory and the
            // permission gate.
            val permissionsPresenterFactory = FtueFlowNode.MetroFactory.create(
                defaultPermissionsStoreProvider,
                accompanistPermissionStateProvider,
                androidPermissionActionsProvider,
            )
            val permissionsPresenterFactoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(permissionsPresenterFactory))
            factoryProvider2 = permissionsPresenterFactoryProvider
            val notificationsOptInPresenterFactory = LoggedInEventProcessor.MetroFactory.create(
                permissionsPresenterFactoryProvider,
                providesAppCoroutineScopeProvider,
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
            )
            factoryProvider3 = InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterFactory))
            val accountSelectPresenterFactory = LoggedInAppScopeFlowNode.MetroFactory.create(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
            )
            factoryProvider4 = InstanceFactory(AccountSelectPresenter.Factory.Impl(accountSelectPresenterFactory))
            // The view file presenter over the file reader, share, save, clipboard and toast
            // providers that init7 and init assigned.
            val viewFilePresenterFactory = RoomFlowNode.MetroFactory.create(
                defaultFileContentReaderProvider,
                defaultFileShareProvider,
                defaultFileSaveProvider,
                androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
            factoryProvider5 = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenterFactory))
            // Rageshake availability over the bug reporter URL provider; the rageshake
            // preferences, crash detection and onboarding presenters take it.
            defaultRageshakeFeatureAvailabilityProvider = DefaultOAuthUrlParser.MetroFactory(defaultBugReporterUrlProvider, 4)
            defaultRageshakePreferencesPresenterProvider = LabsPresenter.MetroFactory.create(
                defaultRageShakeProvider,
                preferencesRageshakeDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
            )
            val crashDetectionPresenterFactory = CommandParser.MetroFactory.create(
                providesBuildMetaProvider,
                preferencesCrashDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
            )
            // Root presenter over crash detection, a rageshake factory over screenshot holder,
            // rageshake and its preferences presenter, the app error state service, analytics and
            // SDK metadata.
            rootPresenterProvider = RootPresenter.MetroFactory.create(
                crashDetectionPresenterFactory,
                CommandParser.MetroFactory.create(
                    defaultScreenshotHolderProvider,
                    defaultRageShakeProvider,
                    defaultRageshakePreferencesPresenterProvider,
                ),
                defaultAppErrorStateServiceProvider,
                defaultAnalyticsServiceProvider,
                rustSdkMetadataProvider,
            )
            defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultIsEnterpriseBuildProvider,
                defaultEnterpriseServiceProvider,
            )
            localNetworkPermissionGateProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultLocalNetworkPermissionAdvisorProvider,
                permissionsPresenterFactoryProvider,
            )
            // Login mode presenter over the OAuth action flow, authentication service, permission
            // gate and account provider history.
            loginModePresenterProvider = IntentResolver.MetroFactory.create(
                defaultOAuthActionFlowProvider,
                rustMatrixAuthenticationServiceProvider,
                localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
            )
            // The onboarding presenter combines build meta, enterprise service, access control,
            // rageshake availability, login mode, logo resource, session store and account
            // provider data source.
            val onBoardingPresenterFactory = TransformScopeImplHolder.create(
                providesBuildMetaProvider,
                defaultEnterpriseServiceProvider,
                defaultAccountProviderAccessControlProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                loginModePresenterProvider,
                defaultOnBoardingLogoResIdProvider,
                databaseSessionStoreProvider,
                accountProviderDataSourceProvider,
            )
            factoryProvider6 = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterFactory))
            // A wrapper over the log folder for the bug report presenter.
            val logFolderFactory = DefaultOAuthUrlParser.MetroFactory(defaultLogFolderProvider, 7)
            bugReportPresenterProvider = RootPresenter.MetroFactory.create(
                defaultBugReporterProvider,
                preferencesCrashDataStoreProvider,
                defaultScreenshotHolderProvider,
                logFolderFactory,
                providesAppCoroutineScopeProvider,
            )
            chooseAccountProviderPresenterProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultEnterpriseServiceProvider,
                loginModePresenterProvider,
            )
            val viewFolderPresenterFactory = ShareNode.MetroFactory.create(defaultFolderExplorerProvider, providesBuildMetaProvider)
            factoryProvider7 = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterFactory))
            val sharePresenterFactory = FtueFlowNode.MetroFactory.create(
                providesAppCoroutineScopeProvider,
                matrixSessionCacheProvider,
                defaultShareDataSenderProvider,
            )
            factoryProvider8 = InstanceFactory(SharePresenter.Factory.Impl(sharePresenterFactory))
            // Room select search data source factory over the dispatchers, wrapped in its assisted
            // factory for the room select presenter.
            val roomSelectSearchDataSourceFactory = SignedOutNode.MetroFactory(providesCoroutineDispatchersProvider)
            val roomSelectPresenterFactory = LogoutPresenter.MetroFactory.create(
                matrixSessionCacheProvider,
                databaseSessionStoreProvider,
                InstanceFactory(RoomSelectSearchDataSource.Factory.Impl(roomSelectSearchDataSourceFactory)),
            )
            factoryProvider9 = InstanceFactory(RoomSelectPresenter.Factory.Impl(roomSelectPresenterFactory))
            val signedOutPresenterFactory = SignedOutNode.MetroFactory(databaseSessionStoreProvider)
            factoryProvider10 = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterFactory))
            // Login with classic presenter over login mode, the classic connection, account
            // providers and build meta.
            val loginWithClassicPresenterFactory = SyncOrchestrator.MetroFactory.create(
                loginModePresenterProvider,
                defaultElementClassicConnectionProvider,
                accountProviderDataSourceProvider,
                providesBuildMetaProvider,
            )
            factoryProvider11 = InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterFactory))
            val loginPasswordPresenterFactory = FtueFlowNode.MetroFactory.create(
                rustMatrixAuthenticationServiceProvider,
                accountProviderDataSourceProvider,
                saveAccountProviderToHistoryProvider,
            )
            factoryProvider12 = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterFactory))
            // File viewer presenter over context, dispatchers, file size formatter, extension
            // extractor and local media actions.
            val fileViewerPresenterFactory = RoomFlowNode.MetroFactory.create(
                contextInstanceProvider,
                providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                fileExtensionExtractorWithValidationProvider,
                androidLocalMediaActionsProvider,
            )
            factoryProvider13 = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterFactory))
            // Developer settings presenter over flags, rageshake preferences, app preferences,
            // build meta, clipboard and toast helpers.
            appDeveloperSettingsPresenterProvider = NotificationTest.MetroFactory.create(
                defaultFeatureFlagServiceProvider,
                defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                providesBuildMetaProvider,
                androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
        }

        /**
         * Casts the analytics singleton; each call returns the same object.
         */
        fun analyticsService(): AnalyticsService {
            return defaultAnalyticsServiceProvider.value as AnalyticsService
        }

        /**
         * Casts the bug reporter singleton; a binding of another type throws ClassCastException
         * here.
         */
        fun bugReporter(): DefaultBugReporter {
            return defaultBugReporterProvider.value as DefaultBugReporter
        }

        fun buildMeta(): BuildMeta {
            return providesBuildMetaProvider.value as BuildMeta
        }

        /**
         * Builds a new cache cleaner per call over the shared scope and dispatchers and a cache
         * directory from the unwrapped factory.
         */
        fun cacheCleaner(): DefaultCacheCleaner {
            return DefaultCacheCleaner(
                providesAppCoroutineScopeProvider.value as CoroutineScope,
                providesCoroutineDispatchersProvider.value as CoroutineDispatchers,
                providesCacheDirectoryProvider.invoke() as File,
            )
        }

        // Builds the QR code login graph and wires its providers to the bindings of this graph.
        fun create(): QrCodeLoginGraph {
            // Each call builds a new QR code login graph with its own providers.
            val graph = QrCodeLoginGraphImpl()
            // Set first: the QR graph's node factories read appGraphImpl, a lateinit, for every
            // app-wide binding.
            graph.appGraphImpl = this
            // Each QR graph gets its own DoubleCheck, so two create() calls yield two separate
            // login managers over the same authentication service.
            graph.defaultQrCodeLoginManagerProvider = doubleCheck(
                DefaultPermalinkSessionResolver.MetroFactory(rustMatrixAuthenticationServiceProvider, 13)
            )
            // The permissions factory is rebuilt here, so the QR graph's slot holds a different
            // assisted factory from the app graph's factoryProvider2.
            val permissionsPresenterFactory = FtueFlowNode.MetroFactory.create(
                defaultPermissionsStoreProvider,
                accompanistPermissionStateProvider,
                androidPermissionActionsProvider,
            )
            graph.factoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(permissionsPresenterFactory))
            val notificationsOptInPresenterFactory = LoggedInEventProcessor.MetroFactory.create(
                graph.factoryProvider,
                providesAppCoroutineScopeProvider,
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
            )
            graph.factoryProvider2 = InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterFactory))
            // QR scan presenter over a helper, the QR graph's login manager and dispatchers.
            graph.qrCodeScanPresenterProvider = DefaultLogoutUseCase.MetroFactory(
                DefaultMxcTools.MetroFactory(2),
                graph.defaultQrCodeLoginManagerProvider,
                providesCoroutineDispatchersProvider,
            )
            val accountSelectPresenterFactory = LoggedInAppScopeFlowNode.MetroFactory.create(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
            )
            graph.factoryProvider3 = InstanceFactory(AccountSelectPresenter.Factory.Impl(accountSelectPresenterFactory))
            val viewFilePresenterFactory = RoomFlowNode.MetroFactory.create(
                defaultFileContentReaderProvider,
                defaultFileShareProvider,
                defaultFileSaveProvider,
                androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
            graph.factoryProvider4 = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenterFactory))
            // A separate RustHttpClient factory with the same inputs as the app graph's; the QR
            // graph's enterprise service is built over it.
            val rustHttpClientFactory = ShareNode.MetroFactory.create(
                provideHttpSettingsProvider,
                provideRequestConfigProvider,
            )
            val rustHttpClientFactoryProvider = InstanceFactory(RustHttpClient.Factory.Impl(rustHttpClientFactory))
            graph.defaultEnterpriseServiceProvider = DefaultDeclineInvite.MetroFactory.create(
                defaultJsonProvider,
                providesCoroutineDispatchersProvider,
                rustHttpClientFactoryProvider,
            )
            // The QR graph rebuilds the bug reporter URL binding with its own enterprise service,
            // then derives its rageshake availability from it.
            val rageshakeAvailabilityDependencyProvider = CommandParser.MetroFactory.create(
                defaultBugReportAppNameProvider,
                graph.defaultEnterpriseServiceProvider,
                databaseSessionStoreProvider,
            )
            graph.defaultRageshakeFeatureAvailabilityProvider = DefaultOAuthUrlParser.MetroFactory(
                rageshakeAvailabilityDependencyProvider,
                4,
            )
            graph.defaultRageshakePreferencesPresenterProvider = LabsPresenter.MetroFactory.create(
                defaultRageShakeProvider,
                preferencesRageshakeDataStoreProvider,
                graph.defaultRageshakeFeatureAvailabilityProvider,
            )
            val crashPresenterProvider = CommandParser.MetroFactory.create(
                providesBuildMetaProvider,
                preferencesCrashDataStoreProvider,
                graph.defaultRageshakeFeatureAvailabilityProvider,
            )
            graph.rootPresenterProvider = RootPresenter.MetroFactory.create(
                crashPresenterProvider,
                CommandParser.MetroFactory.create(
                    defaultScreenshotHolderProvider,
                    defaultRageShakeProvider,
                    graph.defaultRageshakePreferencesPresenterProvider,
                ),
                defaultAppErrorStateServiceProvider,
                defaultAnalyticsServiceProvider,
                rustSdkMetadataProvider,
            )
            graph.defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultIsEnterpriseBuildProvider,
                graph.defaultEnterpriseServiceProvider,
            )
            // The non-null assertion cannot fail here, because factoryProvider was assigned a few
            // statements earlier in this method.
            graph.localNetworkPermissionGateProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultLocalNetworkPermissionAdvisorProvider,
                graph.factoryProvider!!,
            )
            graph.loginModePresenterProvider = IntentResolver.MetroFactory.create(
                defaultOAuthActionFlowProvider,
                rustMatrixAuthenticationServiceProvider,
                graph.localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
            )
            val onBoardingPresenterFactory = TransformScopeImplHolder.create(
                providesBuildMetaProvider,
                graph.defaultEnterpriseServiceProvider,
                graph.defaultAccountProviderAccessControlProvider,
                graph.defaultRageshakeFeatureAvailabilityProvider,
                graph.loginModePresenterProvider,
                defaultOnBoardingLogoResIdProvider,
                databaseSessionStoreProvider,
                accountProviderDataSourceProvider,
            )
            graph.factoryProvider5 = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterFactory))
            // Mirrors the app graph's log folder binding with the QR graph's enterprise service.
            val bugReportSessionsFactory = DefaultLogoutUseCase.MetroFactory.`create$1`(
                graph.defaultEnterpriseServiceProvider,
                databaseSessionStoreProvider,
            )
            val bugReportSessionsProvider = DefaultOAuthUrlParser.MetroFactory(bugReportSessionsFactory, 7)
            graph.bugReportPresenterProvider = RootPresenter.MetroFactory.create(
                defaultBugReporterProvider,
                preferencesCrashDataStoreProvider,
                defaultScreenshotHolderProvider,
                bugReportSessionsProvider,
                providesAppCoroutineScopeProvider,
            )
            graph.chooseAccountProviderPresenterProvider = DefaultLogoutUseCase.MetroFactory.create(
                graph.defaultEnterpriseServiceProvider,
                graph.loginModePresenterProvider,
            )
            val viewFolderPresenterFactory = ShareNode.MetroFactory.create(
                defaultFolderExplorerProvider,
                providesBuildMetaProvider,
            )
            graph.factoryProvider6 = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterFactory))
            val sharePresenterFactory = FtueFlowNode.MetroFactory.create(
                providesAppCoroutineScopeProvider,
                matrixSessionCacheProvider,
                defaultShareDataSenderProvider,
            )
            graph.factoryProvider7 = InstanceFactory(SharePresenter.Factory.Impl(sharePresenterFactory))
            val roomSelectSearchDataSourceFactory = SignedOutNode.MetroFactory(providesCoroutineDispatchersProvider)
            val roomSelectPresenterFactory = LogoutPresenter.MetroFactory.create(
                matrixSessionCacheProvider,
                databaseSessionStoreProvider,
                InstanceFactory(RoomSelectSearchDataSource.Factory.Impl(roomSelectSearchDataSourceFactory)),
            )
            graph.factoryProvider8 = InstanceFactory(RoomSelectPresenter.Factory.Impl(roomSelectPresenterFactory))
            val signedOutPresenterFactory = SignedOutNode.MetroFactory(databaseSessionStoreProvider)
            graph.factoryProvider9 = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterFactory))
            val loginWithClassicPresenterFactory = SyncOrchestrator.MetroFactory.create(
                graph.loginModePresenterProvider,
                defaultElementClassicConnectionProvider,
                accountProviderDataSourceProvider,
                providesBuildMetaProvider,
            )
            graph.factoryProvider10 = InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterFactory))
            val loginPasswordPresenterFactory = FtueFlowNode.MetroFactory.create(
                rustMatrixAuthenticationServiceProvider,
                accountProviderDataSourceProvider,
                saveAccountProviderToHistoryProvider,
            )
            graph.factoryProvider11 = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterFactory))
            // A new InstanceFactory over the same application object held by the app graph.
            val fileViewerPresenterFactory = RoomFlowNode.MetroFactory.create(
                InstanceFactory(contextInstance),
                providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                fileExtensionExtractorWithValidationProvider,
                androidLocalMediaActionsProvider,
            )
            graph.factoryProvider12 = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterFactory))
            graph.appDeveloperSettingsPresenterProvider = NotificationTest.MetroFactory.create(
                defaultFeatureFlagServiceProvider,
                graph.defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                providesBuildMetaProvider,
                androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
            // QR intro presenter over build meta and the QR graph's permissions factory.
            graph.qrCodeIntroPresenterProvider = DefaultLogoutUseCase.MetroFactory(
                providesBuildMetaProvider,
                graph.factoryProvider!!,
                11,
            )
            // Mirrors the app graph's confirm account provider wiring, swapping in the QR graph's
            // login mode, access control, permission gate and enterprise service.
            val confirmAccountProviderPresenterFactory = RequestBuilderHolder.create(
                accountProviderDataSourceProvider,
                graph.loginModePresenterProvider,
                DefaultPusherSubscriber.MetroFactory.create(
                    rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider,
                    graph.defaultAccountProviderAccessControlProvider,
                    graph.localNetworkPermissionGateProvider,
                ),
                defaultAppPreferencesStoreProvider,
                graph.defaultEnterpriseServiceProvider,
            )
            graph.factoryProvider13 = InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountProviderPresenterFactory))
            return graph
        }

        /**
         * Invokes the unwrapped factory on each call and casts the result.
         */
        fun enterpriseService(): DefaultEnterpriseService =
            defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService

        fun featureFlagService(): DefaultFeatureFlagService =
            defaultFeatureFlagServiceProvider.value as DefaultFeatureFlagService

        /**
         * The getter rebuilds the map of three worker factories on each read; keys are worker
         * classes and values are the assisted factories unwrapped from their InstanceFactory.
         */
        val workerProviders: Map<KClass<*>, Any?>
            get() = buildMap(3) {
                // The fetch pending notifications worker takes context, push history, network
                // monitor, event resolver, sync binding, result processor, analytics, clock,
                // foreground service manager and SDK version.
                put(
                    FetchPendingNotificationsWorker::class,
                    InstanceFactory(
                        VacuumDatabaseWorker.Factory.Impl(
                            2,
                            HomeFlowNode.MetroFactory(
                                contextInstanceProvider,
                                defaultPushHistoryServiceProvider,
                                defaultNetworkMonitorProvider,
                                defaultNotifiableEventResolverProvider,
                                defaultSyncOnNotifiableEventProvider,
                                defaultNotificationResultProcessorProvider,
                                defaultAnalyticsServiceProvider,
                                defaultSystemClockProvider,
                                defaultFetchPushForegroundServiceManagerProvider,
                                defaultBuildVersionSdkIntProvider,
                            )
                        )
                    ).invoke()
                )
                // The search backfill worker takes context, session cache and the request config
                // INSTANCE$1 binding.
                put(
                    SearchBackfillWorker::class,
                    InstanceFactory(
                        VacuumDatabaseWorker.Factory.Impl(
                            1,
                            FtueFlowNode.MetroFactory(contextInstanceProvider, matrixSessionCacheProvider, provideLifecycleOwnerProvider)
                        )
                    ).invoke()
                )
                // The vacuum database worker takes context, session cache, analytics and SDK
                // version.
                put(
                    VacuumDatabaseWorker::class,
                    InstanceFactory(
                        VacuumDatabaseWorker.Factory.Impl(
                            0,
                            SyncOrchestrator.MetroFactory(contextInstanceProvider, matrixSessionCacheProvider, defaultAnalyticsServiceProvider, defaultBuildVersionSdkIntProvider)
                        )
                    ).invoke()
                )
            }

        /**
         * Reads singletons through .value and unwrapped bindings through invoke(); each injection
         * builds the gateway resolver and the two handlers anew.
         */
        fun inject(instance: VectorUnifiedPushMessagingReceiver) {
            // The push parser wraps the JSON singleton.
            instance.pushParser = FeedbackApi(defaultJsonProvider.value as DefaultJsonProvider)
            instance.pushHandler = defaultPushHandlerProvider.value as DefaultPushHandler
            instance.unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider.invoke() as SharedPreferencesUnifiedPushStore
            DefaultUnifiedPushGatewayResolver.NoMatrixGatewayResp
            // The gateway resolver gets a new UnifiedPush API factory from a fresh Retrofit
            // factory invoke and the dispatchers.
            instance.unifiedPushGatewayResolver = DefaultUnifiedPushGatewayResolver(DefaultUnifiedPushApiFactory(retrofitFactoryProvider.invoke() as RetrofitFactory), providesCoroutineDispatchersProvider.value as CoroutineDispatchers)
            // The UnifiedPush store is invoked a second time for the URL resolver.
            val unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider.invoke() as SharedPreferencesUnifiedPushStore
            val enterpriseApi = FeedbackApi(defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService)
            instance.unifiedPushGatewayUrlResolver = SamplingContext().apply {
                transactionContext = unifiedPushStore
                sampleRand = enterpriseApi
            }
            // The new gateway handler takes pusher subscriber, user push store factory, client
            // secret and session cache.
            instance.newGatewayHandler = DispatcherHolder(defaultPusherSubscriberProvider.value as DefaultPusherSubscriber, defaultUserPushStoreFactoryProvider.value as DefaultUserPushStoreFactory, defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret, matrixSessionCacheProvider.value as MatrixClientProvider)
            // The removed gateway handler's inputs are read first, then assigned into its fields.
            val unregisterUseCase = defaultUnregisterUnifiedPushUseCaseProvider.invoke() as DefaultUnregisterUnifiedPushUseCase
            val pushClientSecret = defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret
            val matrixClientProvider = matrixSessionCacheProvider.value as MatrixClientProvider
            val pushService = defaultPushServiceProvider.value as PushService
            val removedGatewayThrottler = unifiedPushRemovedGatewayThrottlerProvider.value as UnifiedPushRemovedGatewayThrottler
            instance.removedGatewayHandler = RequestBuilderHolder().apply {
                url = unregisterUseCase
                method = pushClientSecret
                headers = matrixClientProvider
                body = pushService
                tags = removedGatewayThrottler
            }
            instance.endpointRegistrationHandler = endpointRegistrationHandlerProvider.value as EndpointRegistrationHandler
            instance.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.value as FetchPushForegroundServiceManager
            instance.coroutineScope = providesAppCoroutineScopeProvider.value as CoroutineScope
        }

        fun lockScreenService(): DefaultLockScreenService =
            defaultLockScreenServiceProvider.value as DefaultLockScreenService

        /**
         * Each call wraps a new MigrationPresenter over the singleton runner.
         */
        fun migrationEntryPoint(): OneShotDisposable =
            OneShotDisposable(27, MigrationPresenter(defaultAppMigrationRunnerProvider.value as DefaultAppMigrationRunner))

        /**
         * Each call builds a new host over the call controllers and lock screen service
         * singletons.
         */
        fun nativeCallScreenHost(): DefaultNativeCallScreenHost =
            DefaultNativeCallScreenHost(
                defaultElementCallControllersProvider.value as DefaultElementCallControllers,
                defaultLockScreenServiceProvider.value as DefaultLockScreenService,
            )

        // Maps each node class to the assisted factory that builds it.
        override fun nodeFactories() = buildMap(32) {
            // Must run after construction, since the entries read the numbered slots and lateinit
            // fields set by init8 and the constructor.
            put(
                NotificationsOptInNode::class,
                InstanceFactory(RootFlowNodeAssistedFactory.Impl(16, LoggedInNode.MetroFactory(factoryProvider3))).invoke()
            )
            put(
                MissingKeyBackupNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(15, LoggedInNode.MetroFactory(missingKeyBackupPresenterProvider))).invoke()
            )
            // QrCodeLoginFlowNode's factory receives this app graph itself and the dispatchers.
            put(
                QrCodeLoginFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        11,
                        LoggedInAppScopeFlowNode.MetroFactory(InstanceFactory(this@Impl), providesCoroutineDispatchersProvider)
                    )
                ).invoke()
            )
            put(
                BugReportFlowNode::class,
                InstanceFactory(LabsNodeAssistedFactory.Impl(19, LogoutNode.MetroFactory(defaultViewFolderEntryPointProvider))).invoke()
            )
            put(
                AccountSelectNode::class,
                InstanceFactory(RoomSelectNodeAssistedFactory.Impl(9, SignedOutNode.MetroFactory(factoryProvider4))).invoke()
            )
            put(
                ViewFileNode::class,
                InstanceFactory(RoomSelectNodeAssistedFactory.Impl(7, SignedOutNode.MetroFactory(factoryProvider5))).invoke()
            )
            put(
                DependencyLicensesListNode::class,
                InstanceFactory(RootFlowNodeAssistedFactory.Impl(23, LoggedInNode.MetroFactory(dependencyLicensesListPresenterProvider))).invoke()
            )
            // RootFlowNode's factory gathers eighteen providers, including the login access
            // control and root presenter that init8 assigned.
            put(
                RootFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        0,
                        RootFlowNode.MetroFactory.create(
                            databaseSessionStoreProvider,
                            defaultAccountProviderAccessControlProvider,
                            rootNavStateFlowFactoryProvider,
                            matrixSessionCacheProvider,
                            rootPresenterProvider,
                            defaultBugReportEntryPointProvider,
                            defaultSignedOutEntryPointProvider,
                            defaultAccountSelectEntryPointProvider,
                            intentResolverProvider,
                            defaultPermalinkSessionResolverProvider,
                            defaultOAuthActionFlowProvider,
                            defaultFeatureFlagServiceProvider,
                            defaultAnnouncementServiceProvider,
                            defaultAnalyticsServiceProvider,
                            defaultAnalyticsColdStartWatcherProvider,
                            incomingVerificationRequestObserverProvider,
                            defaultShareEntryPointProvider,
                            providesAppCoroutineScopeProvider
                        )
                    )
                ).invoke()
            )
            // Onboarding uses factoryProvider6.
            put(
                OnBoardingNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(18, LoggedInNode.MetroFactory(factoryProvider6))).invoke()
            )
            put(
                BugReportNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        20,
                        LoggedInAppScopeFlowNode.MetroFactory.create(bugReportPresenterProvider, defaultBugReporterProvider)
                    )
                ).invoke()
            )
            put(
                ChooseAccountProviderNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(12, LoggedInNode.MetroFactory(chooseAccountProviderPresenterProvider))).invoke()
            )
            put(
                OtherSessionVerificationNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        9,
                        FtueFlowNode.MetroFactory.create(
                            defaultSessionGraphFactoryProvider,
                            matrixSessionCacheProvider,
                            defaultSessionVerificationEntryPointProvider
                        )
                    )
                ).invoke()
            )
            put(
                ViewFolderNode::class,
                InstanceFactory(RoomSelectNodeAssistedFactory.Impl(8, SignedOutNode.MetroFactory(factoryProvider7))).invoke()
            )
            put(
                OtherSessionIncomingVerificationNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        8,
                        FtueFlowNode.MetroFactory.create(
                            defaultSessionGraphFactoryProvider,
                            matrixSessionCacheProvider,
                            defaultIncomingVerificationEntryPointProvider
                        )
                    )
                ).invoke()
            )
            // DependenciesDetailsNode's factory takes no provider of this graph.
            put(
                DependenciesDetailsNode::class,
                InstanceFactory(RootNodeAssistedFactory.Impl(1, LoadClass(21))).invoke()
            )
            put(
                ClassicFlowNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(13, LoggedInNode.MetroFactory(classicFlowNodeHelperProvider))).invoke()
            )
            put(
                AnalyticsOptInNode::class,
                InstanceFactory(RootFlowNodeAssistedFactory.Impl(10, LoggedInNode.MetroFactory(analyticsOptInPresenterProvider))).invoke()
            )
            put(
                ShareNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        0,
                        ShareNode.MetroFactory.create(factoryProvider8, defaultRoomSelectEntryPointProvider)
                    )
                ).invoke()
            )
            put(
                DependenciesFlowNode::class,
                InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(DependenciesFlowNode.MetroFactory())).invoke()
            )
            put(
                LoginFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        10,
                        RoomFlowNode.MetroFactory.create(
                            accountProviderDataSourceProvider,
                            defaultOAuthActionFlowProvider,
                            providesAppCoroutineScopeProvider,
                            defaultElementClassicConnectionProvider,
                            defaultPreferencesEntryPointProvider
                        )
                    )
                ).invoke()
            )
            put(
                RoomSelectNode::class,
                InstanceFactory(RoomSelectNodeAssistedFactory.Impl(0, SignedOutNode.MetroFactory(factoryProvider9))).invoke()
            )
            put(
                NotLoggedInFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        3,
                        RoomFlowNode.MetroFactory.create(
                            defaultLoginEntryPointProvider,
                            defaultImageLoaderHolderProvider,
                            defaultAnalyticsColdStartWatcherProvider,
                            defaultFeatureFlagServiceProvider,
                            defaultAnnouncementServiceProvider
                        )
                    )
                ).invoke()
            )
            // SignedOutNode uses factoryProvider10.
            put(
                SignedOutNode::class,
                InstanceFactory(ShareNodeAssistedFactory.Impl(22, SignedOutNode.MetroFactory(factoryProvider10))).invoke()
            )
            put(
                LoginWithClassicNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(14, LoggedInNode.MetroFactory(factoryProvider11))).invoke()
            )
            put(
                LoginPasswordNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(17, LoggedInNode.MetroFactory(factoryProvider12))).invoke()
            )
            put(
                FileViewerNode::class,
                InstanceFactory(
                    RoomSelectNodeAssistedFactory.Impl(
                        10,
                        LoggedInAppScopeFlowNode.MetroFactory.create(factoryProvider13, defaultTextFileViewerProvider)
                    )
                ).invoke()
            )
            put(
                AppDeveloperSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        10,
                        ShareNode.MetroFactory.create(appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider)
                    )
                ).invoke()
            )
            put(
                SignedOutFlowNode::class,
                InstanceFactory(ShareNodeAssistedFactory.Impl(21, SignedOutNode.MetroFactory(databaseSessionStoreProvider))).invoke()
            )
            put(
                ViewFolderFlowNode::class,
                InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(ViewFolderFlowNode.MetroFactory())).invoke()
            )
            put(
                LoggedInAppScopeFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        1,
                        LoggedInAppScopeFlowNode.MetroFactory.create(defaultSessionGraphFactoryProvider, defaultImageLoaderHolderProvider)
                    )
                ).invoke()
            )
            put(
                RootNode::class,
                InstanceFactory(RootNodeAssistedFactory.Impl(0, LoadClass(22))).invoke()
            )
            // ConfirmAccountProviderNode uses factoryProvider14.
            put(
                ConfirmAccountProviderNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(16, LoggedInNode.MetroFactory(factoryProvider14))).invoke()
            )
        }

    /**
     * Constructs a new tracing service per call from build meta; tracingService() instead goes
     * through rustTracingServiceProvider.
     */
    public fun platformService(): RustTracingService =
      RustTracingService(providesBuildMetaProvider.value as BuildMeta, 1)

    public fun preferencesCrashDataStore(): PreferencesCrashDataStore =
      preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore

    public fun preferencesStore(): DefaultAppPreferencesStore =
      defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore

    public fun snackbarDispatcher(): SnackbarDispatcher =
      providesSnackbarDispatcherProvider.value as SnackbarDispatcher

    public fun tracingService(): RustTracingService =
      rustTracingServiceProvider.invoke() as RustTracingService

    public fun inject(instance: IncomingCallActivity): Unit {
      instance.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
      instance.activeCallManager = defaultActiveCallManagerProvider.value as DefaultActiveCallManager
      instance.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
      instance.featureFlagService = defaultFeatureFlagServiceProvider.value as DefaultFeatureFlagService
      instance.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
      instance.buildMeta = providesBuildMetaProvider.value as BuildMeta
      instance.appCoroutineScope = providesAppCoroutineScopeProvider.value as CoroutineScope
    }

    /**
     * Each injection builds a new PIN unlock presenter factory over the PIN and biometric
     * managers, logout, scope and helper.
     */
    public fun inject(instance: PinUnlockActivity): Unit {
      instance.presenterFactory = InstanceFactory(PinUnlockPresenter.Factory.Impl(RoomFlowNode.MetroFactory.create(defaultPinCodeManagerProvider, defaultBiometricAuthenticatorManagerProvider, defaultLogoutUseCaseProvider, providesAppCoroutineScopeProvider, pinUnlockHelperProvider))).invoke()
      instance.lockScreenService = defaultLockScreenServiceProvider.value as DefaultLockScreenService
      instance.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
      instance.featureFlagService = defaultFeatureFlagServiceProvider.value as DefaultFeatureFlagService
      instance.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
      instance.buildMeta = providesBuildMetaProvider.value as BuildMeta
    }

    public fun inject(instance: ElementXApplication): Unit {
      instance.applicationInfoLogger = defaultApplicationInfoLoggerProvider.invoke() as DefaultApplicationInfoLogger
    }

    public fun inject(instance: DeclineCallBroadcastReceiver): Unit {
      instance.activeCallManager = defaultActiveCallManagerProvider.value as DefaultActiveCallManager
      instance.appCoroutineScope = providesAppCoroutineScopeProvider.value as CoroutineScope
    }

    /**
     * The notification creator is constructed directly from the application and build meta.
     */
    public fun inject(instance: LiveLocationSharingService): Unit {
      instance.coordinator = liveLocationSharingCoordinatorProvider.value as LiveLocationSharingCoordinator
      instance.notificationCreator = PlatformAutofillManagerImpl(contextInstance, providesBuildMetaProvider.value as BuildMeta)
      instance.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
      instance.appForegroundStateService = providesAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
      instance.coroutineDispatchers = providesCoroutineDispatchersProvider.value as CoroutineDispatchers
      instance.appCoroutineScope = providesAppCoroutineScopeProvider.value as CoroutineScope
    }

    /**
     * Each injection builds a new handler; the clock and SessionEndHint are constructed directly.
     */
    public fun inject(instance: NotificationBroadcastReceiver): Unit {
      instance.notificationBroadcastReceiverHandler = MapStyleStateHolder(providesAppCoroutineScopeProvider.value as CoroutineScope, matrixSessionCacheProvider.value as MatrixClientProvider, defaultSessionPreferencesStoreFactoryProvider.value as DefaultSessionPreferencesStoreFactory, defaultNotificationDrawerManagerProvider.value as DefaultNotificationDrawerManager, notificationActionIdsProvider.invoke() as NotificationActionIds, DefaultSystemClock(), defaultOnNotifiableEventReceivedProvider.invoke() as DefaultOnNotifiableEventReceived, androidStringProvider.invoke() as AndroidStringProvider, SessionEndHint(), defaultActiveRoomsHolderProvider.value as DefaultActiveRoomsHolder)
    }

    public fun inject(instance: TestNotificationReceiver): Unit {
      instance.notificationClickHandler = notificationClickHandlerProvider.value as NotificationClickHandler
    }

    /**
     * The call screen presenter factory combines eleven providers and is rebuilt on each
     * injection.
     */
    public fun inject(instance: ElementCallActivity): Unit {
      instance.presenterFactory = InstanceFactory(CallScreenPresenter.Factory.Impl(RememberEventDispatcherHolder(defaultCallWidgetProvider, defaultUserAgentProvider, defaultSystemClockProvider, providesCoroutineDispatchersProvider, matrixSessionCacheProvider, defaultScreenTrackerProvider, defaultActiveCallManagerProvider, defaultLanguageTagProvider, providesAppForegroundStateServiceProvider, providesAppCoroutineScopeProvider, widgetMessageSerializerProvider))).invoke()
      instance.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
      instance.featureFlagService = defaultFeatureFlagServiceProvider.value as DefaultFeatureFlagService
      instance.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
      instance.pictureInPicturePresenter = PictureInPicturePresenter(OneShotDisposable(17, contextInstance))
      instance.buildMeta = providesBuildMetaProvider.value as BuildMeta
      // Constructed directly, like the private getter.
      instance.audioFocus = DefaultAudioFocus(contextInstance)
      instance.consoleMessageLogger = SessionStartHint(25)
      // Passes a reference to nativeCallScreenHost, not a built host.
      instance.host.provider = `ResourceFileSystem$$ExternalSyntheticLambda0`(9, ::nativeCallScreenHost)
    }

    /**
     * A login-time graph that borrows the app graph's singletons and rebuilds its login-related
     * bindings around its own enterprise service.
     */
    internal class QrCodeLoginGraphImpl : QrCodeLoginGraph, QrCodeLoginBindings {
        /**
         * Slot n here matches the app graph's slot n+1; factoryProvider13 matches
         * factoryProvider14.
         */
        var factoryProvider: InstanceFactory<*>? = null
        var factoryProvider2: InstanceFactory<*>? = null
        var factoryProvider3: InstanceFactory<*>? = null
        var factoryProvider4: InstanceFactory<*>? = null
        var factoryProvider5: InstanceFactory<*>? = null
        var factoryProvider6: InstanceFactory<*>? = null
        var factoryProvider7: InstanceFactory<*>? = null
        var factoryProvider8: InstanceFactory<*>? = null
        var factoryProvider9: InstanceFactory<*>? = null
        var factoryProvider10: InstanceFactory<*>? = null
        var factoryProvider11: InstanceFactory<*>? = null
        var factoryProvider12: InstanceFactory<*>? = null
        var factoryProvider13: InstanceFactory<*>? = null
        lateinit var rootPresenterProvider: RootPresenter.MetroFactory
        lateinit var bugReportPresenterProvider: RootPresenter.MetroFactory
        lateinit var defaultQrCodeLoginManagerProvider: DoubleCheck<*>
        lateinit var qrCodeIntroPresenterProvider: DefaultLogoutUseCase.MetroFactory
        lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
        lateinit var qrCodeScanPresenterProvider: DefaultLogoutUseCase.MetroFactory
        lateinit var chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory
        lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
        lateinit var defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory
        lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory
        lateinit var defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory
        lateinit var appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory
        lateinit var loginModePresenterProvider: IntentResolver.MetroFactory
        /**
         * Set by create() before any node factory reads it.
         */
        lateinit var appGraphImpl: AppGraph.Impl

        // Maps each node class to the assisted factory that builds it.
        override fun nodeFactories(): Map<KClass<*>, Any?> {
            // Thirty-six entries: the app graph's thirty-two plus the four QR code screens.
            val map = LinkedHashMap<KClass<*>, Any?>(36)
            val key = QrCodeConfirmationNode::class
            // QrCodeConfirmationNode's factory takes no provider.
            val factoryProvider2 = InstanceFactory(RootNodeAssistedFactory.Impl(4, LockHolder(23)))
            map.put(key, factoryProvider2.invoke())
            val key2 = NotificationsOptInNode::class
            // factoryProvider2 here holds the notifications opt-in presenter factory.
            val create = LoggedInNode.MetroFactory(this.factoryProvider2)
            val factoryProvider3 = InstanceFactory(RootFlowNodeAssistedFactory.Impl(16, create))
            map.put(key2, factoryProvider3.invoke())
            val key3 = MissingKeyBackupNode::class
            val appGraphImpl = this.appGraphImpl
            val missingKeyBackupPresenterProvider = appGraphImpl.missingKeyBackupPresenterProvider
            val create2 = LoggedInNode.MetroFactory(missingKeyBackupPresenterProvider)
            val factoryProvider4 = InstanceFactory(LogoutNodeAssistedFactory.Impl(15, create2))
            map.put(key3, factoryProvider4.invoke())
            val key4 = QrCodeLoginFlowNode::class
            val factoryProvider5 = InstanceFactory(this.appGraphImpl)
            val providesCoroutineDispatchersProvider = this.appGraphImpl.providesCoroutineDispatchersProvider
            // InstanceFactory(...).invoke() wraps and then unwraps the same object. The map
            // stores the assisted factory instance, and a new one is built on every call to this
            // method.
            val create3 = LoggedInAppScopeFlowNode.MetroFactory(factoryProvider5, providesCoroutineDispatchersProvider)
            val factoryProvider6 = InstanceFactory(LogoutNodeAssistedFactory.Impl(11, create3))
            map.put(key4, factoryProvider6.invoke())
            val key5 = BugReportFlowNode::class
            val defaultViewFolderEntryPointProvider = this.appGraphImpl.defaultViewFolderEntryPointProvider
            val create4 = LogoutNode.MetroFactory(defaultViewFolderEntryPointProvider)
            val factoryProvider7 = InstanceFactory(LabsNodeAssistedFactory.Impl(19, create4))
            map.put(key5, factoryProvider7.invoke())
            val key6 = QrCodeScanNode::class
            val qrCodeScanPresenterProvider = this.qrCodeScanPresenterProvider
            val create5 = LoggedInNode.MetroFactory(qrCodeScanPresenterProvider)
            val factoryProvider8 = InstanceFactory(LogoutNodeAssistedFactory.Impl(21, create5))
            map.put(key6, factoryProvider8.invoke())
            val key7 = AccountSelectNode::class
            val factoryProvider9 = SignedOutNode.MetroFactory(this.factoryProvider3)
            val factoryProvider10 = InstanceFactory(RoomSelectNodeAssistedFactory.Impl(9, factoryProvider9))
            map.put(key7, factoryProvider10.invoke())
            val key8 = ViewFileNode::class
            val factoryProvider11 = SignedOutNode.MetroFactory(this.factoryProvider4)
            val factoryProvider12 = InstanceFactory(RoomSelectNodeAssistedFactory.Impl(7, factoryProvider11))
            map.put(key8, factoryProvider12.invoke())
            val key9 = DependencyLicensesListNode::class
            val dependencyLicensesListPresenterProvider = this.appGraphImpl.dependencyLicensesListPresenterProvider
            val create6 = LoggedInNode.MetroFactory(dependencyLicensesListPresenterProvider)
            val factoryProvider13 = InstanceFactory(RootFlowNodeAssistedFactory.Impl(23, create6))
            map.put(key9, factoryProvider13.invoke())
            val key10 = RootFlowNode::class
            val databaseSessionStoreProvider = this.appGraphImpl.databaseSessionStoreProvider
            // Access control and root presenter come from this graph; the rest from the app graph.
            val defaultAccountProviderAccessControlProvider = this.defaultAccountProviderAccessControlProvider
            val rootPresenterProvider = this.rootPresenterProvider
            val rootNavStateFlowFactoryProvider = this.appGraphImpl.rootNavStateFlowFactoryProvider
            val matrixSessionCacheProvider = this.appGraphImpl.matrixSessionCacheProvider
            val factoryProvider14 = this.appGraphImpl
            val defaultBugReportEntryPointProvider = factoryProvider14.defaultBugReportEntryPointProvider
            val defaultSignedOutEntryPointProvider = factoryProvider14.defaultSignedOutEntryPointProvider
            val defaultAccountSelectEntryPointProvider = factoryProvider14.defaultAccountSelectEntryPointProvider
            val intentResolverProvider = factoryProvider14.intentResolverProvider
            val defaultPermalinkSessionResolverProvider = factoryProvider14.defaultPermalinkSessionResolverProvider
            val defaultOAuthActionFlowProvider = factoryProvider14.defaultOAuthActionFlowProvider
            val defaultFeatureFlagServiceProvider = factoryProvider14.defaultFeatureFlagServiceProvider
            val defaultAnnouncementServiceProvider = factoryProvider14.defaultAnnouncementServiceProvider
            val defaultAnalyticsServiceProvider = factoryProvider14.defaultAnalyticsServiceProvider
            val defaultAnalyticsColdStartWatcherProvider = factoryProvider14.defaultAnalyticsColdStartWatcherProvider
            val incomingVerificationRequestObserverProvider = factoryProvider14.incomingVerificationRequestObserverProvider
            val defaultShareEntryPointProvider = factoryProvider14.defaultShareEntryPointProvider
            val providesAppCoroutineScopeProvider = factoryProvider14.providesAppCoroutineScopeProvider
            val create7 = RootFlowNode.MetroFactory.create(databaseSessionStoreProvider, defaultAccountProviderAccessControlProvider, rootNavStateFlowFactoryProvider, matrixSessionCacheProvider, rootPresenterProvider, defaultBugReportEntryPointProvider, defaultSignedOutEntryPointProvider, defaultAccountSelectEntryPointProvider, intentResolverProvider, defaultPermalinkSessionResolverProvider, defaultOAuthActionFlowProvider, defaultFeatureFlagServiceProvider, defaultAnnouncementServiceProvider, defaultAnalyticsServiceProvider, defaultAnalyticsColdStartWatcherProvider, incomingVerificationRequestObserverProvider, defaultShareEntryPointProvider, providesAppCoroutineScopeProvider)
            val factoryProvider15 = InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, create7))
            map.put(key10, factoryProvider15.invoke())
            val key11 = OnBoardingNode::class
            // Onboarding uses this graph's factoryProvider5.
            val factoryProvider16 = InstanceFactory(LogoutNodeAssistedFactory.Impl(18, LoggedInNode.MetroFactory(this.factoryProvider5)))
            map.put(key11, factoryProvider16.invoke())
            val key12 = BugReportNode::class
            val bugReportPresenterProvider = this.bugReportPresenterProvider
            val defaultBugReporterProvider = this.appGraphImpl.defaultBugReporterProvider
            val create8 = LoggedInAppScopeFlowNode.MetroFactory.create(bugReportPresenterProvider, defaultBugReporterProvider)
            val factoryProvider18 = InstanceFactory(LabsNodeAssistedFactory.Impl(20, create8))
            map.put(key12, factoryProvider18.invoke())
            val key13 = ChooseAccountProviderNode::class
            val chooseAccountProviderPresenterProvider = this.chooseAccountProviderPresenterProvider
            val create9 = LoggedInNode.MetroFactory(chooseAccountProviderPresenterProvider)
            val factoryProvider19 = InstanceFactory(LogoutNodeAssistedFactory.Impl(12, create9))
            map.put(key13, factoryProvider19.invoke())
            val key14 = OtherSessionVerificationNode::class
            val defaultSessionGraphFactoryProvider = this.appGraphImpl.defaultSessionGraphFactoryProvider
            val matrixSessionCacheProvider2 = this.appGraphImpl.matrixSessionCacheProvider
            val factoryProvider20 = this.appGraphImpl
            val defaultSessionVerificationEntryPointProvider = factoryProvider20.defaultSessionVerificationEntryPointProvider
            val create10 = FtueFlowNode.MetroFactory.create(defaultSessionGraphFactoryProvider, matrixSessionCacheProvider2, defaultSessionVerificationEntryPointProvider)
            val factoryProvider21 = InstanceFactory(RootFlowNodeAssistedFactory.Impl(9, create10))
            map.put(key14, factoryProvider21.invoke())
            val key15 = ViewFolderNode::class
            val factoryProvider22 = SignedOutNode.MetroFactory(this.factoryProvider6)
            val factoryProvider23 = InstanceFactory(RoomSelectNodeAssistedFactory.Impl(8, factoryProvider22))
            map.put(key15, factoryProvider23.invoke())
            val key16 = OtherSessionIncomingVerificationNode::class
            val factoryProvider24 = this.appGraphImpl
            val defaultSessionGraphFactoryProvider2 = factoryProvider24.defaultSessionGraphFactoryProvider
            val matrixSessionCacheProvider4 = factoryProvider24.matrixSessionCacheProvider
            val defaultIncomingVerificationEntryPointProvider = this.appGraphImpl.defaultIncomingVerificationEntryPointProvider
            val create11 = FtueFlowNode.MetroFactory.create(defaultSessionGraphFactoryProvider2, matrixSessionCacheProvider4, defaultIncomingVerificationEntryPointProvider)
            val factoryProvider25 = InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, create11))
            map.put(key16, factoryProvider25.invoke())
            val key17 = DependenciesDetailsNode::class
            val factoryProvider26 = InstanceFactory(RootNodeAssistedFactory.Impl(1, LoadClass(21)))
            map.put(key17, factoryProvider26.invoke())
            val key18 = ClassicFlowNode::class
            val classicFlowNodeHelperProvider = this.appGraphImpl.classicFlowNodeHelperProvider
            val create12 = LoggedInNode.MetroFactory(classicFlowNodeHelperProvider)
            val factoryProvider27 = InstanceFactory(LogoutNodeAssistedFactory.Impl(13, create12))
            map.put(key18, factoryProvider27.invoke())
            val key19 = AnalyticsOptInNode::class
            val analyticsOptInPresenterProvider = this.appGraphImpl.analyticsOptInPresenterProvider
            val create13 = LoggedInNode.MetroFactory(analyticsOptInPresenterProvider)
            val factoryProvider28 = InstanceFactory(RootFlowNodeAssistedFactory.Impl(10, create13))
            map.put(key19, factoryProvider28.invoke())
            val key20 = ShareNode::class
            val factoryProvider29 = this.factoryProvider7
            val create14 = ShareNode.MetroFactory.create(factoryProvider29, this.appGraphImpl.defaultRoomSelectEntryPointProvider)
            val factoryProvider30 = InstanceFactory(ShareNodeAssistedFactory.Impl(0, create14))
            map.put(key20, factoryProvider30.invoke())
            val key21 = DependenciesFlowNode::class
            val create15 = DependenciesFlowNode.MetroFactory()
            val factoryProvider31 = InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(create15))
            map.put(key21, factoryProvider31.invoke())
            val key22 = LoginFlowNode::class
            val accountProviderDataSourceProvider = this.appGraphImpl.accountProviderDataSourceProvider
            val defaultOAuthActionFlowProvider2 = this.appGraphImpl.defaultOAuthActionFlowProvider
            val providesAppCoroutineScopeProvider2 = this.appGraphImpl.providesAppCoroutineScopeProvider
            val defaultElementClassicConnectionProvider = this.appGraphImpl.defaultElementClassicConnectionProvider
            val defaultPreferencesEntryPointProvider = this.appGraphImpl.defaultPreferencesEntryPointProvider
            val create16 = RoomFlowNode.MetroFactory.create(accountProviderDataSourceProvider, defaultOAuthActionFlowProvider2, providesAppCoroutineScopeProvider2, defaultElementClassicConnectionProvider, defaultPreferencesEntryPointProvider)
            val factoryProvider32 = InstanceFactory(LogoutNodeAssistedFactory.Impl(10, create16))
            map.put(key22, factoryProvider32.invoke())
            val key23 = RoomSelectNode::class
            val factoryProvider33 = SignedOutNode.MetroFactory(this.factoryProvider8)
            val factoryProvider34 = InstanceFactory(RoomSelectNodeAssistedFactory.Impl(0, factoryProvider33))
            map.put(key23, factoryProvider34.invoke())
            val key24 = NotLoggedInFlowNode::class
            val defaultLoginEntryPointProvider = this.appGraphImpl.defaultLoginEntryPointProvider
            val defaultImageLoaderHolderProvider = this.appGraphImpl.defaultImageLoaderHolderProvider
            val defaultAnalyticsColdStartWatcherProvider2 = this.appGraphImpl.defaultAnalyticsColdStartWatcherProvider
            val defaultFeatureFlagServiceProvider2 = this.appGraphImpl.defaultFeatureFlagServiceProvider
            val defaultAnnouncementServiceProvider2 = this.appGraphImpl.defaultAnnouncementServiceProvider
            val create17 = RoomFlowNode.MetroFactory.create(defaultLoginEntryPointProvider, defaultImageLoaderHolderProvider, defaultAnalyticsColdStartWatcherProvider2, defaultFeatureFlagServiceProvider2, defaultAnnouncementServiceProvider2)
            val factoryProvider35 = InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, create17))
            map.put(key24, factoryProvider35.invoke())
            val key25 = SignedOutNode::class
            val factoryProvider36 = SignedOutNode.MetroFactory(this.factoryProvider9)
            val factoryProvider37 = InstanceFactory(ShareNodeAssistedFactory.Impl(22, factoryProvider36))
            map.put(key25, factoryProvider37.invoke())
            val key26 = LoginWithClassicNode::class
            val create18 = LoggedInNode.MetroFactory(this.factoryProvider10)
            val factoryProvider38 = InstanceFactory(LogoutNodeAssistedFactory.Impl(14, create18))
            map.put(key26, factoryProvider38.invoke())
            val key27 = LoginPasswordNode::class
            val create19 = LoggedInNode.MetroFactory(this.factoryProvider11)
            val factoryProvider39 = InstanceFactory(LogoutNodeAssistedFactory.Impl(17, create19))
            map.put(key27, factoryProvider39.invoke())
            val key28 = FileViewerNode::class
            val factoryProvider40 = this.factoryProvider12
            val defaultTextFileViewerProvider = this.appGraphImpl.defaultTextFileViewerProvider
            val create20 = LoggedInAppScopeFlowNode.MetroFactory.create(factoryProvider40, defaultTextFileViewerProvider)
            val factoryProvider41 = InstanceFactory(RoomSelectNodeAssistedFactory.Impl(10, create20))
            map.put(key28, factoryProvider41.invoke())
            val key29 = AppDeveloperSettingsNode::class
            val appDeveloperSettingsPresenterProvider = this.appDeveloperSettingsPresenterProvider
            val noopExtraDeveloperOptionsRendererProvider = this.appGraphImpl.noopExtraDeveloperOptionsRendererProvider
            val create21 = ShareNode.MetroFactory.create(appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider)
            val factoryProvider42 = InstanceFactory(LabsNodeAssistedFactory.Impl(10, create21))
            map.put(key29, factoryProvider42.invoke())
            val key30 = SignedOutFlowNode::class
            val databaseSessionStoreProvider2 = this.appGraphImpl.databaseSessionStoreProvider
            val create22 = SignedOutNode.MetroFactory(databaseSessionStoreProvider2)
            val factoryProvider43 = InstanceFactory(ShareNodeAssistedFactory.Impl(21, create22))
            map.put(key30, factoryProvider43.invoke())
            val key31 = ViewFolderFlowNode::class
            val create23 = ViewFolderFlowNode.MetroFactory()
            val factoryProvider44 = InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(create23))
            map.put(key31, factoryProvider44.invoke())
            val key32 = LoggedInAppScopeFlowNode::class
            val defaultSessionGraphFactoryProvider3 = this.appGraphImpl.defaultSessionGraphFactoryProvider
            val defaultImageLoaderHolderProvider2 = this.appGraphImpl.defaultImageLoaderHolderProvider
            val create24 = LoggedInAppScopeFlowNode.MetroFactory.create(defaultSessionGraphFactoryProvider3, defaultImageLoaderHolderProvider2)
            val factoryProvider45 = InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, create24))
            map.put(key32, factoryProvider45.invoke())
            val key33 = RootNode::class
            val factoryProvider46 = InstanceFactory(RootNodeAssistedFactory.Impl(0, LoadClass(22)))
            map.put(key33, factoryProvider46.invoke())
            val key34 = QrCodeIntroNode::class
            // QR intro presenter from this graph.
            val qrCodeIntroPresenterProvider = this.qrCodeIntroPresenterProvider
            val create25 = LoggedInNode.MetroFactory(qrCodeIntroPresenterProvider)
            val factoryProvider47 = InstanceFactory(LogoutNodeAssistedFactory.Impl(20, create25))
            map.put(key34, factoryProvider47.invoke())
            val key35 = QrCodeErrorNode::class
            // QrCodeErrorNode's factory takes the app graph's build meta.
            val providesBuildMetaProvider = this.appGraphImpl.providesBuildMetaProvider
            val create26 = LoggedInNode.MetroFactory(providesBuildMetaProvider)
            val factoryProvider48 = InstanceFactory(LogoutNodeAssistedFactory.Impl(19, create26))
            map.put(key35, factoryProvider48.invoke())
            val key36 = ConfirmAccountProviderNode::class
            val factoryProvider49 = this.factoryProvider13
            val create27 = LoggedInNode.MetroFactory(factoryProvider49)
            val factoryProvider50 = InstanceFactory(LogoutNodeAssistedFactory.Impl(16, create27))
            map.put(key36, factoryProvider50.invoke())
            // LinkedHashMap keeps insertion order.
            return map
        }

        /**
         * Returns this graph's single login manager.
         */
        override fun qrCodeLoginManager(): DefaultQrCodeLoginManager {
            val provider = this.defaultQrCodeLoginManagerProvider
            return provider.value as DefaultQrCodeLoginManager
        }
    }
    /** The graph of one logged-in session: the session graph factory builds it on this app graph and the session's client. */
    internal class SessionGraphImpl(internal val appGraphImpl: Impl, internal val matrixClientInstance: RustMatrixClient) {
        /**
         * Read once at construction.
         */
        internal val providesSessionCoroutineScopeProvider = providerOf(matrixClientInstance.sessionCoroutineScope)
        internal val accountDeactivationPresenterProvider = DefaultKnockRoom.MetroFactory(providerOf(matrixClientInstance), 1)
        internal val linkNewDesktopHandlerProvider = DefaultKnockRoom.MetroFactory(providerOf(matrixClientInstance), 6)
        internal val linkNewMobileHandlerProvider = DefaultKnockRoom.MetroFactory(providerOf(matrixClientInstance), 7)
        internal val providesRoomAliasResolverPresenterFactoryProvider = DefaultKnockRoom.MetroFactory(providerOf(matrixClientInstance), 22)
        /**
         * Live location store over the data store factory and this session's ID.
         */
        internal val liveLocationStoreProvider =
            DefaultLogoutUseCase.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, providerOf(matrixClientInstance.sessionId), 5)
        internal val setupBiometricPresenterProvider = DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.preferencesLockScreenStoreProvider, appGraphImpl.defaultBiometricAuthenticatorManagerProvider, 6)
        internal val locationSettingsPresenterProvider =
            DefaultLogoutUseCase.MetroFactory(appGraphImpl.defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider, 22)
        internal val messageTextSizePresenterProvider =
            DefaultLogoutUseCase.MetroFactory(appGraphImpl.defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider, 23)
        /**
         * Each invoke constructs a new encryption service over this client.
         */
        internal val providesEncryptionServiceProvider = Provider { RustEncryptionService(matrixClientInstance) }
        internal val providesSessionVerificationServiceProvider = Provider { RustSessionVerificationService() }
        internal val providesSyncServiceProvider = Provider { RustSyncService(matrixClientInstance) }
        internal val providesSessionIdProvider = VideoCompressor.MetroFactory(providerOf(matrixClientInstance), 3)
        /**
         * Each invoke calls get on the app-wide factory with this client's session ID and scope.
         */
        internal val providesSessionPreferencesStoreProvider = Provider {
            (appGraphImpl.defaultSessionPreferencesStoreFactoryProvider.value as DefaultSessionPreferencesStoreFactory)
                .get(matrixClientInstance.sessionId, matrixClientInstance.sessionCoroutineScope) }
        internal val providesSeenInvitesStoreProvider = Provider { DefaultSeenInvitesStore(matrixClientInstance) }
        internal val providesRoomListServiceProvider = Provider { RoomListService() }
        internal val providesNotificationSettingsServiceProvider = Provider { NotificationSettingsService() }
        internal val providesRoomMembershipObserverProvider = Provider { RoomMembershipObserver() }
        internal val providesJoinRoomPresenterFactoryProvider = Provider { JoinRoomPresenterFactory() }
        internal val defaultDateFormatterProvider = appGraphImpl.defaultDateFormatterProvider
        internal val defaultRoomLatestEventFormatterProvider = Provider { DefaultRoomLatestEventFormatter() }
        internal val roomListRoomSummaryFactoryProvider = SendQueues.MetroFactory(defaultDateFormatterProvider, defaultRoomLatestEventFormatterProvider, 2)
        internal val sendQueuesProvider = SendQueues.MetroFactory(providerOf(matrixClientInstance), providesSyncServiceProvider, 0)
        internal val matrixUserRepositoryProvider = SendQueues.MetroFactory(
            providerOf(matrixClientInstance), DefaultKnockRoom.MetroFactory(providerOf(matrixClientInstance), 0), 20)
        internal val roomDirectoryPresenterProvider = SendQueues.MetroFactory(
            appGraphImpl.providesCoroutineDispatchersProvider, Provider { RustMessageSearchService(matrixClientInstance) }, 7)
        internal val defaultIndicatorServiceProvider = DefaultScreenTracker.MetroFactory(providesSessionVerificationServiceProvider, providesEncryptionServiceProvider, 10)
        internal val defaultMediaOptimizationConfigProvider = DefaultScreenTracker.MetroFactory(providesSessionPreferencesStoreProvider, appGraphImpl.defaultFeatureFlagServiceProvider, 15)
        internal val directLogoutPresenterProvider = DefaultKnockRoom.MetroFactory(providerOf(matrixClientInstance), 10)
        internal val secureBackupCheckKeyPresenterProvider = DefaultLogoutUseCase.MetroFactory(providesEncryptionServiceProvider, Provider { RecoveryKeyTools() }, 27)
        internal val secureBackupDisablePresenterProvider = DefaultLogoutUseCase.MetroFactory(providesEncryptionServiceProvider, appGraphImpl.providesBuildMetaProvider, 28)
        internal val resetIdentityFlowManagerProvider = DefaultLogoutUseCase.MetroFactory(providesEncryptionServiceProvider, providesSessionCoroutineScopeProvider, 29)
        /**
         * Each invoke reads app graph providers through invoke; the second argument is null.
         */
        internal val setupPinPresenterProvider = Provider { SetupPinPresenter(appGraphImpl.providesLockScreenConfigProvider(), null,
            appGraphImpl.providesBuildMetaProvider(), appGraphImpl.defaultPinCodeManagerProvider()) }
        internal val labsPresenterProvider = Provider { LabsPresenter() }
        internal val analyticsSettingsPresenterProvider = Provider { AnalyticsSettingsPresenter(null) }
        /**
         * Each Provider lambda here constructs a new object on every invoke; the room alias helper
         * instead returns its object.
         */
        internal val defaultAcceptDeclineInviteViewProvider = Provider { DefaultAcceptDeclineInviteView() }
        internal val defaultDeclineInviteProvider = Provider { DefaultDeclineInvite() }
        internal val defaultEmojiPickerRendererProvider = Provider { DefaultEmojiPickerRenderer() }
        internal val defaultForwardEntryPointProvider = Provider { DefaultForwardEntryPoint() }
        internal val defaultFtueEntryPointProvider = Provider { DefaultFtueEntryPoint() }
        internal val defaultFtueServiceProvider = Provider { DefaultFtueService() }
        internal val defaultPermalinkBuilderProvider = Provider { DefaultPermalinkBuilder() }
        internal val defaultRoomAliasHelperProvider = Provider { DefaultRoomAliasHelper }
        internal val defaultTimelineSampleRendererProvider = Provider { DefaultTimelineSampleRenderer() }
        internal val aboutPresenterProvider = Provider { AboutPresenter() }
        internal val acceptDeclineInvitePresenterProvider = Provider { AcceptDeclineInvitePresenter() }
        internal val blockedUsersPresenterProvider = Provider { BlockedUsersPresenter() }
        internal val chooseSelfVerificationModePresenterProvider = Provider { ChooseSelfVerificationModePresenter() }
        internal val defaultAccountDeactivationEntryPointProvider = Provider { DefaultAccountDeactivationEntryPoint() }
        internal val defaultActiveLiveLocationShareManagerProvider = Provider { DefaultActiveLiveLocationShareManager() }
        internal val defaultAnalyticsEntryPointProvider = Provider { DefaultAnalyticsEntryPoint() }
        internal val defaultAnalyticsRoomListStateWatcherProvider = Provider { DefaultAnalyticsRoomListStateWatcher() }
        internal val defaultChangeRoomMemberRolesEntyPointProvider = Provider { DefaultChangeRoomMemberRolesEntyPoint() }
        internal val defaultClearCacheUseCaseProvider = Provider { DefaultClearCacheUseCase() }
        internal val defaultCreateRoomEntryPointProvider = Provider { DefaultCreateRoomEntryPoint() }
        internal val defaultDeclineAndBlockEntryPointProvider = Provider { DefaultDeclineAndBlockEntryPoint() }
        internal val defaultDeviceUnlockEntryPointProvider = Provider { DefaultDeviceUnlockEntryPoint() }
        internal val defaultDirectLogoutViewProvider = Provider { DefaultDirectLogoutView() }
        internal val defaultFileViewerEntryPointProvider = Provider { DefaultFileViewerEntryPoint() }
        internal val defaultHomeEntryPointProvider = Provider { DefaultHomeEntryPoint() }
        internal val defaultInviteFriendsUseCaseProvider = Provider { DefaultInviteFriendsUseCase() }
        internal val defaultInvitePeopleRendererProvider = Provider { DefaultInvitePeopleRenderer() }
        internal val defaultJoinRoomEntryPointProvider = Provider { DefaultJoinRoomEntryPoint() }
        internal val defaultJoinRoomProvider = Provider { DefaultJoinRoom() }
        internal val defaultLinkNewDeviceEntryPointProvider = Provider { DefaultLinkNewDeviceEntryPoint() }
        internal val defaultLocationServiceProvider = Provider { DefaultLocationService() }
        internal val defaultLockScreenEntryPointProvider = Provider { DefaultLockScreenEntryPoint() }
        internal val defaultLogoutEntryPointProvider = Provider { DefaultLogoutEntryPoint() }
        internal val defaultMediaViewerEntryPointProvider = Provider { DefaultMediaViewerEntryPoint() }
        internal val defaultMessagesEntryPointProvider = Provider { DefaultMessagesEntryPoint() }
        internal val defaultNativeCallHostProvider = Provider { DefaultNativeCallHost() }
        internal val defaultNotificationTroubleShootEntryPointProvider = Provider { DefaultNotificationTroubleShootEntryPoint() }
        internal val defaultOpenSourcesLicensesEntryPointProvider = Provider { DefaultOpenSourcesLicensesEntryPoint() }
        internal val defaultOutgoingVerificationEntryPointProvider = Provider { DefaultOutgoingVerificationEntryPoint() }
        internal val defaultPickerProvider = Provider { DefaultPicker() }
        internal val defaultPushHistoryEntryPointProvider = Provider { DefaultPushHistoryEntryPoint() }
        internal val defaultReportRoomEntryPointProvider = Provider { DefaultReportRoomEntryPoint() }
        internal val defaultRoomAliasResolverEntryPointProvider = Provider { DefaultRoomAliasResolverEntryPoint() }
        internal val defaultRoomDetailsEntryPointProvider = Provider { DefaultRoomDetailsEntryPoint() }
        internal val defaultRoomDirectoryEntryPointProvider = Provider { DefaultRoomDirectoryEntryPoint() }
        internal val defaultSecureBackupEntryPointProvider = Provider { DefaultSecureBackupEntryPoint() }
        internal val defaultSecureBackupRecoveryKeyEntryPointProvider = Provider { DefaultSecureBackupRecoveryKeyEntryPoint() }
        internal val defaultSecureBackupSetupEntryPointProvider = Provider { DefaultSecureBackupSetupEntryPoint() }
        internal val defaultSessionEnterpriseServiceProvider = Provider { DefaultSessionEnterpriseService() }
        internal val defaultSpaceEntryPointProvider = Provider { DefaultSpaceEntryPoint() }
        internal val defaultStartChatEntryPointProvider = Provider { DefaultStartChatEntryPoint() }
        internal val defaultStartDMActionProvider = Provider { DefaultStartDMAction() }
        internal val defaultUserProfileEntryPointProvider = Provider { DefaultUserProfileEntryPoint() }
        internal val deviceUnlockPresenterProvider = Provider { DeviceUnlockPresenter() }
        internal val internalLeaveRoomRendererProvider = Provider { InternalLeaveRoomRenderer() }
        internal val linkNewDeviceRootPresenterProvider = Provider { LinkNewDeviceRootPresenter() }
        internal val loadingRoomStateFlowFactoryProvider = Provider { LoadingRoomStateFlowFactory() }
        internal val lockScreenSettingsPresenterProvider = Provider { LockScreenSettingsPresenter() }
        internal val mediaPreviewConfigMigrationProvider = Provider { MediaPreviewConfigMigration() }
        internal val mediaSettingsPresenterProvider = Provider { MediaSettingsPresenter() }
        internal val mentionSpanThemeProvider = Provider { MentionSpanTheme() }
        internal val moderationAndSafetyPresenterProvider = Provider { ModerationAndSafetyPresenter() }
        internal val notificationSettingsPresenterProvider = Provider { NotificationSettingsPresenter() }
        internal val resetIdentityRootPresenterProvider = Provider { ResetIdentityRootPresenter() }
        internal val roomListDataSourceProvider = Provider { RoomListDataSource() }
        internal val scanQrCodePresenterProvider = Provider { ScanQrCodePresenter() }
        internal val secureBackupEnterRecoveryKeyPresenterProvider = Provider { SecureBackupEnterRecoveryKeyPresenter() }
        internal val secureBackupRootPresenterProvider = Provider { SecureBackupRootPresenter() }

        /** The graph of one joined room of this session, made by DefaultRoomGraphFactory. */
        internal class RoomGraphImpl(internal val sessionGraphImpl: SessionGraphImpl, internal val joinedRoomInstance: JoinedRustRoom) {
            /**
             * Read once at construction.
             */
            internal val baseRoomInstance = joinedRoomInstance.baseRoom
            internal val verifiedUserSendFailureFactoryProvider = DefaultKnockRoom.MetroFactory(providerOf(baseRoomInstance), 11)
            internal val androidLocationActionsProvider = DefaultKnockRoom.MetroFactory(sessionGraphImpl.appGraphImpl.contextInstanceProvider, 8)
            internal val defaultMessageSummaryFormatterProvider =
                DefaultKnockRoom.MetroFactory(sessionGraphImpl.appGraphImpl.contextInstanceProvider, 15)
            internal val deviceHasVulkanSupportProvider = DefaultKnockRoom.MetroFactory(sessionGraphImpl.appGraphImpl.contextInstanceProvider, 29)
            internal val mentionSpanProvider = Provider { MentionSpanProvider() }
            /**
             * Each invoke builds a new mention span provider.
             */
            internal val defaultHtmlConverterProvider = Provider { DefaultHtmlConverterProvider(mentionSpanProvider()) }
            internal val defaultHtmlMessageParserProvider = DefaultScreenTracker.MetroFactory(
                sessionGraphImpl.appGraphImpl.defaultPermalinkParserProvider, sessionGraphImpl.defaultPermalinkBuilderProvider, 9)
            internal val defaultKnockRequestsBannerRendererProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                DefaultKnockRoom.MetroFactory(providerOf(joinedRoomInstance), 5), sessionGraphImpl.providesSessionCoroutineScopeProvider, 4), 2)
            internal val defaultLocalMediaRendererProvider = SendQueues.MetroFactory(sessionGraphImpl.appGraphImpl.defaultTextFileViewerProvider,
                `AppGraph$Impl$SessionGraphImpl$$ExternalSyntheticLambda0`(sessionGraphImpl.appGraphImpl, 5), 15)
            internal val providesTimelineControllerProvider = IntentResolver.MetroFactory(InstanceFactory(joinedRoomInstance), DefaultKnockRoom.MetroFactory(providerOf(joinedRoomInstance), 12),
                sessionGraphImpl.providesSessionCoroutineScopeProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5)
            internal val timelineMediaGalleryDataSourceProvider = Provider { TimelineMediaGalleryDataSource(baseRoomInstance, null, null, null) }
            internal val defaultMediaPlayerProvider = Provider { DefaultMediaPlayer() }
            internal val linkPresenterProvider = Provider { LinkPresenter(null) }
            internal val pollHistoryPresenterProvider = Provider { PollHistoryPresenter(PollHistoryItemsFactory()) }
            /**
             * Returns the given content unchanged and ignores the other arguments.
             */
            internal val timelineItemContentFactoryProvider = Provider { TimelineItemContentFactory { content, _, _, _, _ -> content } }
            /**
             * The threads date formatter maps a timestamp of 42 to "42".
             */
            internal val threadsListPresenterProvider = Provider { ThreadsListPresenter(MessageSummaryFormatter { it.toString() },
                timelineItemContentFactoryProvider(), ThreadsDateFormatter { timestamp, _, _ -> timestamp.toString() }) }
            /**
             * Each Provider lambda from here on constructs a new object on every invoke.
             */
            internal val defaultGetRecentEmojisProvider = Provider { DefaultGetRecentEmojis() }
            internal val androidLocalMediaFactoryProvider = Provider { AndroidLocalMediaFactory() }
            internal val changeRoomPermissionsPresenterProvider = Provider { ChangeRoomPermissionsPresenter() }
            internal val defaultAddRecentEmojiProvider = Provider { DefaultAddRecentEmoji() }
            internal val defaultCreatePollEntryPointProvider = Provider { DefaultCreatePollEntryPoint() }
            internal val defaultEndPollActionProvider = Provider { DefaultEndPollAction() }
            internal val defaultEventContentValidationCacheProvider = Provider { DefaultEventContentValidationCache() }
            internal val defaultFocusedTimelineMediaGalleryDataSourceFactoryProvider = Provider { DefaultFocusedTimelineMediaGalleryDataSourceFactory() }
            internal val defaultKnockRequestsListEntryPointProvider = Provider { DefaultKnockRequestsListEntryPoint() }
            internal val defaultMarkAsFullyReadProvider = Provider { DefaultMarkAsFullyRead() }
            internal val defaultMediaGalleryEntryPointProvider = Provider { DefaultMediaGalleryEntryPoint() }
            internal val defaultMediaSenderFactoryProvider = Provider { DefaultMediaSenderFactory() }
            internal val defaultMentionSpanUpdaterProvider = Provider { DefaultMentionSpanUpdater() }
            internal val defaultMessageComposerContextProvider = Provider { DefaultMessageComposerContext() }
            internal val defaultPinnedEventsTimelineProvider = Provider { DefaultPinnedEventsTimeline() }
            internal val defaultPollHistoryEntryPointProvider = Provider { DefaultPollHistoryEntryPoint() }
            internal val defaultRolesAndPermissionsEntryPointProvider = Provider { DefaultRolesAndPermissionsEntryPoint() }
            internal val defaultRoomDetailsEditEntryPointProvider = Provider { DefaultRoomDetailsEditEntryPoint() }
            internal val defaultRoomMemberModerationRendererProvider = Provider { DefaultRoomMemberModerationRenderer() }
            internal val defaultSecurityAndPrivacyEntryPointProvider = Provider { DefaultSecurityAndPrivacyEntryPoint() }
            internal val defaultSendPollResponseActionProvider = Provider { DefaultSendPollResponseAction() }
            internal val defaultShareLocationEntryPointProvider = Provider { DefaultShareLocationEntryPoint() }
            internal val defaultShowLocationEntryPointProvider = Provider { DefaultShowLocationEntryPoint() }
            internal val defaultSlashCommandServiceProvider = Provider { DefaultSlashCommandService() }
            internal val defaultTextPillificatorProvider = Provider { DefaultTextPillificator() }
            internal val defaultUserLocationStateFactoryProvider = Provider { DefaultUserLocationStateFactory() }
            internal val defaultVoiceRecorderProvider = Provider { DefaultVoiceRecorder() }
            internal val knockRequestsListPresenterProvider = Provider { KnockRequestsListPresenter() }
            internal val leaveRoomPresenterProvider = Provider { LeaveRoomPresenter() }
            internal val manageAuthorizedSpacesPresenterProvider = Provider { ManageAuthorizedSpacesPresenter() }
            internal val mediaItemPresenterFactoriesProvider = Provider { MediaItemPresenterFactories() }
            internal val pagerKeysHandlerProvider = Provider { PagerKeysHandler() }
            internal val providesContentScannerServiceProvider = Provider { ContentScannerService() }
            internal val providesMatrixMediaLoaderProvider = Provider { MatrixMediaLoader() }
            internal val providesSpaceServiceProvider = Provider { SpaceService() }
            internal val reactionSummaryPresenterProvider = Provider { ReactionSummaryPresenter() }
            internal val rolesAndPermissionsPresenterProvider = Provider { RolesAndPermissionsPresenter() }
            internal val roomCallStatePresenterProvider = Provider { RoomCallStatePresenter() }
            internal val roomMemberListPresenterProvider = Provider { RoomMemberListPresenter() }
            internal val roomMemberModerationPresenterProvider = Provider { RoomMemberModerationPresenter() }
            internal val roomMemberProfilesCacheProvider = Provider { RoomMemberProfilesCache() }
            internal val roomNamesCacheProvider = Provider { RoomNamesCache() }
            internal val spaceSelectionStateHolderProvider = Provider { SpaceSelectionStateHolder() }
            internal val timelineItemGrouperProvider = Provider { TimelineItemGrouper() }
            internal val timelineItemPresenterFactoriesProvider = Provider { TimelineItemPresenterFactories() }
            internal val timelineProtectionPresenterProvider = Provider { TimelineProtectionPresenter() }
            internal val videoCompressionPresetSelectorProvider = Provider { VideoCompressionPresetSelector() }
        }
    }
  }
}

// DoubleCheck.provider hands back its DoubleCheck typed as a plain Provider; the graph keeps the DoubleCheck type.
private fun <T> doubleCheck(provider: Provider<T>): DoubleCheck<*> = DoubleCheck.provider(provider) as DoubleCheck<*>

/** Creates the graph of one joined room on the session graph it is handed. */
internal class DefaultRoomGraphFactory(private val sessionGraph: AppGraph.Impl.SessionGraphImpl) {
    // Each call builds a new room graph.
    fun create(room: JoinedRustRoom) = AppGraph.Impl.SessionGraphImpl.RoomGraphImpl(sessionGraph, room)

    /** Metro factory: builds it on the session graph it is handed. */
    class MetroFactory(private val sessionGraph: Provider<*>) : Factory<DefaultRoomGraphFactory> {
        // Casts the provided object; any other type throws ClassCastException.
        override fun invoke() = DefaultRoomGraphFactory(sessionGraph.invoke() as AppGraph.Impl.SessionGraphImpl)
    }
}
