/*
 * Wraps the lifecycle library's LifecycleStartEffect in a private composable lambda, and offers a
 * plain function that takes the composer and changed flags and passes all six arguments to that
 * lambda as a ComposableLambda.
 */
@file:Suppress("UNCHECKED_CAST")

package io.element.android.appnav.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.functions.Function1
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * The effects argument arrives as an untyped Function1 and is cast to the scope-receiver type
 * unchecked, so callers must pass a function of that shape.
 */
private val startEffect: @Composable (Any?, Any?, LifecycleOwner, Function1<*, *>) -> Unit = { key1, key2, owner, effects ->
    androidx.lifecycle.compose.LifecycleStartEffect(key1, key2, lifecycleOwner = owner, effects = effects as LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult)
}

/** The lifecycle library's LifecycleStartEffect(key1, key2, lifecycleOwner, effects) in the call form of the restart lambda. */
fun LifecycleStartEffect(key1: Any?, key2: Any?, lifecycleOwner: LifecycleOwner, effects: Function1<*, *>, composer: Composer, changed: Int) {
    (startEffect as Any as ComposableLambda).invoke(key1, key2, lifecycleOwner, effects, composer, changed)
}
