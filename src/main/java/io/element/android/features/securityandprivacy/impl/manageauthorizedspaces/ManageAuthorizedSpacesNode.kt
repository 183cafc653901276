package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

/** A navigation node of the app; the graph keys its node factory by this class. */
class ManageAuthorizedSpacesNode
