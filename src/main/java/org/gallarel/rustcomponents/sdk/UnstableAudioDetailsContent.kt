/*
 * Audio details: a java.time Duration and the waveform samples as unsigned shorts.
 */
package org.gallarel.rustcomponents.sdk

import java.time.Duration

data class UnstableAudioDetailsContent(val duration: Duration, val waveform: List<UShort>)
