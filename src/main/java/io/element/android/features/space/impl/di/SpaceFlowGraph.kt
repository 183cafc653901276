package io.element.android.features.space.impl.di

import io.element.android.libraries.architecture.NodeFactoriesBindings

/** The child graph of the space flow, made on a room graph for one space's room list. */
interface SpaceFlowGraph : NodeFactoriesBindings
