/*
 * Models the steps of an outgoing session verification and passes its content and its bottom menu
 * to Plain, each with the current step as the body.
 */
package io.element.android.features.verifysession.impl.outgoing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.matrix.api.verification.VerificationRequest

/**
 * Pairs the current Step with the outgoing request it belongs to.
 */
class OutgoingVerificationState(val step: Step, val request: VerificationRequest.Outgoing) {
    /** Where the verification stands. */
    enum class Step { Initial, AwaitingOtherDeviceResponse, Verifying, Completed }
}

/**
 * The title is "Verify " plus the request's user id. Unlike the other callers, it builds
 * SpaceViewLambda12 without changed and casts onLearnMore to Function0<Unit>.
 */
fun OutgoingVerificationContent(step: OutgoingVerificationState.Step, request: VerificationRequest.Outgoing, onLearnMore: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(step, request, onLearnMore as Function0<Unit>, 0), null, "Verify " + request.userId, step, "Learn more" to onLearnMore)

/**
 * Reads the step from state and passes a Start pair and then a Cancel pair.
 */
fun OutgoingVerificationBottomMenu(state: OutgoingVerificationState, onStart: Function0<*>, onCancel: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(state, onStart, onCancel, changed, 13), null, "Verification", state.step, "Start" to onStart, "Cancel" to onCancel)
