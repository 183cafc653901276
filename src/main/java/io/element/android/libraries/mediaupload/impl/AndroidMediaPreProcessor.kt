package io.element.android.libraries.mediaupload.impl

/** Prepares media files before they are sent. */
public class AndroidMediaPreProcessor
