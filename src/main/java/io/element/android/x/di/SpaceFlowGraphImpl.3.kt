package io.element.android.x.di

import androidx.collection.internal.Lock

import coil3.ImageLoader

import com.abovevacant.epitaph.core.Cause
import com.caverock.androidsvg.SVG
import com.google.android.material.shape.ShapeAppearanceModel

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.providerOf

import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.deactivation.impl.AccountDeactivationNode
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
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
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNodeAssistedFactory
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.classic.root.RootNodeAssistedFactory
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutFlowNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode
import io.element.android.features.messages.impl.threads.list.ThreadsListNode
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.poll.impl.history.PollHistoryNode
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.location.LocationSettingsNode
import io.element.android.features.preferences.impl.media.MediaSettingsNode
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizeNode
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsNode
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.check.SecureBackupCheckKeyNode
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.generate.SecureBackupGenerateKeyNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.SpaceSettingsNode
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.slashcommands.impl.CommandExecutor
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.sentry.FeedbackApi
import io.sentry.util.LoadClass

import kotlin.reflect.KClass

/**
 * Backs the space flow graph with a table of assisted node factories. Its inputs come from two
 * places. Some are providers passed in here. The rest are read through roomGraphImpl and the
 * session and app graphs it links to. Every constructor argument is a provider, so building this
 * graph creates no presenter or node.
 */
