/*
 * Draws the create-poll screen titled "Create poll" with the state's question. EmptyViewLambda
 * gets changed, 4, the state and the modifier.
 */
package io.element.android.features.poll.impl.create

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

class CreatePollState(val question: String)

fun CreatePollView(state: CreatePollState, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(changed, 4, state, modifier), modifier, "Create poll", state.question)
