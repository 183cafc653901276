package io.element.android.features.messages.impl.attachments.preview

/** A navigation node of the app; the graph keys its node factory by this class. */
class AttachmentsPreviewNode
