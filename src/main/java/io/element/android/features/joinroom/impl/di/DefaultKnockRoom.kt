/*
 * Turns one integer id into one of many objects, all built from a single wrapped provider.
 * DefaultKnockRoom pairs a RustMatrixClient with an id of its own. MetroFactory takes its provider
 * and classId when it is created. Each invoke call reads the provider once, casts the result to
 * the type its branch needs and builds the object. If the provider hands back another type, that
 * cast throws ClassCastException when invoke runs, not when the factory is created.
 */
package io.element.android.features.joinroom.impl.di

import android.content.Context

import androidx.webkit.internal.AssetHelper

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

import io.element.android.call.ui.`ElementCallSettingsPartsKt$$ExternalSyntheticLambda2`
import io.element.android.features.deactivation.impl.AccountDeactivationPresenter
import io.element.android.features.knockrequests.api.KnockRequestPermissions
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.location.impl.common.actions.AndroidLocationActions
import io.element.android.features.login.impl.screens.onboarding.DefaultOnBoardingLogoResIdProvider
import io.element.android.features.logout.impl.direct.DirectLogoutPresenter
import io.element.android.features.messages.impl.crypto.sendfailure.VerifiedUserSendFailureFactory
import io.element.android.features.messages.impl.utils.messagesummary.DefaultMessageSummaryFormatter
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.migration.impl.migrations.AppMigration03
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.reportroom.impl.DefaultReportRoom
import io.element.android.features.roomaliasresolver.impl.di.`RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1`
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.file.DefaultTemporaryUriDeleter
import io.element.android.libraries.androidutils.system.DeviceHasVulkanSupport
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.sentry.FeedbackApi

import io.element.android.features.knockrequests.impl.data.permissionsFlow

/** The knock-room use case of the session's Matrix account; classId tells the merged uses apart. */
class DefaultKnockRoom(val matrixClient: RustMatrixClient, val classId: Int) {
// Shared factory: classId selects which binding is built from the wrapped instance.
class MetroFactory(val provider: Provider<*>, val classId: Int) : Factory<Any> {
  /**
   * Each call runs provider() again and builds a new object, so nothing is cached here. Any classId
   * outside 0..28, negatives included, falls through to the DeviceHasVulkanSupport branch, so each
   * id must match the binding it stands for.
   */
  public override operator fun invoke(): Any = when (classId) {
      // Factory ids 0, 3, 4, 13 and 18 all build DefaultKnockRoom, but the id passed inside is not
      // the factory id. For example, factory id 13 yields a DefaultKnockRoom whose classId is 4.
      0 -> DefaultKnockRoom(provider() as RustMatrixClient, 0)
      1 -> AccountDeactivationPresenter(provider() as RustMatrixClient)
      // Factory ids 2 and 10 both build DirectLogoutPresenter from the client and differ only in
      // the second argument, 1 here and 0 at id 10.
      2 -> DirectLogoutPresenter(provider() as RustMatrixClient, 1)
      3 -> DefaultKnockRoom(provider() as RustMatrixClient, 2)
      4 -> DefaultKnockRoom(provider() as RustMatrixClient, 3)
      // The provider result is bound once to room, so the knock-request flow, the permissions flow
      // and the coroutine scope all come from the same room instance.
      5 -> (provider() as JoinedRustRoom).let { room ->
          KnockRequestsService(
            room.knockRequestsFlow,
            permissionsFlow(room, KnockRequestPermissions.DEFAULT, `ElementCallSettingsPartsKt$$ExternalSyntheticLambda2`(21)),
            room.baseRoom.roomCoroutineScope,
          )
      }
      6 -> LinkNewDesktopHandler(provider() as RustMatrixClient)
      7 -> LinkNewMobileHandler(provider() as RustMatrixClient)
      // This branch and the other Context branches (9, 15, 16, 19, 20, 23, 26, 27, 28 and the
      // fallback) need the provider to return a Context.
      8 -> AndroidLocationActions(provider() as Context)
      9 -> DefaultOnBoardingLogoResIdProvider(provider() as Context)
      10 -> DirectLogoutPresenter(provider() as RustMatrixClient, 0)
      // This branch casts to BaseRoom, while branches 5, 12 and 24 need the narrower
      // JoinedRustRoom.
      11 -> VerifiedUserSendFailureFactory(provider() as BaseRoom)
      // Returns the room's liveTimeline property as it stands, so nothing new is built here.
      12 -> (provider() as JoinedRustRoom).liveTimeline
      13 -> DefaultKnockRoom(provider() as RustMatrixClient, 4)
      // MigrationPresenter is built here from a BaseRoom with 6, and at id 24 from a
      // JoinedRustRoom with 8.
      14 -> MigrationPresenter(6, provider() as BaseRoom)
      15 -> DefaultMessageSummaryFormatter(provider() as Context)
      16 -> AppMigration03(1, provider() as Context)
      17 -> DefaultPollContentStateFactory(provider() as RustMatrixClient)
      18 -> DefaultKnockRoom(provider() as RustMatrixClient, 5)
      19 -> DefaultRageShake(provider() as Context)
      20 -> DefaultScreenshotHolder(provider() as Context)
      21 -> DefaultReportRoom(provider() as RustMatrixClient)
      22 -> `RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1`(provider() as RustMatrixClient)
      // Factory ids 23 and 28 build AssetHelper the same way. Each call still returns a new
      // instance.
      23 -> AssetHelper(provider() as Context, '\u0000')
      24 -> MigrationPresenter(8, provider() as JoinedRustRoom)
      // Only this branch needs the provider to return UserProfilePresenter.Factory.Impl rather
      // than a client, room or Context.
      25 -> FeedbackApi(3, provider() as UserProfilePresenter.Factory.Impl)
      26 -> AndroidClipboardHelper(provider() as Context)
      27 -> DefaultTemporaryUriDeleter(provider() as Context)
      28 -> AssetHelper(provider() as Context, '\u0000')
      else -> DeviceHasVulkanSupport(provider() as Context)
    }
}
}
