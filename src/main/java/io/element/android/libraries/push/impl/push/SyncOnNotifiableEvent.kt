package io.element.android.libraries.push.impl.push

/** Syncs the rooms of a pushed event. */
interface SyncOnNotifiableEvent
