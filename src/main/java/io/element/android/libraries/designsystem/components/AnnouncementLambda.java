/*
 * Captures the arguments of one of two composable calls so the Compose runtime can replay that
 * call later, given a composer and a changed mask. The constructor used fixes a variant tag, and
 * invoke switches on it: variant 0 replays AnnouncementKt.TitleAndDescription, and variant 1
 * replays TooltipKt.PlainTooltip. Both variants store their values in the same fields, and some
 * fields hold a different type in each variant, so invoke casts them back to the types that call
 * expects.
 */
package io.element.android.libraries.designsystem.components;

import androidx.compose.material3.TooltipScopeImpl;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnouncementLambda implements Function2 {
    // 0: title and description, otherwise: plain tooltip
    public final int variant;
    /**
     * Holds the String title for variant 0 and the TooltipScopeImpl for variant 1; the cast in
     * invoke relies on the variant matching.
     */
    public final Object titleOrScope;
    public final Modifier modifier;
    public final long firstColor;
    public final long secondColor;
    /**
     * Holds the String description for variant 0 and the Shape for variant 1.
     */
    public final Object descriptionOrShape;
    public final Function2 content;
    /**
     * For variant 0 this is the defaults mask, passed through unchanged; for variant 1 it is the
     * caller's changed mask.
     */
    public final int flags;

    public AnnouncementLambda(String title, String description, Modifier modifier, long firstColor, long secondColor, Function2 content, int changed, int defaults) {
        this.variant = 0;
        this.titleOrScope = title;
        this.descriptionOrShape = description;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.content = content;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        int intValue = ((Integer) changedObject).intValue();
        switch (this.variant) {
            case 0:
                // Variant 0 builds its changed mask from the forced bit alone, so the callee
                // re-runs, and it hands the stored defaults mask over as a separate argument.
                intValue = RecomposeScopeImplKt.updateChangedFlags(1);
                AnnouncementKt.TitleAndDescription((String) this.titleOrScope, (String) this.descriptionOrShape, this.modifier, this.firstColor, this.secondColor, this.content, (GapComposer) composerObject, intValue, this.flags);
                return unit;
            default:
                // Setting bit 1 on the stored mask forces the replayed tooltip call; for example,
                // a stored 0b100 becomes 0b101 before updateChangedFlags.
                intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TooltipKt.PlainTooltip((TooltipScopeImpl) this.titleOrScope, this.modifier, this.firstColor, this.secondColor, (Shape) this.descriptionOrShape, (ComposableLambdaImpl) this.content, (GapComposer) composerObject, intValue);
                return unit;
        }
    }

    public AnnouncementLambda(TooltipScopeImpl tooltipScopeImpl, Modifier modifier, long firstColor, long secondColor, Shape shape, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.variant = 1;
        this.titleOrScope = tooltipScopeImpl;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.descriptionOrShape = shape;
        this.content = composableLambdaImpl;
        this.flags = changed;
    }
}
