package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.slashcommands.impl.CommandExecutor

// Holds the providers used to build the space flow's dependencies.
internal class SpaceFlowGraphImpl : SpaceFlowGraph {
    /**
     * Every field in this class is a lateinit non-null property, so it must be assigned before its
     * first read. Reading one earlier throws UninitializedPropertyAccessException, and the
     * compiler cannot check this. This is the only field typed as a graph rather than a factory.
     */
    internal lateinit var roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl

    /**
     * InstanceFactory<*> is star-projected, so whatever is read from it comes out as Any?. The
     * reader must cast it, and a wrong cast fails only at run time.
     */
    internal lateinit var spaceRoomListInstanceProvider: InstanceFactory<*>

    /**
     * The numbered factoryProviderN fields all share the star-projected InstanceFactory type.
     * Swapping two of them in an assignment still compiles, so only the field name keeps them
     * apart.
     */
    internal lateinit var factoryProvider: InstanceFactory<*>

    internal lateinit var factoryProvider2: InstanceFactory<*>

    internal lateinit var factoryProvider3: InstanceFactory<*>

    /**
     * What this field holds is set by its declared type, DefaultDeclineInvite.MetroFactory, not by
     * its name. The same applies to the other named fields below.
     */
    internal lateinit var defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory

    internal lateinit var factoryProvider4: InstanceFactory<*>

    internal lateinit var factoryProvider5: InstanceFactory<*>

    internal lateinit var factoryProvider6: InstanceFactory<*>

    internal lateinit var factoryProvider7: InstanceFactory<*>

    internal lateinit var factoryProvider8: InstanceFactory<*>

    internal lateinit var factoryProvider9: InstanceFactory<*>

    /**
     * Four fields in this class share the DefaultLogoutUseCase.MetroFactory type, so assigning one
     * where another was meant compiles without complaint. RootPresenter.MetroFactory,
     * IntentResolver.MetroFactory and NotificationTest.MetroFactory are each shared the same way.
     */
    internal lateinit var customReactionPresenterProvider: DefaultLogoutUseCase.MetroFactory

    internal lateinit var factoryProvider10: InstanceFactory<*>

    internal lateinit var factoryProvider11: InstanceFactory<*>

    internal lateinit var factoryProvider12: InstanceFactory<*>

    internal lateinit var creatorProvider: InstanceFactory<*>

    internal lateinit var factoryProvider13: InstanceFactory<*>

    internal lateinit var factoryProvider14: InstanceFactory<*>

    internal lateinit var factoryProvider15: InstanceFactory<*>

    internal lateinit var factoryProvider16: InstanceFactory<*>

    internal lateinit var factoryProvider17: InstanceFactory<*>

    internal lateinit var factoryProvider18: InstanceFactory<*>

    internal lateinit var factoryProvider19: InstanceFactory<*>

    internal lateinit var factoryProvider20: InstanceFactory<*>

    internal lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory

    internal lateinit var defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory

    internal lateinit var rootPresenterProvider: RootPresenter.MetroFactory

    internal lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory

    internal lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory

    internal lateinit var loginModePresenterProvider: IntentResolver.MetroFactory

    internal lateinit var factoryProvider21: InstanceFactory<*>

    internal lateinit var bugReportPresenterProvider: RootPresenter.MetroFactory

    internal lateinit var factoryProvider22: InstanceFactory<*>

    internal lateinit var factoryProvider23: InstanceFactory<*>

    internal lateinit var factoryProvider24: InstanceFactory<*>

    internal lateinit var factoryProvider25: InstanceFactory<*>

    internal lateinit var providesRoomMemberDetailsPresenterFactoryProvider: IntentResolver.MetroFactory

    internal lateinit var factoryProvider26: InstanceFactory<*>

    internal lateinit var factoryProvider27: InstanceFactory<*>

    internal lateinit var chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory

    internal lateinit var desktopNoticePresenterProvider: DefaultPermalinkSessionResolver.MetroFactory

    internal lateinit var factoryProvider28: InstanceFactory<*>

    internal lateinit var factoryProvider29: InstanceFactory<*>

    internal lateinit var factoryProvider30: InstanceFactory<*>

    internal lateinit var factoryProvider31: InstanceFactory<*>

    internal lateinit var factoryProvider32: InstanceFactory<*>

    internal lateinit var factoryProvider33: InstanceFactory<*>

    internal lateinit var factoryProvider34: InstanceFactory<*>

    internal lateinit var factoryProvider35: InstanceFactory<*>

    internal lateinit var homePresenterProvider: HomePresenter.MetroFactory

    internal lateinit var factoryProvider36: InstanceFactory<*>

    internal lateinit var factoryProvider37: InstanceFactory<*>

    internal lateinit var factoryProvider38: InstanceFactory<*>

    internal lateinit var spaceSettingsPresenterProvider: DefaultKnockRoom.MetroFactory

    internal lateinit var startChatPresenterProvider: RootPresenter.MetroFactory

    internal lateinit var defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory

    internal lateinit var factoryProvider39: InstanceFactory<*>

    internal lateinit var addRoomToSpacePresenterProvider: CommandExecutor.MetroFactory

    internal lateinit var factoryProvider40: InstanceFactory<*>

    internal lateinit var factoryProvider41: InstanceFactory<*>

    internal lateinit var factoryProvider42: InstanceFactory<*>

    internal lateinit var roomDetailsEditPresenterProvider: NotificationTest.MetroFactory

    internal lateinit var factoryProvider43: InstanceFactory<*>

    internal lateinit var factoryProvider44: InstanceFactory<*>

    internal lateinit var appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory

    internal lateinit var factoryProvider45: InstanceFactory<*>

    internal lateinit var factoryProvider46: InstanceFactory<*>

    internal lateinit var factoryProvider47: InstanceFactory<*>

    internal lateinit var factoryProvider48: InstanceFactory<*>

    internal lateinit var factoryProvider49: InstanceFactory<*>

    internal lateinit var factoryProvider50: InstanceFactory<*>

    internal lateinit var spacePresenterProvider: SpacePresenter.MetroFactory

    internal lateinit var factoryProvider51: InstanceFactory<*>

    internal lateinit var factoryProvider52: InstanceFactory<*>

    internal lateinit var factoryProvider53: InstanceFactory<*>

    internal lateinit var factoryProvider54: InstanceFactory<*>

    internal lateinit var loggedInPresenterProvider: LoggedInPresenter.MetroFactory

    internal lateinit var preferencesRootPresenterProvider: PreferencesRootPresenter.MetroFactory

    internal lateinit var factoryProvider55: InstanceFactory<*>

}
