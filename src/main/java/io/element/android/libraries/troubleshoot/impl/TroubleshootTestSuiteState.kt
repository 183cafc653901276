package io.element.android.libraries.troubleshoot.impl

/** The state of the notification troubleshoot test suite: its main state and the state of each test. */
data class TroubleshootTestSuiteState(val mainState: Any?, val tests: kotlinx.collections.immutable.ImmutableList<*>)
