package io.element.android.services.analytics.impl;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.compose.runtime.RecomposeScopeImpl;

import io.element.android.call.ui.CallTileKt$$ExternalSyntheticLambda2;
import io.element.android.libraries.ui.common.nodes.EmptyViewKt$$ExternalSyntheticLambda0;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.toolbox.api.systemclock.SystemClock;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClasses;

/**
 * Composable that passes the calling screen's lifecycle events to an effect holding this tracker,
 * the screen and a remembered resume time.
 */
public final class DefaultScreenTracker {
    public final AnalyticsService analyticsService;

    public DefaultScreenTracker(AnalyticsService analyticsService, SystemClock clock) {
        this.analyticsService = analyticsService;
    }

    public final void TrackScreen(int screen, int $changed, GapComposer $composer) {
        // A screen value of 0 is rejected; throw null raises a NullPointerException.
        if (screen == 0) {
            throw null;
        }
        $composer.startRestartGroup(278885971);
        int $dirty = ($composer.changed(this) ? 32 : 16) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // Remembered once per call site, so the resume time survives recomposition; it starts
            // at 0.
            Object value = $composer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            if (value == empty) {
                value = new ParcelableSnapshotMutableLongState(0L);
                $composer.updateRememberedValue(value);
            }
            final ParcelableSnapshotMutableLongState lastResumeTime = (ParcelableSnapshotMutableLongState) value;
            boolean thisChanged = (80 & $dirty) == 32;
            Object effect = $composer.rememberedValue();
            if (thisChanged || effect == empty) {
                effect = new EmptyViewKt$$ExternalSyntheticLambda0(this, screen, lastResumeTime);
                $composer.updateRememberedValue(effect);
            }
            KClasses.OnLifecycleEvent((Function2) effect, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart block repeats this call with the same screen and $changed when the scope
        // recomposes; it is null when nothing needs restarting.
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CallTileKt$$ExternalSyntheticLambda2(this, screen, $changed);
        }
    }
}
