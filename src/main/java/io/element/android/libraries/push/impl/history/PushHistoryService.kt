package io.element.android.libraries.push.impl.history

/** Records each push received and what became of it. */
interface PushHistoryService
