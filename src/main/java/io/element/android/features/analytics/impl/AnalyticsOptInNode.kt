package io.element.android.features.analytics.impl

/**
 * The screen that asks the user to share analytics.
 */
class AnalyticsOptInNode
