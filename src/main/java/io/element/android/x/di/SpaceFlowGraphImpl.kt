/*
 * Wires one space flow's dependencies and exposes them as node factories. Each property builds a
 * provider or factory chain from providers reached through roomGraphImpl, plus one fixed provider
 * for the space room list passed to the constructor. Kotlin runs property initializers top to
 * bottom, so a shared property must be declared above the first property that reads it.
 * nodeFactories joins these properties with more parent-graph providers into a map from node class
 * to assisted factory. It builds that map anew on each call, but every call reuses the same
 * property objects.
 */
package io.element.android.x.di

import androidx.appcompat.widget.TooltipPopup
import androidx.collection.internal.LockHolder as Lock
import androidx.compose.animation.TransformScopeImplHolder as TransformScopeImpl
import androidx.compose.ui.node.NodeChainHolder as NodeChain
import androidx.core.os.create
import coil3.ImageLoader
import coil3.request.OneShotDisposable
import com.abovevacant.epitaph.core.Cause
import com.caverock.androidsvg.SVG
import com.google.android.material.shape.ShapeAppearanceModel
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter
import io.element.android.features.deactivation.impl.AccountDeactivationNode
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.forward.impl.ForwardMessagesPresenter
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.share.ShareLocationPresenter
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNodeAssistedFactory
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.login.impl.LoginFlowNode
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
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutFlowNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.messages.impl.MessagesPresenter
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultMediaOptimizationSelectorPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultVideoMetadataExtractor
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode
import io.element.android.features.messages.impl.threads.list.ThreadsListNode
import io.element.android.features.messages.impl.timeline.TimelineItemIndexer
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.messages.impl.timeline.factories.TimelineItemsFactory
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemEventFactory
import io.element.android.features.messages.impl.voicemessages.composer.DefaultVoiceMessageComposerPresenter
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.poll.impl.history.PollHistoryNode
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.preferences.impl.location.LocationSettingsNode
import io.element.android.features.preferences.impl.media.MediaSettingsNode
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizeNode
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsNode
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.check.SecureBackupCheckKeyNode
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyNode
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyPresenter
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceSearchDataSource
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.SpaceSettingsNode
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.accountselect.impl.AccountSelectPresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.troubleshoot.PushLoopbackTest
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandExecutor
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.FeedbackApi
import io.sentry.SamplingContext
import io.sentry.hints.SessionStartHint
import io.sentry.util.LoadClass
import kotlin.reflect.KClass
import okhttp3.Request
import okhttp3.RequestBuilderHolder
import org.maplibre.compose.map.MapStyleStateHolder as MapStyleState
import retrofit2.Retrofit

