package io.element.android.features.reportroom.impl

/** A navigation node of the app; the graph keys its node factory by this class. */
class ReportRoomNode
