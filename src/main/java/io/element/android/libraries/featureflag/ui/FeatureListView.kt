/*
 * Passes the feature list to Plain under the label "Features".
 */
package io.element.android.libraries.featureflag.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import kotlinx.collections.immutable.ImmutableList

/**
 * The features and onCheckedChange go into the restart lambda; Plain also receives the modifier
 * and the list itself.
 */
fun FeatureListView(features: ImmutableList<*>, onCheckedChange: Function2<*, *, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(features, onCheckedChange, modifier, changed, 18), modifier, "Features", features)
