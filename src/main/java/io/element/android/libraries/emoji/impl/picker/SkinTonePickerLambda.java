/*
 * Runs one of two composable bodies, chosen by classId, which each constructor fixes: 0 for a row
 * of skin-tone slots, 1 for calling VisualListItem again with stored arguments. The fields first,
 * third, fourth and fifth hold different types in each mode and are cast back in the matching
 * branch. In mode 0 the body emits a row layout node, then one SkinToneSlot for the base emoji
 * followed by one for each EmojiSkin in the list, each with a remembered click handler.
 */
package io.element.android.libraries.emoji.impl.picker;

import androidx.camera.view.PreviewView$$ExternalSyntheticLambda2;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import io.element.android.emojibasebindings.Emoji;
import io.element.android.emojibasebindings.EmojiSkin;
import io.element.android.features.space.impl.root.SpaceNode$$ExternalSyntheticLambda1;
import io.element.android.libraries.core.compose.OffsetKt;
import io.element.android.libraries.core.compose.Updater;
import io.element.android.libraries.designsystem.components.visuallist.VisualListItemPosition;
import io.element.android.libraries.designsystem.components.visuallist.VisualListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

import okhttp3.internal.connection.ConnectPlan$$ExternalSyntheticLambda0;

public final class SkinTonePickerLambda implements Function2 {
    /**
     * Set only by the constructors to 0 or 1; invoke switches on it, and any value other than 0
     * takes the VisualListItem branch.
     */
    public final int classId;
    public final Object first;
    public final Object third;
    public final long size;
    public final Object fourth;
    public final Object fifth;
    /**
     * In mode 0 this is the position of the highlighted slot: 0 is the base emoji and n is the
     * skin at list index n minus 1. In mode 1 it carries the change flags passed on to
     * VisualListItem.
     */
    public final int selectedIndex;

    public SkinTonePickerLambda(ComposableLambdaImpl composableLambdaImpl, VisualListItemPosition visualListItemPosition, long size, Modifier modifier, Function2 function, int selectedIndex) {
        this.classId = 1;
        this.first = composableLambdaImpl;
        this.third = visualListItemPosition;
        this.size = size;
        this.fourth = modifier;
        this.fifth = function;
        this.selectedIndex = selectedIndex;
    }

    public SkinTonePickerLambda(Emoji emoji, long size, int selectedIndex, ImmutableSet immutableSet, Function1 onClick, List list) {
        this.classId = 0;
        this.first = emoji;
        this.size = size;
        this.selectedIndex = selectedIndex;
        this.third = immutableSet;
        this.fourth = onClick;
        this.fifth = list;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // 0: row of skin tone slots, otherwise: restart of VisualListItem
        switch (classId) {
            case 0:
                {
                    Emoji emoji = (Emoji) first;
                    ImmutableSet immutableSet = (ImmutableSet) third;
                    Function1 onClick = (Function1) fourth;
                    Iterable iterable = (List) fifth;
                    GapComposer composer = (GapComposer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    // The first argument is false only when the flags masked with 3 equal 2. When
                    // shouldExecute returns false, skipToGroupEnd keeps the row from the previous
                    // composition.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Modifier padding = OffsetKt.padding(Modifier.Companion, 4.0F);
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.spacedAligned(2.0F, true, new PreviewView$$ExternalSyntheticLambda2(20)), Alignment.Companion.getTop(), composer, 6);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, padding);
                        
                        ComposeUiNode.Companion.getClass();
                        
                        // Emitting a layout node needs an applier. A null applier goes to
                        // Updater.invalidApplier and then throws, so no node is created.
                        if (composer.getApplier() == null) {
                            Updater.invalidApplier();
                            throw null;
                        }

                        
                        composer.startReusableNode();
                        // On first insertion a new UI node is created; on later compositions the
                        // node already at this position is used. The setters below then apply the
                        // measure policy, composition locals, key hash and modifier to it.
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        
                        Updater.reconcile_impl(composer);

                        Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.getSetModifier());

                        String unicode = emoji.unicode;

                        // The base emoji occupies slot 0, so it is highlighted only when
                        // selectedIndex is 0.
                        boolean selected = selectedIndex == 0;
                        boolean contains = immutableSet.contains(unicode);
                        boolean changed = composer.changed(onClick) | composer.changedInstance(emoji);

                        Object rememberedValue = composer.rememberedValue();
                        Object neverEqualPolicy = Composer.Companion.getEmpty();
                        // The base handler is rebuilt when onClick or the emoji instance changed,
                        // or when the slot is still empty on first composition; otherwise the
                        // stored handler is reused.
                        if (changed || rememberedValue == neverEqualPolicy) {
                            rememberedValue = new SpaceNode$$ExternalSyntheticLambda1(25, onClick, emoji);
                            composer.updateRememberedValue(rememberedValue);
                        }

                        SkinToneSlotKt.SkinToneSlot(unicode, size, selected, contains, (Function0) rememberedValue, composer, 0);

                        // The skins add a variable number of children, so they sit in their own
                        // replace group, closed before the row node ends.
                        composer.startReplaceGroup(611130322);
                        
                        int index = 0;
                        for (Object item : iterable) {
                            // Skin slot numbers start at 1 because the base emoji took 0. With
                            // selectedIndex 2, only the skin at list index 1 (nextIndex 2) is
                            // highlighted.
                            int nextIndex = index + 1;
                            // index goes negative only after int overflow, and the loop then ends
                            // through CollectionsKt.throwIndexOverflow or the throw after it.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            EmojiSkin emojiSkin = (EmojiSkin) item;
                            String skinUnicode = emojiSkin.unicode;
                            boolean skinSelected = selectedIndex == nextIndex;

                            contains = immutableSet.contains(skinUnicode);
                            // The handler at this slot is rebuilt when onClick, the emoji or this
                            // particular skin instance changed.
                            boolean skinChanged = composer.changed(onClick) | composer.changedInstance(emoji) | composer.changedInstance(emojiSkin);

                            Object skinRememberedValue = composer.rememberedValue();
                            if (skinChanged || skinRememberedValue == neverEqualPolicy) {
                                skinRememberedValue = new ConnectPlan$$ExternalSyntheticLambda0(onClick, emoji, emojiSkin, 17);
                                composer.updateRememberedValue(skinRememberedValue);
                            }

                            SkinToneSlotKt.SkinToneSlot(skinUnicode, size, skinSelected, contains, (Function0) skinRememberedValue, composer, 0);
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ComposableLambdaImpl content = (ComposableLambdaImpl) first;
                    VisualListItemPosition position = (VisualListItemPosition) third;
                    Modifier modifier = (Modifier) fourth;
                    Function2 leadingContent = (Function2) fifth;
                    GapComposer composer = (GapComposer) composerArg;
                    ((Integer) changedArg).intValue();
                    // 1 is OR-ed into the stored flags before updateChangedFlags, so the flags
                    // handed to VisualListItem always have their lowest bit set.
                    int updateChangedFlags = Updater.updateChangedFlags(selectedIndex | 1);
                    VisualListKt.VisualListItem(content, position, size, modifier, leadingContent, composer, updateChangedFlags);
                    return unit;
                }
        }
    }
}