internal class SpaceFlowGraphImpl(
	internal val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl,
	internal val spaceRoomListInstanceProvider: InstanceFactory<*>,
	internal val factoryProvider: InstanceFactory<*>,
	internal val factoryProvider2: InstanceFactory<*>,
	internal val factoryProvider3: InstanceFactory<*>,
	internal val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory,
	internal val factoryProvider4: InstanceFactory<*>,
	internal val factoryProvider6: InstanceFactory<*>,
	internal val factoryProvider7: InstanceFactory<*>,
	internal val factoryProvider8: InstanceFactory<*>,
	internal val factoryProvider10: InstanceFactory<*>,
	internal val factoryProvider11: InstanceFactory<*>,
	internal val factoryProvider12: InstanceFactory<*>,
	internal val factoryProvider13: InstanceFactory<*>,
	internal val factoryProvider14: InstanceFactory<*>,
	internal val factoryProvider15: InstanceFactory<*>,
	internal val factoryProvider16: InstanceFactory<*>,
	internal val factoryProvider17: InstanceFactory<*>,
	internal val factoryProvider18: InstanceFactory<*>,
	internal val factoryProvider19: InstanceFactory<*>,
	internal val factoryProvider20: InstanceFactory<*>,
	internal val rootPresenterProvider: RootPresenter.MetroFactory,
	internal val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory,
	internal val factoryProvider21: InstanceFactory<*>,
	internal val bugReportPresenterProvider: RootPresenter.MetroFactory,
	internal val factoryProvider22: InstanceFactory<*>,
	internal val factoryProvider23: InstanceFactory<*>,
	internal val factoryProvider24: InstanceFactory<*>,
	internal val factoryProvider25: InstanceFactory<*>,
	internal val providesRoomMemberDetailsPresenterFactoryProvider: IntentResolver.MetroFactory,
	internal val factoryProvider26: InstanceFactory<*>,
	internal val factoryProvider27: InstanceFactory<*>,
	internal val chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory,
	internal val desktopNoticePresenterProvider: DefaultPermalinkSessionResolver.MetroFactory,
	internal val factoryProvider28: InstanceFactory<*>,
	internal val factoryProvider29: InstanceFactory<*>,
	internal val factoryProvider30: InstanceFactory<*>,
	internal val factoryProvider31: InstanceFactory<*>,
	internal val factoryProvider33: InstanceFactory<*>,
	internal val factoryProvider34: InstanceFactory<*>,
	internal val homePresenterProvider: HomePresenter.MetroFactory,
	internal val factoryProvider36: InstanceFactory<*>,
	internal val factoryProvider37: InstanceFactory<*>,
	internal val factoryProvider38: InstanceFactory<*>,
	internal val spaceSettingsPresenterProvider: DefaultKnockRoom.MetroFactory,
	internal val startChatPresenterProvider: RootPresenter.MetroFactory,
	internal val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory,
	internal val factoryProvider39: InstanceFactory<*>,
	internal val addRoomToSpacePresenterProvider: CommandExecutor.MetroFactory,
	internal val factoryProvider40: InstanceFactory<*>,
	internal val factoryProvider41: InstanceFactory<*>,
	internal val factoryProvider42: InstanceFactory<*>,
	internal val roomDetailsEditPresenterProvider: NotificationTest.MetroFactory,
	internal val factoryProvider43: InstanceFactory<*>,
	internal val factoryProvider44: InstanceFactory<*>,
	internal val appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory,
	internal val factoryProvider45: InstanceFactory<*>,
	internal val factoryProvider46: InstanceFactory<*>,
	internal val factoryProvider47: InstanceFactory<*>,
	internal val factoryProvider48: InstanceFactory<*>,
	internal val factoryProvider49: InstanceFactory<*>,
	internal val factoryProvider50: InstanceFactory<*>,
	internal val spacePresenterProvider: SpacePresenter.MetroFactory,
	internal val factoryProvider51: InstanceFactory<*>,
	internal val factoryProvider52: InstanceFactory<*>,
	internal val factoryProvider53: InstanceFactory<*>,
	internal val factoryProvider54: InstanceFactory<*>,
	internal val loggedInPresenterProvider: LoggedInPresenter.MetroFactory,
	internal val preferencesRootPresenterProvider: PreferencesRootPresenter.MetroFactory,
	internal val factoryProvider55: InstanceFactory<*>,
) : SpaceFlowGraph {

	// Maps every node class reachable from the space flow to its assisted factory.
	override fun nodeFactories(): Map<KClass<*>, Any> = buildMap<KClass<*>, Any>(141) {
		// Each call to nodeFactories builds a new map and a new set of factories, so callers
		// should fetch it once and reuse it. The 141 given to buildMap is only an initial
		// capacity. Adding more entries than that still works.
		val sessionGraphImpl = roomGraphImpl.sessionGraphImpl
		val appGraphImpl = sessionGraphImpl.appGraphImpl
		// The joined and base room instances are read once here and captured by the providerOf
		// wrappers below. Every factory in one map therefore sees the same room objects.
		val joinedRoomInstance = roomGraphImpl.joinedRoomInstance
		val baseRoomInstance = roomGraphImpl.baseRoomInstance

		// Keys are node classes, and put on a key that is already present replaces the earlier
		// factory without any error. Each class must appear only once in this block. Several keys
		// share one Impl class and differ only in the leading integer, so keep each integer with
		// the key it is written against.
		put(
			SecureBackupGenerateKeyNode::class,
			InstanceFactory(ShareNodeAssistedFactory.Impl(11, SignedOutNode.MetroFactory(factoryProvider))).invoke()
		)
		put(
			ChangeRoomPermissionsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					23, LogoutNode.MetroFactory(roomGraphImpl.changeRoomPermissionsPresenterProvider)
				)
			).invoke()
		)
		put(
			ReportMessageNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(27, LogoutNode.MetroFactory(factoryProvider2))).invoke()
		)
		// The matrix client and joined room are wrapped with providerOf. The leave-space factory
		// therefore always receives the instances captured above, never a freshly built one.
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
		// These arguments are matched by position, not by name. Swapping two providers of the same
		// type would still compile but wire the wrong dependency. defaultEnterpriseServiceProvider
		// is also given to the logged-in flow and attachments preview factories, so all three
		// share one source.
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
		put(
			MediaViewerNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(13, mediaViewerNodeFactory)).invoke()
		)
		// Impl.create, create$1, create$2 and so on are separate methods. The suffix decides which
		// one builds this factory, so keep the suffix that is paired with this key.
		put(
			NotificationsOptInNode::class,
			RootFlowNodeAssistedFactory.Impl.`create$1`(LoggedInNode.MetroFactory(factoryProvider6)).invoke()
		)
		put(
			ChooseSelfVerificationModeNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					18, LoggedInNode.MetroFactory(sessionGraphImpl.chooseSelfVerificationModePresenterProvider)
				)
			).invoke()
		)
		put(
			MissingKeyBackupNode::class,
			LogoutNodeAssistedFactory.Impl.`create$3`(
				LoggedInNode.MetroFactory(appGraphImpl.missingKeyBackupPresenterProvider)
			).invoke()
		)
		// The session graph itself serves as this dependency of the QR code login flow.
		val sessionGraphProvider = Provider { sessionGraphImpl }
		// The QR code login flow gets the whole session graph through sessionGraphProvider, along
		// with the dispatchers.
		put(
			QrCodeLoginFlowNode::class,
			LogoutNodeAssistedFactory.Impl.create(
				LoggedInAppScopeFlowNode.MetroFactory.create(
					sessionGraphProvider,
					appGraphImpl.providesCoroutineDispatchersProvider
				)
			).invoke()
		)
		put(
			CreatePollNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					2,
					LoggedInAppScopeFlowNode.MetroFactory(factoryProvider7, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		put(
			BugReportFlowNode::class,
			LabsNodeAssistedFactory.Impl.create(
				LogoutNode.MetroFactory(appGraphImpl.defaultViewFolderEntryPointProvider)
			).invoke()
		)
		// factoryProvider8 is also passed to the device unlock factory at the end of this block.
		// Both nodes read from the same provider.
		put(
			PinUnlockNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(9, LoggedInNode.MetroFactory(factoryProvider8))).invoke()
		)
		put(
			MediaGalleryFlowNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					12, SignedOutNode.MetroFactory(sessionGraphImpl.defaultMediaViewerEntryPointProvider)
				)
			).invoke()
		)
		// Takes factoryProvider12, 13, 10 and 11 in that order, which is the same order used for
		// MessagesNode below. Changing the order in one place and not the other would give the two
		// nodes different wiring.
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
		put(
			ThreadedMessagesNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(28, threadedMessagesNodeFactory)).invoke()
		)
		put(
			SetupPinNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(8, LoggedInNode.MetroFactory(sessionGraphImpl.setupPinPresenterProvider))
			).invoke()
		)
		put(
			SecureBackupRootNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					15, SignedOutNode.MetroFactory(sessionGraphImpl.secureBackupRootPresenterProvider)
				)
			).invoke()
		)
		put(
			LinkNewDeviceRootNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					28, LoggedInNode.MetroFactory(sessionGraphImpl.linkNewDeviceRootPresenterProvider)
				)
			).invoke()
		)
		put(
			LogoutNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(factoryProvider14))).invoke()
		)
		// The messages flow receives the base room, not the joined room. Only its child node
		// factories, such as threaded messages and messages, get joinedRoomInstance.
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
		put(
			MessagesFlowNode::class,
			InstanceFactory(LogoutNodeAssistedFactory.Impl(23, messagesFlowNodeFactory)).invoke()
		)
		put(
			SecureBackupFlowNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					7, LogoutNode.MetroFactory(sessionGraphImpl.defaultSecureBackupSetupEntryPointProvider)
				)
			).invoke()
		)
		put(
			SecurityAndPrivacyNode::class,
			InstanceFactory(ShareNodeAssistedFactory.Impl(20, SignedOutNode.MetroFactory(factoryProvider15))).invoke()
		)
		// The lock screen setup flow depends only on app-level pin code and biometric managers. It
		// needs nothing from the session or room.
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
		// Builds the room flow from the matrix client captured above and session-level entry
		// points. It does not use either room instance.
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
		put(
			LocationSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					11, LogoutNode.MetroFactory(sessionGraphImpl.locationSettingsPresenterProvider)
				)
			).invoke()
		)
		put(
			AccountSelectNode::class,
			RoomSelectNodeAssistedFactory.Impl.`create$2`(SignedOutNode.MetroFactory(factoryProvider16)).invoke()
		)
		put(
			ViewFileNode::class,
			RoomSelectNodeAssistedFactory.Impl.create(SignedOutNode.MetroFactory(factoryProvider17)).invoke()
		)
		put(
			ConfigureRoomNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					12, ShareNode.MetroFactory(factoryProvider18, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		// The session verification flow in onboarding is wired from session-level entry points and
		// the direct logout presenter and view providers.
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
		put(
			PushHistoryNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					15,
					LoggedInAppScopeFlowNode.MetroFactory(factoryProvider19, appGraphImpl.defaultScreenTrackerProvider)
				)
			).invoke()
		)
		put(
			DependencyLicensesListNode::class,
			RootFlowNodeAssistedFactory.Impl.`create$2`(
				LoggedInNode.MetroFactory(appGraphImpl.dependencyLicensesListPresenterProvider)
			).invoke()
		)
		put(
			EditUserProfileNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(18, LogoutNode.MetroFactory(factoryProvider20))).invoke()
		)
		// The root flow is built only from app-level providers, plus
		// defaultAccountProviderAccessControlProvider and rootPresenterProvider passed in to this
		// graph. It never reads the session or room captured above.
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
		put(
			RootFlowNode::class,
			RootFlowNodeAssistedFactory.Impl.create(rootFlowNodeFactory).invoke()
		)
		put(
			ErrorNode::class,
			InstanceFactory(RootNodeAssistedFactory.Impl(3, Cause(22))).invoke()
		)
		// MetroFactory() takes no arguments, so this node gets nothing injected apart from what
		// its assisted factory supplies. The same applies to the create-room, dependencies and
		// view-folder flow entries.
		put(
			LockScreenFlowNode::class,
			InstanceFactory(LockScreenFlowNodeAssistedFactory.Impl(LockScreenFlowNode.MetroFactory())).invoke()
		)
		put(
			ManageAuthorizedSpacesNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					19, SignedOutNode.MetroFactory(roomGraphImpl.manageAuthorizedSpacesPresenterProvider)
				)
			).invoke()
		)
		put(
			OnBoardingNode::class,
			LogoutNodeAssistedFactory.Impl.`create$6`(LoggedInNode.MetroFactory(factoryProvider21)).invoke()
		)
		put(
			BugReportNode::class,
			LabsNodeAssistedFactory.Impl.create(
				LoggedInAppScopeFlowNode.MetroFactory.create(
					bugReportPresenterProvider,
					appGraphImpl.defaultBugReporterProvider
				)
			).invoke()
		)
		put(
			LabsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(sessionGraphImpl.labsPresenterProvider))
			).invoke()
		)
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
		put(
			ChangeRolesNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(24, LogoutNode.MetroFactory(factoryProvider23))).invoke()
		)
		put(
			EnterNumberNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(26, LoggedInNode.MetroFactory(factoryProvider24))).invoke()
		)
		put(
			KnockRequestsListNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					22, LoggedInNode.MetroFactory(roomGraphImpl.knockRequestsListPresenterProvider)
				)
			).invoke()
		)
		// The room details node is given the base room, while the room details flow further down
		// is given the joined room.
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
		put(
			ShowQrCodeNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(27, LoggedInNode.MetroFactory(factoryProvider27))).invoke()
		)
		put(
			ChooseAccountProviderNode::class,
			LogoutNodeAssistedFactory.Impl.create(
				LoggedInNode.MetroFactory(chooseAccountProviderPresenterProvider)
			).invoke()
		)
		put(
			DesktopNoticeNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(25, LoggedInNode.MetroFactory(desktopNoticePresenterProvider))
			).invoke()
		)
		// This entry and the incoming verification entry below share the session graph factory and
		// session cache. They differ only in the verification entry point passed last.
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
		put(
			SecureBackupEnterRecoveryKeyNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					10, LogoutNode.MetroFactory(sessionGraphImpl.secureBackupEnterRecoveryKeyPresenterProvider)
				)
			).invoke()
		)
		put(
			ViewFolderNode::class,
			RoomSelectNodeAssistedFactory.Impl.`create$1`(SignedOutNode.MetroFactory(factoryProvider28)).invoke()
		)
		put(
			NotificationSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					15, LogoutNode.MetroFactory(sessionGraphImpl.notificationSettingsPresenterProvider)
				)
			).invoke()
		)
		put(
			ScanQrCodeNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					29, LoggedInNode.MetroFactory(sessionGraphImpl.scanQrCodePresenterProvider)
				)
			).invoke()
		)
		put(
			ReportRoomNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(21, LogoutNode.MetroFactory(factoryProvider29))).invoke()
		)
		put(
			DeclineAndBlockNode::class,
			InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, LoggedInNode.MetroFactory(factoryProvider30))).invoke()
		)
		put(
			JoinRoomByAddressNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(1, SignedOutNode.MetroFactory(factoryProvider31))).invoke()
		)
		put(
			RolesAndPermissionsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					26, LogoutNode.MetroFactory(roomGraphImpl.rolesAndPermissionsPresenterProvider)
				)
			).invoke()
		)
		put(
			ShowLocationNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					2, ShareNode.MetroFactory(factoryProvider33, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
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
		put(
			CreateRoomFlowNode::class,
			InstanceFactory(CreateRoomFlowNodeAssistedFactory.Impl(CreateRoomFlowNode.MetroFactory())).invoke()
		)
		put(
			RoomNotificationSettingsNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					4, ShareNode.MetroFactory(factoryProvider34, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		put(
			ModerationAndSafetyNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					14, LogoutNode.MetroFactory(sessionGraphImpl.moderationAndSafetyPresenterProvider)
				)
			).invoke()
		)
		// The home flow gets the matrix client through providerOf, so it sees the same client
		// instance as the other entries in this map.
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
		// Every dependency of the preferences flow is a session-level entry point. It holds no
		// direct reference to the room.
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
		// The link-new-device flow receives both the mobile and desktop handlers and the device
		// unlock entry point. Its child screens are separate entries keyed by their own node
		// classes.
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
		// All 32 providers are matched by position, and factoryProvider36 must stay last.
		// defaultEnterpriseServiceProvider and defaultSessionEnterpriseServiceProvider are
		// different sources, and both are passed.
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
		put(
			ShareLocationNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					1,
					LoggedInAppScopeFlowNode.MetroFactory(factoryProvider37, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
		put(
			RoomDirectoryNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(sessionGraphImpl.roomDirectoryPresenterProvider))
			).invoke()
		)
		// The pinned messages list shares factoryProvider11 and the timeline item presenter
		// factories with the messages and threaded messages factories.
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
		put(
			ClassicFlowNode::class,
			LogoutNodeAssistedFactory.Impl.`create$1`(
				LoggedInNode.MetroFactory(appGraphImpl.classicFlowNodeHelperProvider)
			).invoke()
		)
		put(
			SpaceSettingsNode::class,
			ShareNodeAssistedFactory.Impl.`create$1`(FeedbackApi.create(spaceSettingsPresenterProvider)).invoke()
		)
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
		// The roles and permissions flow gets only the joined room. Its screens are created
		// through the separate entries keyed by their own node classes.
		put(
			RolesAndPermissionsFlowNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(22, LogoutNode.MetroFactory(providerOf(joinedRoomInstance)))
			).invoke()
		)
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
		// defaultRoomGraphFactoryProvider is passed in to this graph and is also used by the
		// change-member-roles root entry. Both therefore create room graphs from the same factory.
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
		// MessagesNode is the only entry here that receives the app contextInstance. Its four
		// factoryProvider arguments follow the 12, 13, 10, 11 order used by the threaded messages
		// factory.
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
		// Mixes room-level entry points, such as poll history, media gallery, roles, security and
		// edit, with session-level ones, and it receives the joined room.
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
		put(
			IncomingVerificationNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(5, SignedOutNode.MetroFactory(factoryProvider39))).invoke()
		)
		put(
			AnalyticsOptInNode::class,
			RootFlowNodeAssistedFactory.Impl.create(
				LoggedInNode.MetroFactory(appGraphImpl.analyticsOptInPresenterProvider)
			).invoke()
		)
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
		// Shares defaultRoomGraphFactoryProvider with the joined-room-loaded flow above.
		put(
			ChangeRoomMemberRolesRootNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(25, LogoutNode.MetroFactory(defaultRoomGraphFactoryProvider))
			).invoke()
		)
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
		// The share node gets the app-level room select entry point, which is the same provider
		// the forward messages factory uses.
		put(
			ShareNode::class,
			ShareNodeAssistedFactory.Impl.create(
				ShareNode.MetroFactory.create(factoryProvider40, appGraphImpl.defaultRoomSelectEntryPointProvider)
			).invoke()
		)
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
		put(
			TroubleshootNotificationsNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					14, ShareNode.MetroFactory(appGraphImpl.defaultScreenTrackerProvider, factoryProvider41)
				)
			).invoke()
		)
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
		put(
			LockScreenSettingsNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					5, LoggedInNode.MetroFactory(sessionGraphImpl.lockScreenSettingsPresenterProvider)
				)
			).invoke()
		)
		put(
			OutgoingVerificationNode::class,
			InstanceFactory(RoomSelectNodeAssistedFactory.Impl(6, SignedOutNode.MetroFactory(factoryProvider42))).invoke()
		)
		put(
			SecureBackupDisableNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					9, LogoutNode.MetroFactory(sessionGraphImpl.secureBackupDisablePresenterProvider)
				)
			).invoke()
		)
		put(
			StartChatFlowNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					29, SignedOutNode.MetroFactory(sessionGraphImpl.defaultCreateRoomEntryPointProvider)
				)
			).invoke()
		)
		put(
			RoomDetailsEditNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					5,
					ShareNode.MetroFactory(roomDetailsEditPresenterProvider, appGraphImpl.defaultAnalyticsServiceProvider)
				)
			).invoke()
		)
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
		put(
			RoomAliasResolverNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					27, LogoutNode.MetroFactory(sessionGraphImpl.providesRoomAliasResolverPresenterFactoryProvider)
				)
			).invoke()
		)
		put(
			RoomSelectNode::class,
			RoomSelectNodeAssistedFactory.Impl.`create$3`(SignedOutNode.MetroFactory(factoryProvider43)).invoke()
		)
		put(
			SecureBackupCheckKeyNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					8, LogoutNode.MetroFactory(sessionGraphImpl.secureBackupCheckKeyPresenterProvider)
				)
			).invoke()
		)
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
		put(
			ThreadsListNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(29, LogoutNode.MetroFactory(roomGraphImpl.threadsListPresenterProvider))
			).invoke()
		)
		put(
			SignedOutNode::class,
			ShareNodeAssistedFactory.Impl.create(SignedOutNode.MetroFactory(factoryProvider44)).invoke()
		)
		put(
			PollHistoryNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(4, LogoutNode.MetroFactory(roomGraphImpl.pollHistoryPresenterProvider))
			).invoke()
		)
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
		put(
			PollHistoryFlowNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(3, LogoutNode.MetroFactory(roomGraphImpl.defaultCreatePollEntryPointProvider))
			).invoke()
		)
		put(
			LoginWithClassicNode::class,
			LogoutNodeAssistedFactory.Impl.`create$2`(LoggedInNode.MetroFactory(factoryProvider46)).invoke()
		)
		// The space settings flow reuses the room graph's security, roles and edit entry points.
		// These are the same providers the room details flow receives.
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
		put(
			LoginPasswordNode::class,
			LogoutNodeAssistedFactory.Impl.`create$5`(LoggedInNode.MetroFactory(factoryProvider47)).invoke()
		)
		put(
			FileViewerNode::class,
			RoomSelectNodeAssistedFactory.Impl.create(
				LoggedInAppScopeFlowNode.MetroFactory.create(
					factoryProvider48,
					appGraphImpl.defaultTextFileViewerProvider
				)
			).invoke()
		)
		put(
			ResetIdentityPasswordNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(
					13, SignedOutNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider)
				)
			).invoke()
		)
		put(
			AppDeveloperSettingsNode::class,
			LabsNodeAssistedFactory.Impl.create(
				ShareNode.MetroFactory.create(
					appDeveloperSettingsPresenterProvider,
					appGraphImpl.noopExtraDeveloperOptionsRendererProvider
				)
			).invoke()
		)
		put(
			SignedOutFlowNode::class,
			ShareNodeAssistedFactory.Impl.`create$1`(
				SignedOutNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider)
			).invoke()
		)
		put(
			AnalyticsSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(
					7, LogoutNode.MetroFactory(sessionGraphImpl.analyticsSettingsPresenterProvider)
				)
			).invoke()
		)
		put(
			MediaGalleryNode::class,
			InstanceFactory(
				RoomSelectNodeAssistedFactory.Impl(
					11, ShareNode.MetroFactory(factoryProvider49, roomGraphImpl.mediaItemPresenterFactoriesProvider)
				)
			).invoke()
		)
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
		put(
			MediaSettingsNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(12, LogoutNode.MetroFactory(sessionGraphImpl.mediaSettingsPresenterProvider))
			).invoke()
		)
		// The attachments preview shares defaultEnterpriseServiceProvider and the session id
		// provider with the media viewer factory.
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
		put(
			SetupBiometricNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(
					7, LoggedInNode.MetroFactory(sessionGraphImpl.setupBiometricPresenterProvider)
				)
			).invoke()
		)
		// spaceRoomListInstanceProvider is only ever passed here. The space node is the one
		// consumer of that constructor argument in this map.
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
		// The space flow receives roomGraphImpl itself through providerOf, so it works against the
		// same room graph that this graph was built from.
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
		put(
			ViewFolderFlowNode::class,
			ViewFolderFlowNodeAssistedFactory.Impl.create(ViewFolderFlowNode.MetroFactory()).invoke()
		)
		put(
			LoggedInAppScopeFlowNode::class,
			RootFlowNodeAssistedFactory.Impl.create(
				LoggedInAppScopeFlowNode.MetroFactory.create(
					appGraphImpl.defaultSessionGraphFactoryProvider,
					appGraphImpl.defaultImageLoaderHolderProvider
				)
			).invoke()
		)
		put(
			AboutNode::class,
			InstanceFactory(
				LabsNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(sessionGraphImpl.aboutPresenterProvider))
			).invoke()
		)
		put(
			LockScreenSettingsFlowNode::class,
			InstanceFactory(
				LogoutNodeAssistedFactory.Impl(4, LoggedInNode.MetroFactory(appGraphImpl.defaultPinCodeManagerProvider))
			).invoke()
		)
		put(
			EditRoomAddressNode::class,
			InstanceFactory(ShareNodeAssistedFactory.Impl(18, SignedOutNode.MetroFactory(factoryProvider51))).invoke()
		)
		put(
			RootNode::class,
			RootNodeAssistedFactory.Impl.`create$1`(LoadClass(22)).invoke()
		)
		// factoryProvider52 also feeds the add-people factory. The invite members screen and the
		// add-people screen share that provider and the invite people renderer.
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
		put(
			ConfirmAccountProviderNode::class,
			LogoutNodeAssistedFactory.Impl.`create$4`(LoggedInNode.MetroFactory(factoryProvider54)).invoke()
		)
		put(
			LoggedInNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(4, LoggedInNode.MetroFactory(loggedInPresenterProvider))
			).invoke()
		)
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
		put(
			SecurityAndPrivacyFlowNode::class,
			InstanceFactory(
				ShareNodeAssistedFactory.Impl(17, SignedOutNode.MetroFactory(providerOf(joinedRoomInstance)))
			).invoke()
		)
		put(
			AccountDeactivationNode::class,
			InstanceFactory(
				RootFlowNodeAssistedFactory.Impl(
					13, LoggedInNode.MetroFactory(sessionGraphImpl.accountDeactivationPresenterProvider)
				)
			).invoke()
		)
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
		put(
			EditDefaultNotificationSettingNode::class,
			InstanceFactory(LabsNodeAssistedFactory.Impl(16, LogoutNode.MetroFactory(factoryProvider55))).invoke()
		)
		// Shares factoryProvider8 with the pin unlock entry, so both unlock screens draw on one
		// provider.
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
