package io.element.android.features.securityandprivacy.impl

import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

/** The flow of a room's security and privacy settings. */
class SecurityAndPrivacyFlowNode(val room: JoinedRustRoom)
