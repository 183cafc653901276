/*
 * Three video compression presets, declared in the order HIGH, STANDARD, LOW.
 */
package io.element.android.libraries.preferences.api.store

enum class VideoCompressionPreset { HIGH, STANDARD, LOW }
