package io.element.android.features.rageshake.api.detection

/** Starts and stops listening for shakes (the screen sends them as it resumes and pauses). */
sealed interface RageshakeDetectionEvent {
    data object StartDetection : RageshakeDetectionEvent

    data object StopDetection : RageshakeDetectionEvent
}
