package io.element.android.features.share.api

/** Called with the data shared to the app. */
interface OnSharedData