// Provider wiring for the space flow graph, built on top of the room, session and app graphs.
internal class SpaceFlowGraphImpl(
    internal val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl,
    spaceRoomList: RustSpaceRoomList,
) : SpaceFlowGraph {
    /**
     * Wraps the constructor's space room list in one fixed provider, and the constructor parameter
     * is read nowhere else. addRoomToSpacePresenterProvider, spacePresenterProvider and the
     * SpaceNode entry all take this provider, so every space consumer gets the same list object.
     * It is declared first because those initializers read it.
     */
    internal val spaceRoomListInstanceProvider = InstanceFactory(spaceRoomList)
    /**
     * Used only by the SecureBackupGenerateKeyNode entry in nodeFactories. The inner factory is
     * given the session graph's encryption service provider and the app graph's clipboard and
     * toast helper providers. It holds those providers, not values taken from them here.
     */
    internal val factoryProvider =
        InstanceFactory(
            SecureBackupGenerateKeyPresenter.Factory.Impl(
                FtueFlowNode.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.providesEncryptionServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidToastHelperProvider,
                ),
            ),
        )
    /**
     * Used only by the ReportMessageNode entry. providerOf over the room graph's joined room
     * returns that one room object on every get, so the presenter made through this factory works
     * on the room this graph's parent room graph holds.
     */
    internal val factoryProvider2 =
        InstanceFactory(
            ReportMessagePresenter.Factory.Impl(
                ReportMessagePresenter.MetroFactory(
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                ),
            ),
        )

    init {
        Cause(25)
    }

    /**
     * The presenter factory takes no dependencies. The LeaveSpaceNode entry pairs it with the
     * matrix client and the joined room through SVG.create.
     */
    internal val factoryProvider3 = InstanceFactory(LeaveSpacePresenter.Factory.Impl())
    /**
     * Shared by eleven chains: the rageshake availability, account provider access control,
     * onboarding, bug report, account chooser, a notification test, developer settings, confirm
     * account provider, media viewer, logged-in flow and attachments preview wiring. All of them
     * read this one object, so it must stay above each of them. It combines the app graph's JSON
     * and dispatcher providers with a client factory built from the HTTP settings and request
     * config providers.
     */
    internal val defaultEnterpriseServiceProvider =
        DefaultDeclineInvite.MetroFactory.create(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultJsonProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            RustHttpClient.Factory.Impl.create(
                ShareNode.MetroFactory.create(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.provideHttpSettingsProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.provideRequestConfigProvider,
                ),
            ),
        )
    /**
     * Used only by mediaViewerNodeFactory in nodeFactories. The HTML converter, text pillificator
     * and HTML message parser come from the room graph, not the session or app graph. Permalink
     * parsing, local media actions and feature flags come from the app graph.
     */
    internal val factoryProvider4 =
        InstanceFactory(
            MediaViewerPresenter.Factory.Impl(
                TooltipPopup(
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidLocalMediaActionsProvider,
                    roomGraphImpl.defaultHtmlConverterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermalinkParserProvider,
                    roomGraphImpl.defaultTextPillificatorProvider,
                    roomGraphImpl.defaultHtmlMessageParserProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                ),
            ),
        )
    /**
     * Shared permissions presenter factory. factoryProvider6, the voice message composer inside
     * factoryProvider10, factoryProvider12, factoryProvider18 and factoryProvider20 read it while
     * initializing. So do localNetworkPermissionGateProvider, desktopNoticePresenterProvider,
     * roomDetailsEditPresenterProvider and loggedInPresenterProvider. If this property moved below
     * any of them, that initializer would read it before it is set.
     */
    internal val factoryProvider5 =
        DefaultPermissionsPresenter.Factory.Impl.create(
            FtueFlowNode.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionsStoreProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.accompanistPermissionStateProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidPermissionActionsProvider,
            ),
        )
    /**
     * Built on factoryProvider5, so notification opt-in gets the same permissions presenter
     * factory object as the other screens. Also gets the app scope, permission state and SDK
     * version providers. Used only by the NotificationsOptInNode entry.
     */
    internal val factoryProvider6 =
        NotificationsOptInPresenter.Factory.Impl.create(
            LoggedInEventProcessor.MetroFactory.create(
                factoryProvider5,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBuildVersionSdkIntProvider,
            ),
        )
    /**
     * Used only by the CreatePollNode entry. The poll repository factory is created inline and
     * captures the joined room, so this chain has its own repository factory object. The composer
     * context comes from the room graph and analytics from the app graph.
     */
    internal val factoryProvider7 =
        InstanceFactory(
            CreatePollPresenter.Factory.Impl(
                LogoutPresenter.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    roomGraphImpl.defaultMessageComposerContextProvider,
                    InstanceFactory(
                        PollRepository.Factory.Impl(
                            PollRepository.MetroFactory(providerOf(roomGraphImpl.joinedRoomInstance)),
                        ),
                    ),
                ),
            ),
        )
    /**
     * Shared by the PinUnlockNode and DeviceUnlockNode entries, so both nodes take their presenter
     * from this one factory. It is built around the app graph's PIN code manager, biometric
     * authenticator manager, logout use case, app coroutine scope and unlock helper providers.
     */
    internal val factoryProvider8 =
        InstanceFactory(
            PinUnlockPresenter.Factory.Impl(
                RoomFlowNode.MetroFactory.create(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultLogoutUseCaseProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.pinUnlockHelperProvider,
                ),
            ),
        )
    /**
     * customReactionPresenterProvider, factoryProvider12 and preferencesRootPresenterProvider each
     * take this same emoji picker presenter factory object, so it is declared above all three. Its
     * inputs are the app graph's emojibase and dispatcher providers.
     */
    internal val factoryProvider9 =
        InstanceFactory(
            DefaultEmojiPickerPresenter.Factory.Impl(
                LoggedInAppScopeFlowNode.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultEmojibaseProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                ),
            ),
        )
    /**
     * Pairs factoryProvider9 with the room graph's recent-emoji provider. factoryProvider10 and
     * factoryProvider38 both take this one object, so the messages chain and the pinned messages
     * chain share it.
     */
    internal val customReactionPresenterProvider =
        DefaultLogoutUseCase.MetroFactory(
            factoryProvider9,
            roomGraphImpl.defaultGetRecentEmojisProvider,
            13,
        )
    /**
     * threadedMessagesNodeFactory and messagesNodeFactory both receive this same messages
     * presenter factory. Its voice message composer branch reads factoryProvider5 and its reaction
     * branch reads customReactionPresenterProvider, so both must stay declared above it. Arguments
     * are matched by position, so a provider added or moved here must land in the slot the inner
     * create expects.
     */
    internal val factoryProvider10 =
        InstanceFactory(
            MessagesPresenter.Factory.Impl(
                MessagesPresenter.MetroFactory.create(
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    InstanceFactory(
                        DefaultVoiceMessageComposerPresenter.Factory.Impl(
                            TransformScopeImpl.create(
                                roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                                roomGraphImpl.defaultVoiceRecorderProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                                `AppGraph$Impl$SessionGraphImpl$$ExternalSyntheticLambda0`(
                                    roomGraphImpl.sessionGraphImpl.appGraphImpl,
                                    5,
                                ),
                                roomGraphImpl.defaultMediaSenderFactoryProvider,
                                DefaultLogoutUseCase.MetroFactory(
                                    roomGraphImpl.defaultMediaPlayerProvider,
                                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                                    15,
                                ),
                                roomGraphImpl.defaultMessageComposerContextProvider,
                                factoryProvider5,
                            ),
                        ),
                    ),
                    roomGraphImpl.timelineProtectionPresenterProvider,
                    DefaultOnSharedData.MetroFactory(
                        providerOf(roomGraphImpl.joinedRoomInstance),
                        roomGraphImpl.sessionGraphImpl.providesEncryptionServiceProvider,
                        10,
                    ),
                    roomGraphImpl.linkPresenterProvider,
                    customReactionPresenterProvider,
                    roomGraphImpl.reactionSummaryPresenterProvider,
                    DefaultForwardEntryPoint.MetroFactory(28),
                    LabsPresenter.MetroFactory(
                        providerOf(roomGraphImpl.baseRoomInstance),
                        SendQueues.MetroFactory(
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                            DefaultScreenTracker.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermalinkParserProvider,
                                7,
                            ),
                            6,
                        ),
                        roomGraphImpl.defaultPinnedEventsTimelineProvider,
                        3,
                    ),
                    roomGraphImpl.roomCallStatePresenterProvider,
                    roomGraphImpl.roomMemberModerationPresenterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                    roomGraphImpl.defaultHtmlConverterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermalinkParserProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.providesEncryptionServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.defaultAddRecentEmojiProvider,
                    roomGraphImpl.defaultMarkAsFullyReadProvider,
                    roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                ),
            ),
        )
    /**
     * Shared by threadedMessagesNodeFactory, messagesNodeFactory and
     * pinnedMessagesListNodeFactory, so all three node kinds get their action list presenter from
     * this one factory. It reads the base room, not the joined room. It also reads the room
     * graph's verified-user send failure factory and recent emojis.
     */
    internal val factoryProvider11 =
        InstanceFactory(
            DefaultActionListPresenter.Factory.Impl(
                SpaceFlowNode.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppPreferencesStoreProvider,
                    providerOf(roomGraphImpl.baseRoomInstance),
                    roomGraphImpl.verifiedUserSendFailureFactoryProvider,
                    roomGraphImpl.sessionGraphImpl.defaultDateFormatterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.defaultGetRecentEmojisProvider,
                ),
            ),
        )
    /**
     * Shared by threadedMessagesNodeFactory and messagesNodeFactory; needs factoryProvider5 and
     * factoryProvider9 initialized above. roomGraphImpl.defaultSlashCommandServiceProvider is
     * passed twice, once inside a resolver factory and once directly, so both paths reach the same
     * room-graph provider. Arguments are positional.
     */
    internal val factoryProvider12 =
        InstanceFactory(
            MessageComposerPresenter.Factory.Impl(
                MessageComposerPresenter.MetroFactory.create(
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.defaultPickerProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionPreferencesStoreProvider,
                    roomGraphImpl.androidLocalMediaFactoryProvider,
                    roomGraphImpl.defaultMediaSenderFactoryProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.defaultLocationServiceProvider,
                    roomGraphImpl.defaultMessageComposerContextProvider,
                    DefaultForwardEntryPoint.MetroFactory(27),
                    DefaultPermalinkSessionResolver.MetroFactory(
                        roomGraphImpl.sessionGraphImpl.providesRoomListServiceProvider,
                        15,
                    ),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermalinkParserProvider,
                    roomGraphImpl.sessionGraphImpl.defaultPermalinkBuilderProvider,
                    factoryProvider5,
                    SendQueues.MetroFactory(
                        DefaultForwardEntryPoint.MetroFactory(24),
                        DefaultKnockRoom.MetroFactory(
                            providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                            13,
                        ),
                        5,
                    ),
                    roomGraphImpl.mentionSpanProvider,
                    roomGraphImpl.defaultTextPillificatorProvider,
                    DefaultPermalinkSessionResolver.MetroFactory(
                        roomGraphImpl.defaultSlashCommandServiceProvider,
                        16,
                    ),
                    roomGraphImpl.sessionGraphImpl.defaultMediaOptimizationConfigProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider,
                    roomGraphImpl.defaultSlashCommandServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.providesContentScannerServiceProvider,
                    roomGraphImpl.defaultEventContentValidationCacheProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    factoryProvider9,
                    roomGraphImpl.defaultGetRecentEmojisProvider,
                    roomGraphImpl.defaultAddRecentEmojiProvider,
                ),
            ),
        )
    /**
     * Timeline item creator chain shared by factoryProvider13 and factoryProvider38, which must
     * both stay below it. The event item creator is wrapped in InstanceFactory, so the outer
     * builder gets a provider that always returns that one creator object. Grouping comes from the
     * room graph's timeline item grouper.
     */
    internal val creatorProvider =
        InstanceFactory(
            TimelineItemsFactory.Creator.Impl(
                ImageLoader.Builder(
                    InstanceFactory(
                        TimelineItemEventFactory.Creator.Impl(
                            DefaultInvitePeoplePresenter.MetroFactory(
                                roomGraphImpl.timelineItemContentFactoryProvider,
                                providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                roomGraphImpl.sessionGraphImpl.defaultDateFormatterProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermalinkParserProvider,
                                roomGraphImpl.defaultMessageSummaryFormatterProvider,
                            ),
                        ),
                    ),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    DefaultOAuthRedirectUrlProvider.MetroFactory(
                        DefaultPermalinkSessionResolver.MetroFactory(
                            roomGraphImpl.sessionGraphImpl.defaultDateFormatterProvider,
                            22,
                        ),
                        6,
                    ),
                    roomGraphImpl.timelineItemGrouperProvider,
                ),
            ),
        )
    /**
     * threadedMessagesNodeFactory and messagesNodeFactory share this timeline presenter factory.
     * It starts from creatorProvider, so this timeline and the pinned messages list in
     * factoryProvider38 build their items through the same creator object. The joined room is
     * passed three times, each through its own providerOf wrapper; every wrapper returns the same
     * room.
     */
    internal val factoryProvider13 =
        InstanceFactory(
            TimelinePresenter.Factory.Impl(
                create(
                    creatorProvider,
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                    DefaultLogoutUseCase.MetroFactory(
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        roomGraphImpl.defaultMediaPlayerProvider,
                        16,
                    ),
                    roomGraphImpl.defaultSendPollResponseActionProvider,
                    roomGraphImpl.defaultEndPollActionProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionPreferencesStoreProvider,
                    TimelineItemIndexer.MetroFactory(0),
                    DefaultOnSharedData.MetroFactory(
                        providerOf(roomGraphImpl.joinedRoomInstance),
                        roomGraphImpl.verifiedUserSendFailureFactoryProvider,
                        11,
                    ),
                    DefaultOnSharedData.MetroFactory(
                        providerOf(roomGraphImpl.joinedRoomInstance),
                        roomGraphImpl.sessionGraphImpl.providesSessionPreferencesStoreProvider,
                        13,
                    ),
                    roomGraphImpl.roomCallStatePresenterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                    roomGraphImpl.defaultMarkAsFullyReadProvider,
                    roomGraphImpl.timelineProtectionPresenterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidToastHelperProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppPreferencesStoreProvider,
                ),
            ),
        )
    /**
     * Used only by the LogoutNode entry. Combines the session's encryption service, the app
     * graph's work manager scheduler and the matrix client.
     */
    internal val factoryProvider14 =
        InstanceFactory(
            LogoutPresenter.Factory.Impl(
                LogoutPresenter.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.providesEncryptionServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultWorkManagerSchedulerProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                ),
            ),
        )
    /**
     * Used only by the SecurityAndPrivacyNode entry. It takes the matrix client and the joined
     * room, plus the room graph's space selection state holder. The feature flags come from the
     * app graph and the enterprise service from the session graph.
     */
    internal val factoryProvider15 =
        InstanceFactory(
            SecurityAndPrivacyPresenter.Factory.Impl(
                RequestBuilderHolder(
                    roomGraphImpl.spaceSelectionStateHolderProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.sessionGraphImpl.defaultSessionEnterpriseServiceProvider,
                ),
            ),
        )
    /**
     * Used only by the AccountSelectNode entry. Both inputs, the session store and the session
     * cache, come from the app graph, so nothing in this chain depends on the room or space.
     */
    internal val factoryProvider16 =
        AccountSelectPresenter.Factory.Impl.create(
            LoggedInAppScopeFlowNode.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
            ),
        )
    /**
     * Used only by the ViewFileNode entry. All five inputs come from the app graph: file content
     * reader, file share, file save, clipboard helper and toast helper.
     */
    internal val factoryProvider17 =
        ViewFilePresenter.Factory.Impl.create(
            RoomFlowNode.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFileContentReaderProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFileShareProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFileSaveProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidToastHelperProvider,
            ),
        )
    /**
     * Used only by the ConfigureRoomNode entry. The session's room alias helper provider appears
     * twice, once inside a resolver factory and once directly. factoryProvider5 supplies the
     * permissions presenter factory, so it must be initialized above.
     */
    internal val factoryProvider18 =
        InstanceFactory(
            ConfigureRoomPresenter.Factory.Impl(
                NodeChain.create(
                    DefaultPermalinkSessionResolver.MetroFactory(
                        roomGraphImpl.sessionGraphImpl.defaultRoomAliasHelperProvider,
                        4,
                    ),
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    roomGraphImpl.sessionGraphImpl.defaultPickerProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidMediaPreProcessorProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    factoryProvider5,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.sessionGraphImpl.defaultRoomAliasHelperProvider,
                    roomGraphImpl.sessionGraphImpl.defaultMediaOptimizationConfigProvider,
                    roomGraphImpl.sessionGraphImpl.defaultSessionEnterpriseServiceProvider,
                ),
            ),
        )
    /**
     * Used only by the PushHistoryNode entry. Joins the app graph's push service with the
     * session's matrix client.
     */
    internal val factoryProvider19 =
        InstanceFactory(
            PushHistoryPresenter.Factory.Impl(
                SamplingContext(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                ),
            ),
        )
    /**
     * Used only by the EditUserProfileNode entry. Like factoryProvider18 and
     * roomDetailsEditPresenterProvider, it takes the session picker, the app media pre-processor,
     * the media optimization config and factoryProvider5. Those shared providers therefore reach
     * all three chains.
     */
    internal val factoryProvider20 =
        InstanceFactory(
            EditUserProfilePresenter.Factory.Impl(
                SpaceFlowNode.MetroFactory.create(
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    roomGraphImpl.sessionGraphImpl.defaultPickerProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidMediaPreProcessorProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultTemporaryUriDeleterProvider,
                    roomGraphImpl.sessionGraphImpl.defaultMediaOptimizationConfigProvider,
                    factoryProvider5,
                ),
            ),
        )
    /**
     * defaultRageshakePreferencesPresenterProvider, rootPresenterProvider, factoryProvider21,
     * homePresenterProvider and the FTUE service inside preferencesRootPresenterProvider all read
     * this property, so it must precede them. It depends on defaultEnterpriseServiceProvider,
     * which is why that property sits higher up.
     */
    internal val defaultRageshakeFeatureAvailabilityProvider =
        DefaultOAuthUrlParser.MetroFactory(
            CommandParser.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBugReportAppNameProvider,
                defaultEnterpriseServiceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
            ),
            4,
        )
    /**
     * Depends on defaultRageshakeFeatureAvailabilityProvider just above. rootPresenterProvider and
     * appDeveloperSettingsPresenterProvider read it. The rageshake and rageshake data store
     * providers come from the app graph.
     */
    internal val defaultRageshakePreferencesPresenterProvider =
        LabsPresenter.MetroFactory.create(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultRageShakeProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.preferencesRageshakeDataStoreProvider,
            defaultRageshakeFeatureAvailabilityProvider,
        )
    /**
     * Used only by rootFlowNodeFactory in nodeFactories. Its first two arguments are built inline
     * from the rageshake availability and rageshake preferences properties, so both must be
     * initialized first. The error state, analytics and SDK metadata come from the app graph.
     */
    internal val rootPresenterProvider =
        RootPresenter.MetroFactory.create(
            CommandParser.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.preferencesCrashDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
            ),
            CommandParser.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultRageShakeProvider,
                defaultRageshakePreferencesPresenterProvider,
            ),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.rustSdkMetadataProvider,
        )
    /**
     * factoryProvider21, factoryProvider54 and rootFlowNodeFactory all read this property. It
     * joins the app graph's enterprise-build flag provider with defaultEnterpriseServiceProvider.
     */
    internal val defaultAccountProviderAccessControlProvider =
        DefaultLogoutUseCase.MetroFactory.create(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultIsEnterpriseBuildProvider,
            defaultEnterpriseServiceProvider,
        )
    /**
     * loginModePresenterProvider and factoryProvider54 both read this property. It joins the app
     * graph's local network permission advisor with factoryProvider5.
     */
    internal val localNetworkPermissionGateProvider =
        DefaultLogoutUseCase.MetroFactory.create(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultLocalNetworkPermissionAdvisorProvider,
            factoryProvider5,
        )
    /**
     * factoryProvider21, chooseAccountProviderPresenterProvider, factoryProvider46 and
     * factoryProvider54 all read this property, so the onboarding, account chooser, classic login
     * and confirm account provider chains share this one object. It needs
     * localNetworkPermissionGateProvider initialized above.
     */
    internal val loginModePresenterProvider =
        IntentResolver.MetroFactory.create(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
            localNetworkPermissionGateProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.saveAccountProviderToHistoryProvider,
        )
    /**
     * Used only by the OnBoardingNode entry. It reads four properties from above:
     * defaultEnterpriseServiceProvider, defaultAccountProviderAccessControlProvider,
     * defaultRageshakeFeatureAvailabilityProvider and loginModePresenterProvider. It must stay
     * below all of them.
     */
    internal val factoryProvider21 =
        OnBoardingPresenter.Factory.Impl.create(
            TransformScopeImpl.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                defaultEnterpriseServiceProvider,
                defaultAccountProviderAccessControlProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                loginModePresenterProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultOnBoardingLogoResIdProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
            ),
        )
    /**
     * Used only by the BugReportNode entry, which pairs it again with the app graph's bug reporter
     * provider. The inner resolver is built from defaultEnterpriseServiceProvider and the session
     * store.
     */
    internal val bugReportPresenterProvider =
        RootPresenter.MetroFactory.create(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBugReporterProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.preferencesCrashDataStoreProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider,
            DefaultOAuthUrlParser.MetroFactory(
                DefaultLogoutUseCase.MetroFactory.`create$1`(
                    defaultEnterpriseServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                ),
                7,
            ),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
        )

    init {
        Lock.create(
            DefaultShareEntryPoint.MetroFactory(15),
            roomGraphImpl.sessionGraphImpl.providesEncryptionServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.androidToastHelperProvider,
        )
    }

    /**
     * The presenter factory takes no dependencies. The SecureBackupSetupNode entry pairs it with
     * the snackbar dispatcher.
     */
    internal val factoryProvider22 = InstanceFactory(SecureBackupSetupPresenter.Factory.Impl())
    /**
     * Used only by the ChangeRolesNode entry. It reads the joined room directly and the base room
     * inside the inner factory, along with analytics and the session coroutine scope.
     */
    internal val factoryProvider23 =
        InstanceFactory(
            ChangeRolesPresenter.Factory.Impl(
                ImageLoader.Builder(
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    DefaultOnSharedData.MetroFactory(
                        providerOf(roomGraphImpl.baseRoomInstance),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        16,
                    ),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                ),
            ),
        )
    /**
     * Used only by the EnterNumberNode entry. Its only input is the session's new-mobile link
     * handler, which factoryProvider27 also takes.
     */
    internal val factoryProvider24 =
        InstanceFactory(
            EnterNumberPresenter.Factory.Impl(
                LoggedInNode.MetroFactory(roomGraphImpl.sessionGraphImpl.linkNewMobileHandlerProvider),
            ),
        )
    /**
     * providesRoomMemberDetailsPresenterFactoryProvider and the UserProfileNode entry both read
     * this property, so user profile screens and room member details share this one factory. It
     * joins the session's start-DM action, enterprise service and matrix client.
     */
    internal val factoryProvider25 =
        InstanceFactory(
            UserProfilePresenter.Factory.Impl(
                LogoutPresenter.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.defaultStartDMActionProvider,
                    roomGraphImpl.sessionGraphImpl.defaultSessionEnterpriseServiceProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                ),
            ),
        )
    /**
     * factoryProvider26 and the RoomMemberDetailsNode entry both read this property. The joined
     * room is wrapped with InstanceFactory here and with providerOf elsewhere; either way the
     * provider returns the same room object. factoryProvider25 must be initialized above.
     */
    internal val providesRoomMemberDetailsPresenterFactoryProvider =
        IntentResolver.MetroFactory(
            InstanceFactory(roomGraphImpl.joinedRoomInstance),
            DefaultKnockRoom.MetroFactory(factoryProvider25, 25),
            roomGraphImpl.sessionGraphImpl.providesEncryptionServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
            7,
        )
    /**
     * Used only by roomDetailsNodeFactory in nodeFactories. It nests
     * providesRoomMemberDetailsPresenterFactoryProvider, so room details and the
     * RoomMemberDetailsNode entry share that factory. It also takes the room graph's leave-room
     * and call-state presenters.
     */
    internal val factoryProvider26 =
        InstanceFactory(
            RoomDetailsPresenter.Factory.Impl(
                RoomDetailsPresenter.MetroFactory.create(
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.providesNotificationSettingsServiceProvider,
                    providesRoomMemberDetailsPresenterFactoryProvider,
                    roomGraphImpl.leaveRoomPresenterProvider,
                    roomGraphImpl.roomCallStatePresenterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidToastHelperProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppPreferencesStoreProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionPreferencesStoreProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                ),
            ),
        )
    /**
     * Used only by the ShowQrCodeNode entry. It is built from the same link handler as
     * factoryProvider24 but is a separate object for a different presenter factory.
     */
    internal val factoryProvider27 =
        InstanceFactory(
            ShowQrCodePresenter.Factory.Impl(
                LoggedInNode.MetroFactory(roomGraphImpl.sessionGraphImpl.linkNewMobileHandlerProvider),
            ),
        )
    /**
     * Used only by the ChooseAccountProviderNode entry. Joins defaultEnterpriseServiceProvider
     * with loginModePresenterProvider, so both must be declared above.
     */
    internal val chooseAccountProviderPresenterProvider =
        DefaultLogoutUseCase.MetroFactory.create(
            defaultEnterpriseServiceProvider,
            loginModePresenterProvider,
        )
    /**
     * Used only by the DesktopNoticeNode entry. Its presenter is built around factoryProvider5.
     */
    internal val desktopNoticePresenterProvider =
        DefaultPermalinkSessionResolver.MetroFactory(factoryProvider5, 7)
    /**
     * Used only by the ViewFolderNode entry. Joins the app graph's folder explorer with build
     * metadata.
     */
    internal val factoryProvider28 =
        ViewFolderPresenter.Factory.Impl.create(
            ShareNode.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFolderExplorerProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            ),
        )
    /**
     * Used only by the ReportRoomNode entry. The inner factory needs only the matrix client.
     */
    internal val factoryProvider29 =
        InstanceFactory(
            ReportRoomPresenter.Factory.Impl(
                OneShotDisposable(
                    29,
                    DefaultKnockRoom.MetroFactory(
                        providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        21,
                    ),
                ),
            ),
        )
    /**
     * Used only by the DeclineAndBlockNode entry. Joins the session's decline-invite provider with
     * the snackbar dispatcher.
     */
    internal val factoryProvider30 =
        InstanceFactory(
            DeclineAndBlockPresenter.Factory.Impl(
                LoggedInAppScopeFlowNode.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.defaultDeclineInviteProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                ),
            ),
        )
    /**
     * Used only by the JoinRoomByAddressNode entry. Joins the matrix client with the session's
     * room alias helper.
     */
    internal val factoryProvider31 =
        InstanceFactory(
            JoinRoomByAddressPresenter.Factory.Impl(
                ReportMessagePresenter.MetroFactory(
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    roomGraphImpl.sessionGraphImpl.defaultRoomAliasHelperProvider,
                ),
            ),
        )
    /**
     * factoryProvider33 and factoryProvider37 both read this property, so showing and sharing a
     * location use the same location permissions presenter factory. The class is written with its
     * full package because a different DefaultPermissionsPresenter is imported by short name.
     */
    internal val factoryProvider32 =
        InstanceFactory(
            io.element.android.features.location.impl.common.permissions.DefaultPermissionsPresenter.Factory.Impl(
                SessionStartHint(22),
            ),
        )
    /**
     * Used only by the ShowLocationNode entry. Needs factoryProvider32 above, plus the room
     * graph's location actions and user location state factory. The live location share manager
     * and location service come from the session graph.
     */
    internal val factoryProvider33 =
        InstanceFactory(
            ShowLocationPresenter.Factory.Impl(
                MapStyleState.create(
                    factoryProvider32,
                    roomGraphImpl.androidLocationActionsProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                    roomGraphImpl.sessionGraphImpl.defaultDateFormatterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                    roomGraphImpl.defaultUserLocationStateFactoryProvider,
                    roomGraphImpl.sessionGraphImpl.defaultLocationServiceProvider,
                ),
            ),
        )
    /**
     * Used only by the RoomNotificationSettingsNode entry. Joins the joined room with the
     * session's notification settings service.
     */
    internal val factoryProvider34 =
        InstanceFactory(
            RoomNotificationSettingsPresenter.Factory.Impl(
                ReportMessagePresenter.MetroFactory(
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.providesNotificationSettingsServiceProvider,
                ),
            ),
        )
    /**
     * homePresenterProvider reads this property twice, once for the room list presenter and once
     * for the global search presenter, so both receive this one data source factory object. Its
     * inputs are the session's room list service and room summary factory and the app's
     * dispatchers.
     */
    internal val factoryProvider35 =
        InstanceFactory(
            RoomListSearchDataSource.Factory.Impl(
                FtueFlowNode.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.providesRoomListServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    roomGraphImpl.sessionGraphImpl.roomListRoomSummaryFactoryProvider,
                ),
            ),
        )
    /**
     * Used only by homeFlowNodeFactory in nodeFactories. It nests the room list presenter, which
     * nests the global search presenter, and it needs factoryProvider35 and
     * defaultRageshakeFeatureAvailabilityProvider initialized above. Every other inner factory is
     * built inline, so it exists only inside this chain.
     */
    internal val homePresenterProvider =
        HomePresenter.MetroFactory.create(
            providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.providesSyncServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
            roomGraphImpl.sessionGraphImpl.defaultIndicatorServiceProvider,
            RoomListPresenter.MetroFactory.create(
                providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                roomGraphImpl.leaveRoomPresenterProvider,
                roomGraphImpl.sessionGraphImpl.roomListDataSourceProvider,
                DefaultForwardEntryPoint.MetroFactory(DefaultForwardEntryPoint.MetroFactory(12)),
                DefaultPermalinkSessionResolver.MetroFactory(factoryProvider35, 5),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                roomGraphImpl.sessionGraphImpl.acceptDeclineInvitePresenterProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
                LabsPresenter.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushDataStoreProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultMutableBatteryOptimizationStoreProvider,
                    SendQueues.MetroFactory(
                        providerOf(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                        DefaultEncoder.MetroFactory(
                            providerOf(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            9,
                        ),
                        19,
                    ),
                    12,
                ),
                MatrixSessionCache.MetroFactory.create(
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionPreferencesStoreProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                ),
                roomGraphImpl.sessionGraphImpl.providesSeenInvitesStoreProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnnouncementServiceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
                DefaultKnockRoom.MetroFactory(
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    2,
                ),
                GlobalSearchPresenter.MetroFactory.create(
                    factoryProvider35,
                    VideoCompressor.MetroFactory(
                        providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        10,
                    ),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.sessionGraphImpl.defaultRoomLatestEventFormatterProvider,
                    roomGraphImpl.sessionGraphImpl.defaultDateFormatterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidFileSizeFormatterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermalinkParserProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    LabsPresenter.MetroFactory(
                        SendQueues.MetroFactory(
                            providerOf(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                            3,
                        ),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultJsonProvider,
                        2,
                    ),
                ),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
            ),
            DefaultOnSharedData.MetroFactory(
                providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                roomGraphImpl.sessionGraphImpl.providesSeenInvitesStoreProvider,
                3,
            ),
            defaultRageshakeFeatureAvailabilityProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnnouncementServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
        )
    /**
     * Used only by loggedInFlowNodeFactory, where it is the last argument. Joins the session's
     * room membership observer and matrix client with the app's notification drawer manager and
     * dispatchers.
     */
    internal val factoryProvider36 =
        InstanceFactory(
            LoggedInEventProcessor.Factory.Impl(
                LoggedInEventProcessor.MetroFactory.create(
                    roomGraphImpl.sessionGraphImpl.providesRoomMembershipObserverProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                ),
            ),
        )
    /**
     * Used only by the ShareLocationNode entry. It shares factoryProvider32 with the show-location
     * chain and also reads the room graph's composer context, location actions and user location
     * state factory.
     */
    internal val factoryProvider37 =
        InstanceFactory(
            ShareLocationPresenter.Factory.Impl(
                ShapeAppearanceModel.Builder.create(
                    factoryProvider32,
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    roomGraphImpl.defaultMessageComposerContextProvider,
                    roomGraphImpl.androidLocationActionsProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultDurationFormatterProvider,
                    roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                    roomGraphImpl.sessionGraphImpl.liveLocationStoreProvider,
                    roomGraphImpl.defaultUserLocationStateFactoryProvider,
                    roomGraphImpl.sessionGraphImpl.defaultLocationServiceProvider,
                ),
            ),
        )
    /**
     * Used only by pinnedMessagesListNodeFactory. It reuses creatorProvider and
     * customReactionPresenterProvider, which the messages chains also use, so a change to either
     * reaches both the timeline and the pinned list.
     */
    internal val factoryProvider38 =
        InstanceFactory(
            PinnedMessagesListPresenter.Factory.Impl(
                RoomDetailsPresenter.MetroFactory.create(
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    creatorProvider,
                    roomGraphImpl.defaultPinnedEventsTimelineProvider,
                    roomGraphImpl.timelineProtectionPresenterProvider,
                    roomGraphImpl.linkPresenterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                    customReactionPresenterProvider,
                    roomGraphImpl.reactionSummaryPresenterProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppPreferencesStoreProvider,
                    roomGraphImpl.defaultHtmlConverterProvider,
                ),
            ),
        )
    /**
     * Used only by the SpaceSettingsNode entry. Its only input is the joined room.
     */
    internal val spaceSettingsPresenterProvider =
        DefaultKnockRoom.MetroFactory(providerOf(roomGraphImpl.joinedRoomInstance), 24)
    /**
     * Used only by the StartChatNode entry. The user list factory is wrapped in InstanceFactory,
     * so every get returns that one factory object. The user repository and start-DM action come
     * from the session graph.
     */
    internal val startChatPresenterProvider =
        RootPresenter.MetroFactory.create(
            InstanceFactory(
                DefaultUserListPresenter.DefaultUserListFactory.Impl(
                    PollRepository.MetroFactory(providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance)),
                ),
            ),
            roomGraphImpl.sessionGraphImpl.matrixUserRepositoryProvider,
            DefaultShareEntryPoint.MetroFactory(18),
            roomGraphImpl.sessionGraphImpl.defaultStartDMActionProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
        )
    /**
     * joinedRoomLoadedFlowNodeFactory and the ChangeRoomMemberRolesRootNode entry both read this
     * property. It is given a provider of the session graph, not of this room graph.
     */
    internal val defaultRoomGraphFactoryProvider =
        DefaultRoomGraphFactory.MetroFactory(providerOf(roomGraphImpl.sessionGraphImpl))
    /**
     * Used only by the IncomingVerificationNode entry. The session verification service provider
     * is passed twice, directly and inside an inner factory, so both reach the same session-graph
     * provider.
     */
    internal val factoryProvider39 =
        InstanceFactory(
            IncomingVerificationPresenter.Factory.Impl(
                Retrofit.create(
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionVerificationServiceProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionIdProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                    DefaultOAuthUrlParser.MetroFactory(
                        roomGraphImpl.sessionGraphImpl.providesSessionVerificationServiceProvider,
                        10,
                    ),
                    roomGraphImpl.sessionGraphImpl.defaultDateFormatterProvider,
                ),
            ),
        )
    /**
     * Used only by the AddRoomToSpaceNode entry. spaceRoomListInstanceProvider appears twice, once
     * directly and once inside the search data source, so the presenter and its search see the
     * same space room list. The space service comes from the room graph.
     */
    internal val addRoomToSpacePresenterProvider =
        CommandExecutor.MetroFactory(
            spaceRoomListInstanceProvider,
            roomGraphImpl.providesSpaceServiceProvider,
            InstanceFactory(
                AddRoomToSpaceSearchDataSource.Factory.Impl(
                    ImageLoader.Builder(
                        roomGraphImpl.sessionGraphImpl.providesRoomListServiceProvider,
                        spaceRoomListInstanceProvider,
                        providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    ),
                ),
            ),
        )
    /**
     * Used only by the ShareNode entry. All three inputs come from the app graph: app scope,
     * session cache and share data sender.
     */
    internal val factoryProvider40 =
        SharePresenter.Factory.Impl.create(
            FtueFlowNode.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultShareDataSenderProvider,
            ),
        )
    /**
     * Used only by the TroubleshootNotificationsNode entry. The set built below reaches the inner
     * factory as one provider of the whole set of tests. It sits beside the session id, the user
     * push store factory and analytics.
     */
    internal val factoryProvider41 =
        InstanceFactory(
            TroubleshootNotificationsPresenter.Factory.Impl(
                FeedbackApi(
                    18,
                    IntentResolver.MetroFactory.create(
                        roomGraphImpl.sessionGraphImpl.providesSessionIdProvider,
                        // Set of the notification troubleshoot tests: 8 individual providers, no collection providers.
                        SetFactory.builder<Any>(8, 0)
                            .apply {
                                // This test also takes defaultEnterpriseServiceProvider, so that
                                // property has to be initialized before this one.
                                addProvider(
                                    NotificationTest.MetroFactory.create(
                                        roomGraphImpl.sessionGraphImpl.providesSessionIdProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationCreatorProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDisplayerProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.notificationClickHandlerProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                                        defaultEnterpriseServiceProvider,
                                    ),
                                )
                                addProvider(
                                    DefaultOnSharedData.MetroFactory(
                                        providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                                        28,
                                    ),
                                )
                                // getSetOfPushProvider is a function call, not a property read, so
                                // it runs once, while this property initializes.
                                addProvider(
                                    DefaultScreenTracker.MetroFactory(
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.getSetOfPushProvider(),
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                                        22,
                                    ),
                                )
                                addProvider(
                                    DefaultPusherSubscriber.MetroFactory.create(
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBuildVersionSdkIntProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidPermissionActionsProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                                    ),
                                )
                                // This IntentResolver factory is a separate object nested inside
                                // the set. It is not the outer one that receives the set.
                                addProvider(
                                    IntentResolver.MetroFactory.create(
                                        roomGraphImpl.sessionGraphImpl.providesSessionIdProvider,
                                        `AppGraph$Impl$SessionGraphImpl$$ExternalSyntheticLambda0`(
                                            roomGraphImpl.sessionGraphImpl.appGraphImpl,
                                            8,
                                        ),
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                        DefaultScreenTracker.MetroFactory(
                                            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushClientSecretProvider,
                                            roomGraphImpl.sessionGraphImpl.appGraphImpl.sharedPreferencesUnifiedPushStoreProvider,
                                            24,
                                        ),
                                    ),
                                )
                                addProvider(
                                    LabsPresenter.MetroFactory(
                                        DefaultEncoder.MetroFactory(
                                            providerOf(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                            3,
                                        ),
                                        DefaultIntentProvider.MetroFactory(
                                            providerOf(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                            2,
                                        ),
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                                        13,
                                    ),
                                )
                                // The loopback test reads the app graph's push service, diagnostic
                                // push handler and system clock, plus the session id.
                                addProvider(
                                    PushLoopbackTest.MetroFactory.create(
                                        roomGraphImpl.sessionGraphImpl.providesSessionIdProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.diagnosticPushHandlerProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultSystemClockProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                                    ),
                                )
                                addProvider(
                                    CommandParser.MetroFactory(
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                                        roomGraphImpl.sessionGraphImpl.providesSessionIdProvider,
                                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                                        17,
                                    ),
                                )
                            }
                            .build(),
                        DefaultOAuthUrlParser.MetroFactory(
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider,
                            26,
                        ),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
                    ),
                ),
            ),
        )
    /**
     * Used only by the OutgoingVerificationNode entry. Joins the session verification service with
     * the encryption service.
     */
    internal val factoryProvider42 =
        InstanceFactory(
            OutgoingVerificationPresenter.Factory.Impl(
                LoggedInAppScopeFlowNode.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.providesSessionVerificationServiceProvider,
                    roomGraphImpl.sessionGraphImpl.providesEncryptionServiceProvider,
                ),
            ),
        )
    /**
     * Used only by the RoomDetailsEditNode entry. It needs factoryProvider5 above and, like
     * factoryProvider20, takes the picker, media pre-processor, temporary URI deleter and media
     * optimization config.
     */
    internal val roomDetailsEditPresenterProvider =
        NotificationTest.MetroFactory(
            providerOf(roomGraphImpl.joinedRoomInstance),
            roomGraphImpl.sessionGraphImpl.defaultPickerProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.androidMediaPreProcessorProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultTemporaryUriDeleterProvider,
            factoryProvider5,
            roomGraphImpl.sessionGraphImpl.defaultMediaOptimizationConfigProvider,
            2,
        )
    /**
     * Used only by the RoomSelectNode entry. The search data source factory is created inline and
     * given only the dispatchers.
     */
    internal val factoryProvider43 =
        RoomSelectPresenter.Factory.Impl.create(
            LogoutPresenter.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                RoomSelectSearchDataSource.Factory.Impl.create(
                    SignedOutNode.MetroFactory(
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    ),
                ),
            ),
        )
    /**
     * Used only by the SignedOutNode entry. Its only input is the app graph's session store.
     */
    internal val factoryProvider44 =
        SignedOutPresenter.Factory.Impl.create(
            SignedOutNode.MetroFactory(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
            ),
        )
    /**
     * factoryProvider45 and the AppDeveloperSettingsNode entry both read this property. It needs
     * defaultRageshakePreferencesPresenterProvider above; the remaining inputs come from the app
     * graph.
     */
    internal val appDeveloperSettingsPresenterProvider =
        NotificationTest.MetroFactory.create(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
            defaultRageshakePreferencesPresenterProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppPreferencesStoreProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.androidToastHelperProvider,
        )
    /**
     * Used only by the DeveloperSettingsNode entry. It builds on
     * appDeveloperSettingsPresenterProvider and defaultEnterpriseServiceProvider. The app context
     * and matrix client are wrapped with InstanceFactory, whose providers return those exact
     * objects.
     */
    internal val factoryProvider45 =
        InstanceFactory(
            DeveloperSettingsPresenter.Factory.Impl(
                RoomDetailsFlowNode.MetroFactory.create(
                    appDeveloperSettingsPresenterProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionIdProvider,
                    VideoCompressor.MetroFactory(
                        providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        5,
                    ),
                    IntentResolver.MetroFactory.create(
                        InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                        InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.androidFileSizeFormatterProvider,
                    ),
                    roomGraphImpl.sessionGraphImpl.defaultClearCacheUseCaseProvider,
                    defaultEnterpriseServiceProvider,
                    DefaultKnockRoom.MetroFactory(
                        providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        18,
                    ),
                    DefaultOAuthUrlParser.MetroFactory(
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
                        16,
                    ),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidFileSizeFormatterProvider,
                    DefaultDeclineInvite.MetroFactory(
                        providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        6,
                    ),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                    roomGraphImpl.sessionGraphImpl.providesNotificationSettingsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidToastHelperProvider,
                ),
            ),
        )
    /**
     * Used only by the LoginWithClassicNode entry. It shares loginModePresenterProvider with the
     * onboarding, account chooser and confirm account provider chains.
     */
    internal val factoryProvider46 =
        LoginWithClassicPresenter.Factory.Impl.create(
            SyncOrchestrator.MetroFactory.create(
                loginModePresenterProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            ),
        )
    /**
     * Used only by the LoginPasswordNode entry. All inputs come from the app graph.
     */
    internal val factoryProvider47 =
        LoginPasswordPresenter.Factory.Impl.create(
            FtueFlowNode.MetroFactory.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.saveAccountProviderToHistoryProvider,
            ),
        )
    /**
     * Used only by the FileViewerNode entry, which pairs it with the text file viewer. All inputs
     * come from the app graph.
     */
    internal val factoryProvider48 =
        FileViewerPresenter.Factory.Impl.create(
            RoomFlowNode.MetroFactory.create(
                providerOf(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidFileSizeFormatterProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.fileExtensionExtractorWithValidationProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidLocalMediaActionsProvider,
            ),
        )
    /**
     * Used only by the MediaGalleryNode entry. Reads the base room and the room graph's media
     * gallery data source, local media factory, media loader and content scanner.
     */
    internal val factoryProvider49 =
        InstanceFactory(
            MediaGalleryPresenter.Factory.Impl(
                PreferencesFlowNode.MetroFactory(
                    providerOf(roomGraphImpl.baseRoomInstance),
                    roomGraphImpl.timelineMediaGalleryDataSourceProvider,
                    roomGraphImpl.androidLocalMediaFactoryProvider,
                    roomGraphImpl.providesMatrixMediaLoaderProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidLocalMediaActionsProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                    roomGraphImpl.providesContentScannerServiceProvider,
                ),
            ),
        )
    /**
     * Used only by attachmentsPreviewNodeFactory. The media optimization selector and video
     * metadata extractor factories are built inline and wrapped in InstanceFactory. The room
     * graph's video compression preset selector goes both to that selector and to the outer
     * factory.
     */
    internal val factoryProvider50 =
        InstanceFactory(
            AttachmentsPreviewPresenter.Factory.Impl(
                MapStyleState.create(
                    roomGraphImpl.defaultMediaSenderFactoryProvider,
                    roomGraphImpl.sessionGraphImpl.defaultPermalinkBuilderProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultTemporaryUriDeleterProvider,
                    DefaultOnSharedData.MetroFactory(
                        providerOf(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        9,
                    ),
                    InstanceFactory(
                        DefaultMediaOptimizationSelectorPresenter.Factory.Impl(
                            RequestBuilderHolder(
                                VideoCompressor.MetroFactory(
                                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                    24,
                                ),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                roomGraphImpl.sessionGraphImpl.defaultMediaOptimizationConfigProvider,
                                roomGraphImpl.videoCompressionPresetSelectorProvider,
                                InstanceFactory(
                                    DefaultVideoMetadataExtractor.Factory.Impl(
                                        PollRepository.MetroFactory(
                                            providerOf(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                    roomGraphImpl.videoCompressionPresetSelectorProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    roomGraphImpl.sessionGraphImpl.defaultMediaOptimizationConfigProvider,
                ),
            ),
        )
    /**
     * Used only by the SpaceNode entry. It reads spaceRoomListInstanceProvider, so it must stay
     * below that property. It also takes the base room rather than the joined room, and the room
     * graph's space service.
     */
    internal val spacePresenterProvider =
        SpacePresenter.MetroFactory(
            spaceRoomListInstanceProvider,
            providerOf(roomGraphImpl.baseRoomInstance),
            providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.providesSeenInvitesStoreProvider,
            roomGraphImpl.sessionGraphImpl.defaultJoinRoomProvider,
            roomGraphImpl.sessionGraphImpl.acceptDeclineInvitePresenterProvider,
            roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
            roomGraphImpl.providesSpaceServiceProvider,
        )
    /**
     * Used only by the EditRoomAddressNode entry. Joins the joined room, the session's room alias
     * helper and the matrix client.
     */
    internal val factoryProvider51 =
        InstanceFactory(
            EditRoomAddressPresenter.Factory.Impl(
                LogoutPresenter.MetroFactory(
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.defaultRoomAliasHelperProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                ),
            ),
        )
    /**
     * roomInviteMembersNodeFactory and the AddPeopleNode entry both read this property, so both
     * nodes use one invite presenter factory object. The user repository, dispatchers, session
     * scope, error state service and matrix client feed it.
     */
    internal val factoryProvider52 =
        InstanceFactory(
            DefaultInvitePeoplePresenter.Factory.Impl(
                DefaultInvitePeoplePresenter.MetroFactory.create(
                    roomGraphImpl.sessionGraphImpl.matrixUserRepositoryProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider,
                    providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                ),
            ),
        )
    /**
     * Used only by the ForwardMessagesNode entry. Joins the joined room with the session coroutine
     * scope.
     */
    internal val factoryProvider53 =
        InstanceFactory(
            ForwardMessagesPresenter.Factory.Impl(
                ShareNode.MetroFactory(
                    providerOf(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
                ),
            ),
        )
    /**
     * Used only by the ConfirmAccountProviderNode entry. It reads loginModePresenterProvider,
     * defaultAccountProviderAccessControlProvider, localNetworkPermissionGateProvider and
     * defaultEnterpriseServiceProvider, so all four must be declared above it.
     */
    internal val factoryProvider54 =
        ConfirmAccountProviderPresenter.Factory.Impl.create(
            RequestBuilderHolder.create(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                loginModePresenterProvider,
                DefaultPusherSubscriber.MetroFactory.create(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                    defaultAccountProviderAccessControlProvider,
                    localNetworkPermissionGateProvider,
                ),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppPreferencesStoreProvider,
                defaultEnterpriseServiceProvider,
            ),
        )
    /**
     * Used only by the LoggedInNode entry. factoryProvider5 is its last argument; the rest come
     * from the session and app graphs.
     */
    internal val loggedInPresenterProvider =
        LoggedInPresenter.MetroFactory.create(
            providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.providesSyncServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
            roomGraphImpl.sessionGraphImpl.providesSessionVerificationServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
            roomGraphImpl.sessionGraphImpl.providesEncryptionServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultLocalNetworkPermissionAdvisorProvider,
            factoryProvider5,
        )
    /**
     * Used only by the PreferencesRootNode entry. It nests factoryProvider9 and an FTUE service
     * factory that reads defaultRageshakeFeatureAvailabilityProvider, so both properties must stay
     * above it.
     */
    internal val preferencesRootPresenterProvider =
        PreferencesRootPresenter.MetroFactory.create(
            providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAnalyticsServiceProvider,
            DefaultLogoutUseCase.MetroFactory(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidStringProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                24,
            ),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
            DefaultOAuthUrlParser.MetroFactory(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                3,
            ),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
            roomGraphImpl.sessionGraphImpl.defaultLocationServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppPreferencesStoreProvider,
            DefaultOnSharedData.MetroFactory(
                providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                factoryProvider9,
                15,
            ),
            DefaultFtueService.MetroFactory.create(
                providerOf(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                roomGraphImpl.sessionGraphImpl.providesSessionVerificationServiceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                roomGraphImpl.sessionGraphImpl.defaultIndicatorServiceProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                roomGraphImpl.sessionGraphImpl.defaultSessionEnterpriseServiceProvider,
            ),
            roomGraphImpl.sessionGraphImpl.providesSessionCoroutineScopeProvider,
        )
    /**
     * Used only by the EditDefaultNotificationSettingNode entry. Joins the session's notification
     * settings service with the room list service.
     */
    internal val factoryProvider55 =
        InstanceFactory(
            EditDefaultNotificationSettingPresenter.Factory.Impl(
                ShareNode.MetroFactory(
                    roomGraphImpl.sessionGraphImpl.providesNotificationSettingsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.providesRoomListServiceProvider,
                ),
            ),
        )

	// Maps every node class reachable from the space flow to its assisted factory.
	override fun nodeFactories(): Map<KClass<*>, Any> = buildMap<KClass<*>, Any>(141) {
		// These locals only shorten the chains below and are read again at the start of each call.
		// buildMap is presized to 141, which equals the number of put calls in this block. Adding
		// entries past that number makes the map grow; it does not make it fail. A second put for
		// a class already present replaces the earlier factory.
		val sessionGraphImpl = roomGraphImpl.sessionGraphImpl
		val appGraphImpl = sessionGraphImpl.appGraphImpl
		val joinedRoomInstance = roomGraphImpl.joinedRoomInstance
		val baseRoomInstance = roomGraphImpl.baseRoomInstance

		// Entries are built inside the call, so each call to nodeFactories makes new wrapper
		// objects around the same property objects. InstanceFactory(...).invoke() hands back the
		// wrapped object itself, so the map holds assisted factory objects, not providers. This
		// entry wraps factoryProvider.
		put(
			SecureBackupGenerateKeyNode::class,
			InstanceFactory(ShareNodeAssistedFactory.Impl(11, SignedOutNode.MetroFactory(factoryProvider))).invoke()
		)
		// Reads the room graph's own change-permissions presenter provider instead of a property
		// of this graph.
		put(
			ChangeRoomPermissionsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					23, LogoutNode.MetroFactory(roomGraphImpl.changeRoomPermissionsPresenterProvider)
				)
			).invoke()
		)
		// Wraps factoryProvider2, the only consumer of that property.
		put(
			ReportMessageNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(27, LogoutNode.MetroFactory(factoryProvider2))).invoke()
		)
		// Goes through ShareNodeAssistedFactory.Impl.create and stores what the returned object's
		// invoke yields. The inner factory gets factoryProvider3 with the matrix client and the
		// joined room.
		put(
			LeaveSpaceNode::class,
			ShareNodeAssistedFactory.Impl.create(
				SVG.create(
					providerOf(sessionGraphImpl.matrixClientInstance),
					providerOf(joinedRoomInstance),
					factoryProvider3
				)
			).invoke()
		)
		// The app graph itself serves as this dependency of the media viewer.
		val appGraphProvider = Provider { appGraphImpl }
		// Reads factoryProvider4 and defaultEnterpriseServiceProvider. It also receives
		// appGraphProvider, whose get returns the app graph captured at the start of this call.
		val mediaViewerNodeFactory = RoomDetailsFlowNode.MetroFactory.create(
			factoryProvider4,
			roomGraphImpl.timelineMediaGalleryDataSourceProvider,
			roomGraphImpl.defaultFocusedTimelineMediaGalleryDataSourceFactoryProvider,
			roomGraphImpl.providesMatrixMediaLoaderProvider,
			roomGraphImpl.androidLocalMediaFactoryProvider,
			appGraphImpl.providesCoroutineDispatchersProvider,
			appGraphImpl.defaultSystemClockProvider,
			roomGraphImpl.pagerKeysHandlerProvider,
			appGraphImpl.defaultTextFileViewerProvider,
			appGraphProvider,
			sessionGraphImpl.providesSessionIdProvider,
			defaultEnterpriseServiceProvider,
			roomGraphImpl.providesContentScannerServiceProvider,
			roomGraphImpl.defaultEventContentValidationCacheProvider
		)
		// Uses mediaViewerNodeFactory, which is built inside this call, so a new one exists for
		// each nodeFactories call.
		put(
			MediaViewerNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(13, mediaViewerNodeFactory)).invoke()
		)
		// Calls create$1, a separately named function from the plain create used by other entries.
		// It wraps factoryProvider6.
		put(
			NotificationsOptInNode::class,
			RootFlowNodeAssistedFactory.Impl.`create$1`(LoggedInNode.MetroFactory(factoryProvider6)).invoke()
		)
		// Reads the session graph's self-verification mode presenter provider.
		put(
			ChooseSelfVerificationModeNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					18, LoggedInNode.MetroFactory(sessionGraphImpl.chooseSelfVerificationModePresenterProvider)
				)
			).invoke()
		)
		// Reads a presenter provider held by the app graph, not by the session graph.
		put(
			MissingKeyBackupNode::class,
			LogoutNodeAssistedFactory.Impl.`create$3`(
				LoggedInNode.MetroFactory(appGraphImpl.missingKeyBackupPresenterProvider)
			).invoke()
		)
		// The session graph itself serves as this dependency of the QR code login flow.
		val sessionGraphProvider = Provider { sessionGraphImpl }
		// The QR code login flow factory gets sessionGraphProvider and the app dispatchers.
		// sessionGraphProvider's get returns the session graph captured at the start of this call.
		put(
			QrCodeLoginFlowNode::class,
			LogoutNodeAssistedFactory.Impl.create(
				LoggedInAppScopeFlowNode.MetroFactory.create(
					sessionGraphProvider,
					appGraphImpl.providesCoroutineDispatchersProvider
				)
			).invoke()
		)
		// Pairs factoryProvider7 with the app graph's analytics service.
		put(
			CreatePollNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					2,
					LoggedInAppScopeFlowNode.MetroFactory(factoryProvider7, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		// Reads the app graph's view folder entry point provider.
		put(
			BugReportFlowNode::class,
			LabsNodeAssistedFactory.Impl.create(
				LogoutNode.MetroFactory(appGraphImpl.defaultViewFolderEntryPointProvider)
			).invoke()
		)
		// Shares factoryProvider8 with the DeviceUnlockNode entry, the last entry in this map.
		put(
			PinUnlockNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(9, LoggedInNode.MetroFactory(factoryProvider8))).invoke()
		)
		// Reads the session graph's media viewer entry point provider.
		put(
			MediaGalleryFlowNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					12, SignedOutNode.MetroFactory(sessionGraphImpl.defaultMediaViewerEntryPointProvider)
				)
			).invoke()
		)
		// Takes factoryProvider12, factoryProvider13, factoryProvider10 and factoryProvider11, the
		// same four that messagesNodeFactory takes. Threaded and main message nodes therefore
		// share those presenter factories.
		val threadedMessagesNodeFactory = ShapeAppearanceModel.Builder.create(
			providerOf(joinedRoomInstance),
			appGraphImpl.defaultAnalyticsServiceProvider,
			factoryProvider12,
			factoryProvider13,
			factoryProvider10,
			factoryProvider11,
			roomGraphImpl.timelineItemPresenterFactoriesProvider,
			appGraphImpl.defaultPermalinkParserProvider,
			appGraphImpl.defaultAppNavigationStateServiceProvider,
			roomGraphImpl.defaultRoomMemberModerationRendererProvider,
			sessionGraphImpl.defaultEmojiPickerRendererProvider,
			appGraphImpl.providesCoroutineDispatchersProvider
		)
		// Stores the assisted factory built around threadedMessagesNodeFactory.
		put(
			ThreadedMessagesNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(28, threadedMessagesNodeFactory)).invoke()
		)
		// Reads the session graph's setup-PIN presenter provider.
		put(
			SetupPinNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(8, LoggedInNode.MetroFactory(sessionGraphImpl.setupPinPresenterProvider))
			).invoke()
		)
		// Reads the session graph's secure backup root presenter provider.
		put(
			SecureBackupRootNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					15, SignedOutNode.MetroFactory(sessionGraphImpl.secureBackupRootPresenterProvider)
				)
			).invoke()
		)
		// Reads the session graph's link-new-device root presenter provider.
		put(
			LinkNewDeviceRootNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					28, LoggedInNode.MetroFactory(sessionGraphImpl.linkNewDeviceRootPresenterProvider)
				)
			).invoke()
		)
		// Wraps factoryProvider14, its only consumer.
		put(
			LogoutNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(factoryProvider14))).invoke()
		)
		// Gathers entry points and caches from the room, session and app graphs, and passes them
		// by position. The base room is wrapped with providerOf, which returns that room object on
		// every get.
		val messagesFlowNodeFactory = MessagesFlowNode.MetroFactory.create(
			sessionGraphImpl.providesRoomListServiceProvider,
			sessionGraphImpl.providesSessionIdProvider,
			roomGraphImpl.defaultShareLocationEntryPointProvider,
			roomGraphImpl.defaultShowLocationEntryPointProvider,
			roomGraphImpl.defaultCreatePollEntryPointProvider,
			appGraphImpl.defaultElementCallEntryPointProvider,
			sessionGraphImpl.defaultMediaViewerEntryPointProvider,
			sessionGraphImpl.defaultForwardEntryPointProvider,
			appGraphImpl.defaultAnalyticsServiceProvider,
			sessionGraphImpl.defaultLocationServiceProvider,
			providerOf(baseRoomInstance),
			roomGraphImpl.roomMemberProfilesCacheProvider,
			roomGraphImpl.roomNamesCacheProvider,
			roomGraphImpl.defaultMentionSpanUpdaterProvider,
			sessionGraphImpl.mentionSpanThemeProvider,
			roomGraphImpl.defaultPinnedEventsTimelineProvider,
			roomGraphImpl.providesTimelineControllerProvider,
			roomGraphImpl.defaultKnockRequestsListEntryPointProvider,
			sessionGraphImpl.defaultDateFormatterProvider,
			appGraphImpl.providesCoroutineDispatchersProvider,
			roomGraphImpl.deviceHasVulkanSupportProvider
		)
		// Stores the assisted factory built around messagesFlowNodeFactory.
		put(
			MessagesFlowNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(23, messagesFlowNodeFactory)).invoke()
		)
		// Reads the session graph's secure backup setup entry point provider.
		put(
			SecureBackupFlowNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					7, LogoutNode.MetroFactory(sessionGraphImpl.defaultSecureBackupSetupEntryPointProvider)
				)
			).invoke()
		)
		// Wraps factoryProvider15, its only consumer.
		put(
			SecurityAndPrivacyNode::class,
			InstanceFactory(ShareNodeAssistedFactory.Impl(20, SignedOutNode.MetroFactory(factoryProvider15))).invoke()
		)
		// Builds the inner factory inline from the app graph's PIN code manager and biometric
		// authenticator manager.
		put(
			LockScreenSetupFlowNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					6,
					ShareNode.MetroFactory(
						appGraphImpl.defaultPinCodeManagerProvider,
						appGraphImpl.defaultBiometricAuthenticatorManagerProvider
					)
				)
			).invoke()
		)
		// Built only from session and app graph providers; nothing from the room graph is read.
		val roomFlowNodeFactory = RoomFlowNode.MetroFactory.create(
			providerOf(sessionGraphImpl.matrixClientInstance),
			sessionGraphImpl.defaultJoinRoomEntryPointProvider,
			sessionGraphImpl.defaultRoomAliasResolverEntryPointProvider,
			sessionGraphImpl.providesRoomMembershipObserverProvider,
			appGraphImpl.defaultAnalyticsServiceProvider
		)
		put(
			RoomFlowNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(5, roomFlowNodeFactory)).invoke()
		)
		// Reads the session graph's location settings presenter provider.
		put(
			LocationSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					11, LogoutNode.MetroFactory(sessionGraphImpl.locationSettingsPresenterProvider)
				)
			).invoke()
		)
		// Calls create$2 with factoryProvider16 and stores the result of invoke.
		put(
			AccountSelectNode::class,
			RoomSelectNodeAssistedFactory.Impl.`create$2`(SignedOutNode.MetroFactory(factoryProvider16)).invoke()
		)
		// Calls the plain create with factoryProvider17 and stores the result of invoke.
		put(
			ViewFileNode::class,
			RoomSelectNodeAssistedFactory.Impl.create(SignedOutNode.MetroFactory(factoryProvider17)).invoke()
		)
		// Pairs factoryProvider18 with the app graph's analytics service.
		put(
			ConfigureRoomNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					12, ShareNode.MetroFactory(factoryProvider18, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		// All four inputs come from the session graph: two entry points, a direct logout presenter
		// and its view.
		val ftueSessionVerificationFlowNodeFactory = SyncOrchestrator.MetroFactory.create(
			sessionGraphImpl.defaultOutgoingVerificationEntryPointProvider,
			sessionGraphImpl.defaultSecureBackupEntryPointProvider,
			sessionGraphImpl.directLogoutPresenterProvider,
			sessionGraphImpl.defaultDirectLogoutViewProvider
		)
		put(
			FtueSessionVerificationFlowNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(17, ftueSessionVerificationFlowNodeFactory)).invoke()
		)
		// Pairs factoryProvider19 with the app graph's screen tracker.
		put(
			PushHistoryNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					15,
					LoggedInAppScopeFlowNode.MetroFactory(factoryProvider19, appGraphImpl.defaultScreenTrackerProvider)
				)
			).invoke()
		)
		// Reads the app graph's dependency licenses list presenter provider.
		put(
			DependencyLicensesListNode::class,
			RootFlowNodeAssistedFactory.Impl.`create$2`(
				LoggedInNode.MetroFactory(appGraphImpl.dependencyLicensesListPresenterProvider)
			).invoke()
		)
		// Wraps factoryProvider20, its only consumer.
		put(
			EditUserProfileNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(18, LogoutNode.MetroFactory(factoryProvider20))).invoke()
		)
		// Reads rootPresenterProvider and defaultAccountProviderAccessControlProvider from this
		// graph. The other sixteen providers come from the app graph.
		val rootFlowNodeFactory = RootFlowNode.MetroFactory.create(
			appGraphImpl.databaseSessionStoreProvider,
			defaultAccountProviderAccessControlProvider,
			appGraphImpl.rootNavStateFlowFactoryProvider,
			appGraphImpl.matrixSessionCacheProvider,
			rootPresenterProvider,
			appGraphImpl.defaultBugReportEntryPointProvider,
			appGraphImpl.defaultSignedOutEntryPointProvider,
			appGraphImpl.defaultAccountSelectEntryPointProvider,
			appGraphImpl.intentResolverProvider,
			appGraphImpl.defaultPermalinkSessionResolverProvider,
			appGraphImpl.defaultOAuthActionFlowProvider,
			appGraphImpl.defaultFeatureFlagServiceProvider,
			appGraphImpl.defaultAnnouncementServiceProvider,
			appGraphImpl.defaultAnalyticsServiceProvider,
			appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
			appGraphImpl.incomingVerificationRequestObserverProvider,
			appGraphImpl.defaultShareEntryPointProvider,
			appGraphImpl.providesAppCoroutineScopeProvider
		)
		// Stores the result of invoking the factory made by create, instead of wrapping an Impl in
		// InstanceFactory.
		put(
			RootFlowNode::class,
			RootFlowNodeAssistedFactory.Impl.create(rootFlowNodeFactory).invoke()
		)
		put(
			ErrorNode::class,
			InstanceFactory(RootNodeAssistedFactory.Impl(3, Cause(22))).invoke()
		)
		// The lock screen flow's inner factory takes no arguments.
		put(
			LockScreenFlowNode::class,
			InstanceFactory(LockScreenFlowNodeAssistedFactory.Impl(LockScreenFlowNode.MetroFactory())).invoke()
		)
		// Reads the room graph's manage-authorized-spaces presenter provider.
		put(
			ManageAuthorizedSpacesNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					19, SignedOutNode.MetroFactory(roomGraphImpl.manageAuthorizedSpacesPresenterProvider)
				)
			).invoke()
		)
		// Calls create$6 with factoryProvider21, the onboarding presenter factory.
		put(
			OnBoardingNode::class,
			LogoutNodeAssistedFactory.Impl.`create$6`(LoggedInNode.MetroFactory(factoryProvider21)).invoke()
		)
		// Pairs bugReportPresenterProvider with the app graph's bug reporter, which that presenter
		// also receives.
		put(
			BugReportNode::class,
			LabsNodeAssistedFactory.Impl.create(
				LoggedInAppScopeFlowNode.MetroFactory.create(
					bugReportPresenterProvider,
					appGraphImpl.defaultBugReporterProvider
				)
			).invoke()
		)
		// Reads the session graph's labs presenter provider.
		put(
			LabsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(sessionGraphImpl.labsPresenterProvider))
			).invoke()
		)
		// Pairs the session graph's message text size presenter with its timeline sample renderer.
		put(
			MessageTextSizeNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					13,
					LoggedInAppScopeFlowNode.MetroFactory(
						sessionGraphImpl.messageTextSizePresenterProvider,
						sessionGraphImpl.defaultTimelineSampleRendererProvider
					)
				)
			).invoke()
		)
		// Pairs factoryProvider22 with the snackbar dispatcher.
		put(
			SecureBackupSetupNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					16,
					LoggedInAppScopeFlowNode.MetroFactory(
						factoryProvider22,
						appGraphImpl.providesSnackbarDispatcherProvider
					)
				)
			).invoke()
		)
		// Wraps factoryProvider23, its only consumer.
		put(
			ChangeRolesNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(24, LogoutNode.MetroFactory(factoryProvider23))).invoke()
		)
		// Wraps factoryProvider24, which shares its link handler with factoryProvider27.
		put(
			EnterNumberNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(26, LoggedInNode.MetroFactory(factoryProvider24))).invoke()
		)
		// Reads the room graph's knock requests list presenter provider.
		put(
			KnockRequestsListNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					22, LoggedInNode.MetroFactory(roomGraphImpl.knockRequestsListPresenterProvider)
				)
			).invoke()
		)
		// Wraps factoryProvider26 with the base room, analytics and the session's leave-room
		// renderer.
		val roomDetailsNodeFactory = SyncOrchestrator.MetroFactory(
			factoryProvider26,
			providerOf(baseRoomInstance),
			appGraphImpl.defaultAnalyticsServiceProvider,
			sessionGraphImpl.internalLeaveRoomRendererProvider
		)
		put(
			RoomDetailsNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(29, roomDetailsNodeFactory)).invoke()
		)
		// Wraps factoryProvider27, its only consumer.
		put(
			ShowQrCodeNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(27, LoggedInNode.MetroFactory(factoryProvider27))).invoke()
		)
		// Wraps chooseAccountProviderPresenterProvider through the plain create.
		put(
			ChooseAccountProviderNode::class,
			LogoutNodeAssistedFactory.Impl.create(
				LoggedInNode.MetroFactory(chooseAccountProviderPresenterProvider)
			).invoke()
		)
		// Wraps desktopNoticePresenterProvider, which is built on factoryProvider5.
		put(
			DesktopNoticeNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(25, LoggedInNode.MetroFactory(desktopNoticePresenterProvider))
			).invoke()
		)
		// This entry and the OtherSessionIncomingVerificationNode entry both take the app graph's
		// session graph factory and session cache. They differ in the entry point provider and in
		// the create function they call.
		put(
			OtherSessionVerificationNode::class,
			RootFlowNodeAssistedFactory.Impl.`create$1`(
				FtueFlowNode.MetroFactory.create(
					appGraphImpl.defaultSessionGraphFactoryProvider,
					appGraphImpl.matrixSessionCacheProvider,
					appGraphImpl.defaultSessionVerificationEntryPointProvider
				)
			).invoke()
		)
		// Reads the session graph's recovery key presenter provider.
		put(
			SecureBackupEnterRecoveryKeyNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					10, LogoutNode.MetroFactory(sessionGraphImpl.secureBackupEnterRecoveryKeyPresenterProvider)
				)
			).invoke()
		)
		// Calls create$1 with factoryProvider28.
		put(
			ViewFolderNode::class,
			RoomSelectNodeAssistedFactory.Impl.`create$1`(SignedOutNode.MetroFactory(factoryProvider28)).invoke()
		)
		// Reads the session graph's notification settings presenter provider.
		put(
			NotificationSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					15, LogoutNode.MetroFactory(sessionGraphImpl.notificationSettingsPresenterProvider)
				)
			).invoke()
		)
		// Reads the session graph's QR code scan presenter provider.
		put(
			ScanQrCodeNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					29, LoggedInNode.MetroFactory(sessionGraphImpl.scanQrCodePresenterProvider)
				)
			).invoke()
		)
		// Wraps factoryProvider29, its only consumer.
		put(
			ReportRoomNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(21, LogoutNode.MetroFactory(factoryProvider29))).invoke()
		)
		// Wraps factoryProvider30, its only consumer.
		put(
			DeclineAndBlockNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, LoggedInNode.MetroFactory(factoryProvider30))).invoke()
		)
		// Wraps factoryProvider31, its only consumer.
		put(
			JoinRoomByAddressNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(1, SignedOutNode.MetroFactory(factoryProvider31))).invoke()
		)
		// Reads the room graph's roles and permissions presenter provider.
		put(
			RolesAndPermissionsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					26, LogoutNode.MetroFactory(roomGraphImpl.rolesAndPermissionsPresenterProvider)
				)
			).invoke()
		)
		// Pairs factoryProvider33 with analytics; factoryProvider33 shares factoryProvider32 with
		// the share-location chain.
		put(
			ShowLocationNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					2, ShareNode.MetroFactory(factoryProvider33, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		// Takes the incoming verification entry point, where the entry above takes the session
		// verification entry point.
		put(
			OtherSessionIncomingVerificationNode::class,
			RootFlowNodeAssistedFactory.Impl.create(
				FtueFlowNode.MetroFactory.create(
					appGraphImpl.defaultSessionGraphFactoryProvider,
					appGraphImpl.matrixSessionCacheProvider,
					appGraphImpl.defaultIncomingVerificationEntryPointProvider
				)
			).invoke()
		)
		// The create room flow's inner factory takes no arguments.
		put(
			CreateRoomFlowNode::class,
			InstanceFactory(CreateRoomFlowNodeAssistedFactory.Impl(CreateRoomFlowNode.MetroFactory())).invoke()
		)
		// Pairs factoryProvider34 with analytics.
		put(
			RoomNotificationSettingsNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					4, ShareNode.MetroFactory(factoryProvider34, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		// Reads the session graph's moderation and safety presenter provider.
		put(
			ModerationAndSafetyNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					14, LogoutNode.MetroFactory(sessionGraphImpl.moderationAndSafetyPresenterProvider)
				)
			).invoke()
		)
		// Wraps homePresenterProvider together with session-graph invite, report, decline, role
		// change and leave-room providers.
		val homeFlowNodeFactory = HomeFlowNode.MetroFactory.create(
			providerOf(sessionGraphImpl.matrixClientInstance),
			homePresenterProvider,
			sessionGraphImpl.defaultInviteFriendsUseCaseProvider,
			appGraphImpl.defaultAnalyticsServiceProvider,
			sessionGraphImpl.defaultAcceptDeclineInviteViewProvider,
			sessionGraphImpl.defaultReportRoomEntryPointProvider,
			sessionGraphImpl.defaultDeclineAndBlockEntryPointProvider,
			sessionGraphImpl.defaultChangeRoomMemberRolesEntyPointProvider,
			sessionGraphImpl.internalLeaveRoomRendererProvider,
			sessionGraphImpl.providesSessionCoroutineScopeProvider
		)
		put(
			HomeFlowNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(19, homeFlowNodeFactory)).invoke()
		)
		// All seven entry points come from the session graph.
		val preferencesFlowNodeFactory = PreferencesFlowNode.MetroFactory.create(
			sessionGraphImpl.defaultLockScreenEntryPointProvider,
			sessionGraphImpl.defaultNotificationTroubleShootEntryPointProvider,
			sessionGraphImpl.defaultPushHistoryEntryPointProvider,
			sessionGraphImpl.defaultFileViewerEntryPointProvider,
			sessionGraphImpl.defaultLogoutEntryPointProvider,
			sessionGraphImpl.defaultOpenSourcesLicensesEntryPointProvider,
			sessionGraphImpl.defaultAccountDeactivationEntryPointProvider
		)
		put(
			PreferencesFlowNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(5, preferencesFlowNodeFactory)).invoke()
		)
		// Built only from session-graph providers: the coroutine scope, the two link handlers, the
		// enterprise service and the device unlock entry point.
		val linkNewDeviceFlowNodeFactory = RoomFlowNode.MetroFactory.create(
			sessionGraphImpl.providesSessionCoroutineScopeProvider,
			sessionGraphImpl.linkNewMobileHandlerProvider,
			sessionGraphImpl.linkNewDesktopHandlerProvider,
			sessionGraphImpl.defaultSessionEnterpriseServiceProvider,
			sessionGraphImpl.defaultDeviceUnlockEntryPointProvider
		)
		put(
			LinkNewDeviceFlowNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(24, linkNewDeviceFlowNodeFactory)).invoke()
		)
		// Takes factoryProvider36 and defaultEnterpriseServiceProvider from this graph; the other
		// providers come from the session and app graphs. Arguments are positional, so a new
		// dependency must go in the slot the logged-in flow factory expects.
		val loggedInFlowNodeFactory = LoggedInFlowNode.MetroFactory.create(
			sessionGraphImpl.defaultHomeEntryPointProvider,
			appGraphImpl.defaultPreferencesEntryPointProvider,
			sessionGraphImpl.defaultStartChatEntryPointProvider,
			appGraphImpl.defaultAppNavigationStateServiceProvider,
			sessionGraphImpl.defaultSecureBackupEntryPointProvider,
			sessionGraphImpl.defaultSecureBackupRecoveryKeyEntryPointProvider,
			sessionGraphImpl.defaultUserProfileEntryPointProvider,
			sessionGraphImpl.defaultFtueEntryPointProvider,
			sessionGraphImpl.defaultLinkNewDeviceEntryPointProvider,
			sessionGraphImpl.providesSessionCoroutineScopeProvider,
			sessionGraphImpl.defaultFtueServiceProvider,
			sessionGraphImpl.defaultRoomDirectoryEntryPointProvider,
			providerOf(sessionGraphImpl.matrixClientInstance),
			sessionGraphImpl.sendQueuesProvider,
			sessionGraphImpl.defaultNativeCallHostProvider,
			appGraphImpl.defaultIncomingVerificationEntryPointProvider,
			sessionGraphImpl.mediaPreviewConfigMigrationProvider,
			sessionGraphImpl.defaultSessionEnterpriseServiceProvider,
			appGraphImpl.defaultNetworkMonitorProvider,
			appGraphImpl.defaultNotificationConversationServiceProvider,
			sessionGraphImpl.providesSyncServiceProvider,
			defaultEnterpriseServiceProvider,
			appGraphImpl.defaultAppPreferencesStoreProvider,
			appGraphImpl.defaultFeatureFlagServiceProvider,
			appGraphImpl.providesBuildMetaProvider,
			appGraphImpl.providesSnackbarDispatcherProvider,
			appGraphImpl.defaultAnalyticsServiceProvider,
			sessionGraphImpl.defaultAnalyticsRoomListStateWatcherProvider,
			sessionGraphImpl.defaultCreateRoomEntryPointProvider,
			sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
			sessionGraphImpl.defaultLocationServiceProvider,
			factoryProvider36
		)
		put(
			LoggedInFlowNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(2, loggedInFlowNodeFactory)).invoke()
		)
		put(
			DependenciesDetailsNode::class,
			RootNodeAssistedFactory.Impl.create(LoadClass(21)).invoke()
		)
		// Pairs factoryProvider37 with analytics.
		put(
			ShareLocationNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					1,
					LoggedInAppScopeFlowNode.MetroFactory(factoryProvider37, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		// Reads the session graph's room directory presenter provider.
		put(
			RoomDirectoryNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(sessionGraphImpl.roomDirectoryPresenterProvider))
			).invoke()
		)
		// Reads factoryProvider38 and factoryProvider11; the two message node factories also
		// receive factoryProvider11.
		val pinnedMessagesListNodeFactory = PreferencesFlowNode.MetroFactory(
			factoryProvider38,
			factoryProvider11,
			roomGraphImpl.timelineItemPresenterFactoriesProvider,
			appGraphImpl.defaultPermalinkParserProvider,
			sessionGraphImpl.defaultEmojiPickerRendererProvider,
			appGraphImpl.androidClipboardHelperProvider,
			appGraphImpl.androidToastHelperProvider
		)
		put(
			PinnedMessagesListNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(26, pinnedMessagesListNodeFactory)).invoke()
		)
		// Calls create$1 with the app graph's classic flow node helper.
		put(
			ClassicFlowNode::class,
			LogoutNodeAssistedFactory.Impl.`create$1`(
				LoggedInNode.MetroFactory(appGraphImpl.classicFlowNodeHelperProvider)
			).invoke()
		)
		// This entry and the AddRoomToSpaceNode entry both wrap their presenter property in
		// FeedbackApi.create before handing it to the assisted factory.
		put(
			SpaceSettingsNode::class,
			ShareNodeAssistedFactory.Impl.`create$1`(FeedbackApi.create(spaceSettingsPresenterProvider)).invoke()
		)
		// Pairs startChatPresenterProvider with analytics and the session's invite-friends use
		// case.
		put(
			StartChatNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					2,
					FtueFlowNode.MetroFactory(
						startChatPresenterProvider,
						appGraphImpl.defaultAnalyticsServiceProvider,
						sessionGraphImpl.defaultInviteFriendsUseCaseProvider
					)
				)
			).invoke()
		)
		// The roles and permissions flow factory takes only the joined room.
		put(
			RolesAndPermissionsFlowNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(22, LogoutNode.MetroFactory(providerOf(joinedRoomInstance)))
			).invoke()
		)
		// Builds the inner factory inline from the session graph's reset-identity flow manager,
		// coroutine scope and enterprise service.
		put(
			ResetIdentityFlowNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					12,
					FtueFlowNode.MetroFactory(
						sessionGraphImpl.resetIdentityFlowManagerProvider,
						sessionGraphImpl.providesSessionCoroutineScopeProvider,
						sessionGraphImpl.defaultSessionEnterpriseServiceProvider
					)
				)
			).invoke()
		)
		put(
			CodeConfirmationNode::class,
			InstanceFactory(RootNodeAssistedFactory.Impl(2, Lock(22))).invoke()
		)
		// Reads defaultRoomGraphFactoryProvider, which the ChangeRoomMemberRolesRootNode entry
		// also uses; every other input comes from the session and app graphs.
		val joinedRoomLoadedFlowNodeFactory = HomeFlowNode.MetroFactory.create(
			sessionGraphImpl.defaultMessagesEntryPointProvider,
			sessionGraphImpl.defaultRoomDetailsEntryPointProvider,
			sessionGraphImpl.defaultSpaceEntryPointProvider,
			sessionGraphImpl.defaultForwardEntryPointProvider,
			appGraphImpl.defaultAppNavigationStateServiceProvider,
			sessionGraphImpl.providesSessionCoroutineScopeProvider,
			providerOf(sessionGraphImpl.matrixClientInstance),
			appGraphImpl.defaultActiveRoomsHolderProvider,
			appGraphImpl.defaultAnalyticsServiceProvider,
			defaultRoomGraphFactoryProvider
		)
		put(
			JoinedRoomLoadedFlowNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(7, joinedRoomLoadedFlowNodeFactory)).invoke()
		)
		// Takes the same four presenter factory properties as threadedMessagesNodeFactory, plus
		// more room-graph providers. The app context is wrapped with providerOf.
		val messagesNodeFactory = MessagesNode.MetroFactory.create(
			providerOf(appGraphImpl.contextInstance),
			sessionGraphImpl.providesSessionCoroutineScopeProvider,
			providerOf(joinedRoomInstance),
			appGraphImpl.defaultAnalyticsServiceProvider,
			factoryProvider12,
			factoryProvider13,
			factoryProvider10,
			factoryProvider11,
			roomGraphImpl.timelineItemPresenterFactoriesProvider,
			roomGraphImpl.defaultMediaPlayerProvider,
			appGraphImpl.defaultPermalinkParserProvider,
			roomGraphImpl.defaultKnockRequestsBannerRendererProvider,
			roomGraphImpl.defaultRoomMemberModerationRendererProvider,
			roomGraphImpl.defaultEventContentValidationCacheProvider,
			sessionGraphImpl.defaultEmojiPickerRendererProvider,
			roomGraphImpl.providesTimelineControllerProvider
		)
		put(
			MessagesNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(24, messagesNodeFactory)).invoke()
		)
		// Reads no property of this graph; every entry point comes from the room, session or app
		// graph.
		val roomDetailsFlowNodeFactory = RoomDetailsFlowNode.MetroFactory.create(
			roomGraphImpl.defaultPollHistoryEntryPointProvider,
			appGraphImpl.defaultElementCallEntryPointProvider,
			providerOf(joinedRoomInstance),
			appGraphImpl.defaultAnalyticsServiceProvider,
			sessionGraphImpl.defaultMessagesEntryPointProvider,
			roomGraphImpl.defaultKnockRequestsListEntryPointProvider,
			sessionGraphImpl.defaultMediaViewerEntryPointProvider,
			roomGraphImpl.defaultMediaGalleryEntryPointProvider,
			sessionGraphImpl.defaultOutgoingVerificationEntryPointProvider,
			sessionGraphImpl.defaultReportRoomEntryPointProvider,
			sessionGraphImpl.defaultChangeRoomMemberRolesEntyPointProvider,
			roomGraphImpl.defaultRolesAndPermissionsEntryPointProvider,
			roomGraphImpl.defaultSecurityAndPrivacyEntryPointProvider,
			roomGraphImpl.defaultRoomDetailsEditEntryPointProvider
		)
		put(
			RoomDetailsFlowNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(28, roomDetailsFlowNodeFactory)).invoke()
		)
		// Wraps factoryProvider39, its only consumer.
		put(
			IncomingVerificationNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(5, SignedOutNode.MetroFactory(factoryProvider39))).invoke()
		)
		// Reads the app graph's analytics opt-in presenter provider.
		put(
			AnalyticsOptInNode::class,
			RootFlowNodeAssistedFactory.Impl.create(
				LoggedInNode.MetroFactory(appGraphImpl.analyticsOptInPresenterProvider)
			).invoke()
		)
		// Shares providesRoomMemberDetailsPresenterFactoryProvider with factoryProvider26, so
		// member details here and inside room details come from one factory.
		put(
			RoomMemberDetailsNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					3,
					FtueFlowNode.MetroFactory(
						appGraphImpl.defaultAnalyticsServiceProvider,
						sessionGraphImpl.defaultPermalinkBuilderProvider,
						providesRoomMemberDetailsPresenterFactoryProvider
					)
				)
			).invoke()
		)
		// Wraps defaultRoomGraphFactoryProvider, which is also passed to
		// joinedRoomLoadedFlowNodeFactory.
		put(
			ChangeRoomMemberRolesRootNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(25, LogoutNode.MetroFactory(defaultRoomGraphFactoryProvider))
			).invoke()
		)
		// Wraps addRoomToSpacePresenterProvider, which reads spaceRoomListInstanceProvider twice.
		put(
			AddRoomToSpaceNode::class,
			ShareNodeAssistedFactory.Impl.create(FeedbackApi.create(addRoomToSpacePresenterProvider)).invoke()
		)
		put(
			BlockedUsersNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(8, LogoutNode.MetroFactory(sessionGraphImpl.blockedUsersPresenterProvider))
			).invoke()
		)
		// Calls the plain create of both the assisted factory and the inner factory. Reads
		// factoryProvider40 and the app graph's room select entry point.
		put(
			ShareNode::class,
			ShareNodeAssistedFactory.Impl.create(
				ShareNode.MetroFactory.create(factoryProvider40, appGraphImpl.defaultRoomSelectEntryPointProvider)
			).invoke()
		)
		// Reads the session graph's secure backup recovery key entry point provider.
		put(
			LogoutFlowNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					22, LogoutNode.MetroFactory(sessionGraphImpl.defaultSecureBackupRecoveryKeyEntryPointProvider)
				)
			).invoke()
		)
		put(
			DependenciesFlowNode::class,
			DependenciesFlowNodeAssistedFactory.Impl.create(DependenciesFlowNode.MetroFactory()).invoke()
		)
		put(
			ResetIdentityRootNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					14, SignedOutNode.MetroFactory(sessionGraphImpl.resetIdentityRootPresenterProvider)
				)
			).invoke()
		)
		// Pairs the screen tracker with factoryProvider41, which carries the set of eight
		// notification tests.
		put(
			TroubleshootNotificationsNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					14, ShareNode.MetroFactory(appGraphImpl.defaultScreenTrackerProvider, factoryProvider41)
				)
			).invoke()
		)
		// Reads factoryProvider25, which providesRoomMemberDetailsPresenterFactoryProvider also
		// reads.
		put(
			UserProfileNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					4,
					FtueFlowNode.MetroFactory(
						appGraphImpl.defaultAnalyticsServiceProvider,
						sessionGraphImpl.defaultPermalinkBuilderProvider,
						factoryProvider25
					)
				)
			).invoke()
		)
		// Reads the session graph's lock screen settings presenter provider.
		put(
			LockScreenSettingsNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					5, LoggedInNode.MetroFactory(sessionGraphImpl.lockScreenSettingsPresenterProvider)
				)
			).invoke()
		)
		// Wraps factoryProvider42, its only consumer.
		put(
			OutgoingVerificationNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(6, SignedOutNode.MetroFactory(factoryProvider42))).invoke()
		)
		// Reads the session graph's secure backup disable presenter provider.
		put(
			SecureBackupDisableNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					9, LogoutNode.MetroFactory(sessionGraphImpl.secureBackupDisablePresenterProvider)
				)
			).invoke()
		)
		// Reads the session graph's create room entry point provider.
		put(
			StartChatFlowNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					29, SignedOutNode.MetroFactory(sessionGraphImpl.defaultCreateRoomEntryPointProvider)
				)
			).invoke()
		)
		// Pairs roomDetailsEditPresenterProvider with analytics.
		put(
			RoomDetailsEditNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					5,
					ShareNode.MetroFactory(roomDetailsEditPresenterProvider, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		// All five inputs come from the app graph.
		put(
			LoginFlowNode::class,
			LogoutNodeAssistedFactory.Impl.create(
				RoomFlowNode.MetroFactory.create(
					appGraphImpl.accountProviderDataSourceProvider,
					appGraphImpl.defaultOAuthActionFlowProvider,
					appGraphImpl.providesAppCoroutineScopeProvider,
					appGraphImpl.defaultElementClassicConnectionProvider,
					appGraphImpl.defaultPreferencesEntryPointProvider
				)
			).invoke()
		)
		// Reads the session graph's room alias resolver presenter factory provider.
		put(
			RoomAliasResolverNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					27, LogoutNode.MetroFactory(sessionGraphImpl.providesRoomAliasResolverPresenterFactoryProvider)
				)
			).invoke()
		)
		// Calls create$3 with factoryProvider43.
		put(
			RoomSelectNode::class,
			RoomSelectNodeAssistedFactory.Impl.`create$3`(SignedOutNode.MetroFactory(factoryProvider43)).invoke()
		)
		// Reads the session graph's secure backup check-key presenter provider.
		put(
			SecureBackupCheckKeyNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					8, LogoutNode.MetroFactory(sessionGraphImpl.secureBackupCheckKeyPresenterProvider)
				)
			).invoke()
		)
		// All five inputs come from the app graph.
		put(
			NotLoggedInFlowNode::class,
			RootFlowNodeAssistedFactory.Impl.create(
				RoomFlowNode.MetroFactory.create(
					appGraphImpl.defaultLoginEntryPointProvider,
					appGraphImpl.defaultImageLoaderHolderProvider,
					appGraphImpl.defaultAnalyticsColdStartWatcherProvider,
					appGraphImpl.defaultFeatureFlagServiceProvider,
					appGraphImpl.defaultAnnouncementServiceProvider
				)
			).invoke()
		)
		// Builds the inner factory from the session graph's FTUE service, analytics entry point
		// and lock screen entry point.
		put(
			FtueFlowNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					15,
					FtueFlowNode.MetroFactory(
						sessionGraphImpl.defaultFtueServiceProvider,
						sessionGraphImpl.defaultAnalyticsEntryPointProvider,
						sessionGraphImpl.defaultLockScreenEntryPointProvider
					)
				)
			).invoke()
		)
		// Reads the room graph's threads list presenter provider.
		put(
			ThreadsListNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(29, LogoutNode.MetroFactory(roomGraphImpl.threadsListPresenterProvider))
			).invoke()
		)
		// Wraps factoryProvider44 through the plain create.
		put(
			SignedOutNode::class,
			ShareNodeAssistedFactory.Impl.create(SignedOutNode.MetroFactory(factoryProvider44)).invoke()
		)
		// Reads the room graph's poll history presenter provider.
		put(
			PollHistoryNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(4, LogoutNode.MetroFactory(roomGraphImpl.pollHistoryPresenterProvider))
			).invoke()
		)
		// Builds the inner factory inline from the app graph's clipboard and toast helpers.
		put(
			EventDebugInfoNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					1,
					ShareNode.MetroFactory(
						appGraphImpl.androidClipboardHelperProvider,
						appGraphImpl.androidToastHelperProvider
					)
				)
			).invoke()
		)
		// Pairs the session graph's loading room state flow factory with analytics.
		put(
			JoinedRoomFlowNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					6,
					ShareNode.MetroFactory(
						sessionGraphImpl.loadingRoomStateFlowFactoryProvider,
						appGraphImpl.defaultAnalyticsServiceProvider
					)
				)
			).invoke()
		)
		// Pairs factoryProvider45 with the app graph's extra developer options renderer.
		put(
			DeveloperSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					9,
					LoggedInAppScopeFlowNode.MetroFactory(
						factoryProvider45,
						appGraphImpl.noopExtraDeveloperOptionsRendererProvider
					)
				)
			).invoke()
		)
		// Reads the room graph's create poll entry point provider.
		put(
			PollHistoryFlowNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(3, LogoutNode.MetroFactory(roomGraphImpl.defaultCreatePollEntryPointProvider))
			).invoke()
		)
		// Calls create$2 with factoryProvider46.
		put(
			LoginWithClassicNode::class,
			LogoutNodeAssistedFactory.Impl.`create$2`(LoggedInNode.MetroFactory(factoryProvider46)).invoke()
		)
		// Reads three room-graph entry points that roomDetailsFlowNodeFactory also takes: security
		// and privacy, roles and permissions, and room details edit.
		put(
			SpaceSettingsFlowNode::class,
			ShareNodeAssistedFactory.Impl.create(
				FtueFlowNode.MetroFactory.create(
					roomGraphImpl.defaultSecurityAndPrivacyEntryPointProvider,
					roomGraphImpl.defaultRolesAndPermissionsEntryPointProvider,
					roomGraphImpl.defaultRoomDetailsEditEntryPointProvider
				)
			).invoke()
		)
		// Calls create$5 with factoryProvider47.
		put(
			LoginPasswordNode::class,
			LogoutNodeAssistedFactory.Impl.`create$5`(LoggedInNode.MetroFactory(factoryProvider47)).invoke()
		)
		// Pairs factoryProvider48 with the app graph's text file viewer.
		put(
			FileViewerNode::class,
			RoomSelectNodeAssistedFactory.Impl.create(
				LoggedInAppScopeFlowNode.MetroFactory.create(
					factoryProvider48,
					appGraphImpl.defaultTextFileViewerProvider
				)
			).invoke()
		)
		// The inner factory takes only the app dispatchers.
		put(
			ResetIdentityPasswordNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					13, SignedOutNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider)
				)
			).invoke()
		)
		// Reads appDeveloperSettingsPresenterProvider, which factoryProvider45 also reads.
		put(
			AppDeveloperSettingsNode::class,
			LabsNodeAssistedFactory.Impl.create(
				ShareNode.MetroFactory.create(
					appDeveloperSettingsPresenterProvider,
					appGraphImpl.noopExtraDeveloperOptionsRendererProvider
				)
			).invoke()
		)
		// Calls create$1 with the app graph's session store.
		put(
			SignedOutFlowNode::class,
			ShareNodeAssistedFactory.Impl.`create$1`(
				SignedOutNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider)
			).invoke()
		)
		// Reads the session graph's analytics settings presenter provider.
		put(
			AnalyticsSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					7, LogoutNode.MetroFactory(sessionGraphImpl.analyticsSettingsPresenterProvider)
				)
			).invoke()
		)
		// Pairs factoryProvider49 with the room graph's media item presenter factories.
		put(
			MediaGalleryNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					11, ShareNode.MetroFactory(factoryProvider49, roomGraphImpl.mediaItemPresenterFactoriesProvider)
				)
			).invoke()
		)
		// Builds the inner factory from the room graph's member list presenter and moderation
		// renderer and the app's analytics.
		put(
			RoomMemberListNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					2,
					FtueFlowNode.MetroFactory(
						roomGraphImpl.roomMemberListPresenterProvider,
						appGraphImpl.defaultAnalyticsServiceProvider,
						roomGraphImpl.defaultRoomMemberModerationRendererProvider
					)
				)
			).invoke()
		)
		// Reads the session graph's media settings presenter provider.
		put(
			MediaSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(12, LogoutNode.MetroFactory(sessionGraphImpl.mediaSettingsPresenterProvider))
			).invoke()
		)
		// Wraps factoryProvider50 with the room graph's local media renderer, the session id and
		// defaultEnterpriseServiceProvider.
		val attachmentsPreviewNodeFactory = SyncOrchestrator.MetroFactory(
			factoryProvider50,
			roomGraphImpl.defaultLocalMediaRendererProvider,
			sessionGraphImpl.providesSessionIdProvider,
			defaultEnterpriseServiceProvider
		)
		put(
			AttachmentsPreviewNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(25, attachmentsPreviewNodeFactory)).invoke()
		)
		// Reads the session graph's setup-biometric presenter provider.
		put(
			SetupBiometricNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					7, LoggedInNode.MetroFactory(sessionGraphImpl.setupBiometricPresenterProvider)
				)
			).invoke()
		)
		// Builds SpaceNode's factory from spacePresenterProvider and
		// spaceRoomListInstanceProvider, so the node and its presenter get the same space room
		// list object.
		put(
			SpaceNode::class,
			ShareNodeAssistedFactory.Impl.create(
				ImageLoader.Builder.create(
					spacePresenterProvider,
					providerOf(sessionGraphImpl.matrixClientInstance),
					spaceRoomListInstanceProvider,
					sessionGraphImpl.defaultAcceptDeclineInviteViewProvider
				)
			).invoke()
		)
		// All four inputs come from the session and app graphs.
		val userProfileFlowNodeFactory = SyncOrchestrator.MetroFactory.create(
			appGraphImpl.defaultElementCallEntryPointProvider,
			sessionGraphImpl.providesSessionIdProvider,
			sessionGraphImpl.defaultMediaViewerEntryPointProvider,
			sessionGraphImpl.defaultOutgoingVerificationEntryPointProvider
		)
		put(
			UserProfileFlowNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(3, userProfileFlowNodeFactory)).invoke()
		)
		// Builds the inner factory from the session graph's join room presenter factory,
		// accept-decline invite view and decline-and-block entry point.
		put(
			JoinRoomFlowNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					21,
					FtueFlowNode.MetroFactory(
						sessionGraphImpl.providesJoinRoomPresenterFactoryProvider,
						sessionGraphImpl.defaultAcceptDeclineInviteViewProvider,
						sessionGraphImpl.defaultDeclineAndBlockEntryPointProvider
					)
				)
			).invoke()
		)
		// Passes providerOf(roomGraphImpl), a provider of the room graph this space graph was
		// built from.
		val spaceFlowNodeFactory = SpaceFlowNode.MetroFactory(
			providerOf(joinedRoomInstance),
			roomGraphImpl.providesSpaceServiceProvider,
			providerOf(roomGraphImpl),
			sessionGraphImpl.defaultCreateRoomEntryPointProvider,
			sessionGraphImpl.defaultChangeRoomMemberRolesEntyPointProvider,
			sessionGraphImpl.providesSessionCoroutineScopeProvider
		)
		put(
			SpaceFlowNode::class,
			InstanceFactory(ShareNodeAssistedFactory.Impl(23, spaceFlowNodeFactory)).invoke()
		)
		// The view folder flow's inner factory takes no arguments.
		put(
			ViewFolderFlowNode::class,
			ViewFolderFlowNodeAssistedFactory.Impl.create(ViewFolderFlowNode.MetroFactory()).invoke()
		)
		// Reads the app graph's session graph factory and image loader holder.
		put(
			LoggedInAppScopeFlowNode::class,
			RootFlowNodeAssistedFactory.Impl.create(
				LoggedInAppScopeFlowNode.MetroFactory.create(
					appGraphImpl.defaultSessionGraphFactoryProvider,
					appGraphImpl.defaultImageLoaderHolderProvider
				)
			).invoke()
		)
		// Reads the session graph's about presenter provider.
		put(
			AboutNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(sessionGraphImpl.aboutPresenterProvider))
			).invoke()
		)
		// Reads only the app graph's PIN code manager.
		put(
			LockScreenSettingsFlowNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(4, LoggedInNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider))
			).invoke()
		)
		// Wraps factoryProvider51, its only consumer.
		put(
			EditRoomAddressNode::class,
			InstanceFactory(ShareNodeAssistedFactory.Impl(18, SignedOutNode.MetroFactory(factoryProvider51))).invoke()
		)
		put(
			RootNode::class,
			RootNodeAssistedFactory.Impl.`create$1`(LoadClass(22)).invoke()
		)
		// Reads factoryProvider52, which the AddPeopleNode entry also reads.
		val roomInviteMembersNodeFactory = SyncOrchestrator.MetroFactory(
			appGraphImpl.defaultAnalyticsServiceProvider,
			sessionGraphImpl.defaultInvitePeopleRendererProvider,
			providerOf(joinedRoomInstance),
			factoryProvider52
		)
		put(
			RoomInviteMembersNode::class,
			InstanceFactory(ShareNodeAssistedFactory.Impl(1, roomInviteMembersNodeFactory)).invoke()
		)
		// Builds the inner factory from factoryProvider53, the app graph's room select entry point
		// and the session id.
		put(
			ForwardMessagesNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					14,
					FtueFlowNode.MetroFactory(
						factoryProvider53,
						appGraphImpl.defaultRoomSelectEntryPointProvider,
						sessionGraphImpl.providesSessionIdProvider
					)
				)
			).invoke()
		)
		// Calls create$4 with factoryProvider54.
		put(
			ConfirmAccountProviderNode::class,
			LogoutNodeAssistedFactory.Impl.`create$4`(LoggedInNode.MetroFactory(factoryProvider54)).invoke()
		)
		// Wraps loggedInPresenterProvider, its only consumer.
		put(
			LoggedInNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(4, LoggedInNode.MetroFactory(loggedInPresenterProvider))
			).invoke()
		)
		// Pairs preferencesRootPresenterProvider with the session's emoji picker renderer.
		put(
			PreferencesRootNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					17,
					ShareNode.MetroFactory(
						preferencesRootPresenterProvider,
						sessionGraphImpl.defaultEmojiPickerRendererProvider
					)
				)
			).invoke()
		)
		// The security and privacy flow factory takes only the joined room.
		put(
			SecurityAndPrivacyFlowNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(17, SignedOutNode.MetroFactory(providerOf(joinedRoomInstance)))
			).invoke()
		)
		// Reads the session graph's account deactivation presenter provider.
		put(
			AccountDeactivationNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					13, LoggedInNode.MetroFactory(sessionGraphImpl.accountDeactivationPresenterProvider)
				)
			).invoke()
		)
		// Pairs factoryProvider52 with the session's invite people renderer.
		put(
			AddPeopleNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					11,
					LoggedInAppScopeFlowNode.MetroFactory(
						factoryProvider52,
						sessionGraphImpl.defaultInvitePeopleRendererProvider
					)
				)
			).invoke()
		)
		// Wraps factoryProvider55, its only consumer.
		put(
			EditDefaultNotificationSettingNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(16, LogoutNode.MetroFactory(factoryProvider55))).invoke()
		)
		// Pairs the session's device unlock presenter with factoryProvider8, which the
		// PinUnlockNode entry also uses. This is the 141st put, matching the size passed to
		// buildMap.
		put(
			DeviceUnlockNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					3,
					LoggedInAppScopeFlowNode.MetroFactory(
						sessionGraphImpl.deviceUnlockPresenterProvider,
						factoryProvider8
					)
				)
			).invoke()
		)
	}
}

/** The room graph makes the space flow graph for one space's room list. */
internal fun AppGraph.Impl.SessionGraphImpl.RoomGraphImpl.createSpaceFlowGraph(spaceRoomList: RustSpaceRoomList): SpaceFlowGraph =
    SpaceFlowGraphImpl(this, spaceRoomList)
