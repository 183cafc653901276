/*
 * Builds the push history screen as an Appyx node. The constructor takes the single
 * PreferencesFlowNode$resolve$2 callback from the plugins and builds a UserProfilePresenter from a
 * PushService and a RustMatrixClient, both drawn from the presenter factory's providers. View
 * tracks the screen, gets a PushHistoryState from that presenter and passes it to PushHistoryView
 * along with a remembered reference to the callback's onDone.
 */
package io.element.android.libraries.troubleshoot.impl.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.features.preferences.impl.PreferencesFlowNode$resolve$2;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.push.api.PushService;
import io.element.android.services.analytics.impl.DefaultScreenTracker;
import io.element.android.x.MainNode$$ExternalSyntheticLambda0;
import io.sentry.SamplingContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.maplibre.compose.map.MapRuntimeBoundOfflineStorage;

public final class PushHistoryNode extends Node {
    public final DefaultScreenTracker screenTracker;
    public final PreferencesFlowNode$resolve$2 callback;
    public final UserProfilePresenter presenter;

    public PushHistoryNode(BuildContext buildContext, List plugins, PushHistoryPresenter.Factory.Impl presenterFactory,
            DefaultScreenTracker screenTracker) {
        super(buildContext, plugins, 2);
        this.screenTracker = screenTracker;
        // Exactly one Callback plugin must have been passed to this node
        ArrayList nodePlugins = this.plugins;
        // singleOrNull below returns null when nothing matches and also when two or more match, so
        // a duplicated Callback plugin fails the same way as a missing one.
        ArrayList callbacks = new ArrayList<>();
        for (Object plugin : nodePlugins) {
            if (plugin instanceof PreferencesFlowNode$resolve$2) {
                callbacks.add(plugin);
            }
        }
        Object callbackPlugin = CollectionsKt.singleOrNull(callbacks);
        if (callbackPlugin == null) {
            _UtilJvmKt$$ExternalSyntheticLambda0.m$2("Make sure to actually pass a Callback plugin to your node");
            // Ends construction if the preceding call returns, so callback is never left unset.
            throw null;
        }
        this.callback = (PreferencesFlowNode$resolve$2) callbackPlugin;
        SamplingContext delegateFactory = presenterFactory.delegateFactory;
        // Each construction invokes both providers once: transactionContext yields the PushService
        // and sampleRand yields the RustMatrixClient.
        PushService pushService = (PushService) ((Provider) delegateFactory.transactionContext).invoke();
        RustMatrixClient matrixClient = (RustMatrixClient) ((InstanceFactory) delegateFactory.sampleRand).invoke();
        this.presenter = new UserProfilePresenter(this, pushService, matrixClient);
    }

    @Override
    public final void View(Modifier modifier, GapComposer composer, int changed) {
        // Throws NullPointerException for a null modifier before any group starts.
        modifier.getClass();
        composer.startRestartGroup(-1965533934);
        // Bits 1 to 3 hold the modifier's state and bits 4 to 6 hold this node's state. Each is 2
        // or 16 when unchanged and 4 or 32 when changed.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        // Skips only when bit 0 is clear and both values are unchanged. With changed 0 and nothing
        // new, dirty is 18, and 18 & 19 equals 18, so the group skips. A changed modifier gives
        // 20, and 20 & 19 is 16, so the body runs.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            this.screenTracker.TrackScreen(18, 6, composer);
            PushHistoryState present = this.presenter.presentPushHistory(composer, 0);
            PreferencesFlowNode$resolve$2 callback = this.callback;
            boolean changedInstance = composer.changedInstance(callback);
            Object rememberedValue = composer.rememberedValue();
            // Rebuilt only on first composition, when the slot is empty, or when the callback
            // instance differs, so PushHistoryView otherwise receives the same Function0.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // Function reference to the callback's onDone()
                rememberedValue = new MapRuntimeBoundOfflineStorage(0, callback, PreferencesFlowNode$resolve$2.class, "onDone", "onDone()V", 0, 14);
                composer.updateRememberedValue(rememberedValue);
            }
            // Shifting by 6 moves the modifier bits into bits 7 to 9, the third parameter where
            // PushHistoryView takes its modifier, and 896 keeps only those bits. For example, a
            // changed modifier's 4 becomes 256.
            PushHistoryViewKt.PushHistoryView(present, (Function0) rememberedValue, modifier, composer, (dirty << 6) & 896);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // The restart lambda keeps changed, this node and modifier, so this group can be rerun on
        // its own.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MainNode$$ExternalSyntheticLambda0(changed, 17, this, modifier));
        }
    }
}
