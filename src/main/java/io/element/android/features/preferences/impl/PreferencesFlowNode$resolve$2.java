package io.element.android.features.preferences.impl;

import io.element.android.libraries.matrix.api.core.EventId;
import io.element.android.libraries.matrix.api.core.RoomId;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The preferences flow's callback plugin for the push-history screen: leave it, or open a push's event. */
public final class PreferencesFlowNode$resolve$2 {
    private final Function0<?> onBack;
    private final Function2<RoomId, EventId, ?> onOpenEvent;

    public PreferencesFlowNode$resolve$2(Function0<?> onBack, Function2<RoomId, EventId, ?> onOpenEvent) {
        this.onBack = onBack;
        this.onOpenEvent = onOpenEvent;
    }

    public void onDone() {
        onBack.invoke();
    }

    public void navigateTo(RoomId roomId, EventId eventId) {
        onOpenEvent.invoke(roomId, eventId);
    }
}
