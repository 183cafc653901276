/*
 * A two-argument function object whose invoke switches on classId. Branch 0 reads a platform
 * resource by path and returns a ResourceResponse. Every other branch takes a GapComposer and an
 * Integer of change flags and draws a composable that uses the stored Function0. Both fields are
 * set once in a constructor, so one instance always runs the same branch. Most composable branches
 * ask the composer whether to run and otherwise skip to the group end, but branches 4, 17, 18 and
 * 23 always run. Branches 6, 10 and 11 build nested instances for branches 5, 9 and 12 and pass
 * them to a top app bar as its navigation icon.
 */
package org.maplibre.compose.resource;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import com.nobcomputer.chat.R;

import io.element.android.features.space.impl.settings.SpaceSettingsViewKt;
import io.element.android.features.startchat.impl.root.StartChatViewKt;
import io.element.android.features.userprofile.shared.UserProfileViewKt;
import io.element.android.libraries.accountselect.impl.AccountSelectViewKt;
import io.element.android.libraries.designsystem.atomic.pages.FlowStepPageKt;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.designsystem.theme.components.TextKt;
import io.element.android.libraries.mediaviewer.impl.gallery.ui.CaptionViewKt;
import io.element.android.libraries.textcomposer.TextComposerKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.element.android.libraries.designsystem.components.button.BackButtonKt;

import okhttp3.Handshake$$ExternalSyntheticLambda0;

import org.maplibre.compose.logging.MapLog;
import org.maplibre.nativeffi.resource.ResourceResponse;
import org.maplibre.nativeffi.resource.ResourceResponseStatus;

/** Shared two-argument lambda; {@code classId} selects which body runs. */
public final class MlnFfiResourceProvider$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Any value outside 0 to 23, such as 24 or a negative number, falls into the default branch,
     * which draws a plain back button.
     */
    public final int classId;
    /**
     * In branch 0 it is called to obtain the MapLog used for failure reporting. In the composable
     * branches it is the action handed to the button, is wrapped first (branch 9), or is passed on
     * to a nested instance.
     */
    public final Function0 function;

    /**
     * The leading int is not stored, so this behaves the same as the two-argument constructor with
     * the same classId and function.
     */
    public MlnFfiResourceProvider$$ExternalSyntheticLambda0(int unused, int classId, Function0 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Every composable branch returns this value. Only branch 0 returns something else.
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                {
                    String path = (String) first;
                    String url = (String) second;
                    // Calling getClass on each argument throws a NullPointerException at once if
                    // either path or url is null, before any logger is fetched or any read is
                    // attempted.
                    path.getClass();
                    url.getClass();
                    // The logger is obtained fresh on every call by invoking the stored function.
                    // It is passed on only if the read fails.
                    MapLog log = (MapLog) function.invoke();
                    ResourceResponse response;
                    try {
                        // The Kotlin reader throws this without declaring it; this lets the catch compile.
                        if (false) {
                            throw (MlnFfiResourceReadException) null;
                        }
                        // A successful read produces an OK response. If the reader throws
                        // MlnFfiResourceReadException, the catch below builds the response
                        // instead.
                        byte[] bytes = MlnFfiResourceProviderKt.readPlatformResourceBytes(path);
                        response = new ResourceResponse(ResourceResponseStatus.OK);
                        // Arrays.copyOf with the full length gives the response its own array, so
                        // it does not share storage with the array the reader returned.
                        response.responseBytes = Arrays.copyOf(bytes, bytes.length);
                    } catch (MlnFfiResourceReadException exception) {
                        MlnFfiResourceReadFailure failure = exception.failure;
                        // The failure's reason and description, the exception's cause, the request
                        // path and url, and the logger all go to failure_s6y2aUA. Its result is
                        // returned in place of an OK response.
                        response = MlnFfiResourceProviderKt.failure_s6y2aUA(path, url, failure.reason,
                                failure.description, exception.getCause(), log);
                    }
                    return response;
                }
            case 1:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    // The first argument is false only when the low two bits of changed equal 2.
                    // For example, changed = 6 (binary 110) gives 6 & 3 = 2, so the composer may
                    // skip. changed = 1 gives 1 & 3 = 1, which is true. Bit 0 is passed through as
                    // the second argument.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The stored function is the top bar's only supplied argument. The
                        // modifier slot is null and the flags are 0.
                        SpaceSettingsViewKt.SpaceSettingsTopBar(function, null, composer, 0);
                    } else {
                        // When the composer declines to run the body, skipping to the group end
                        // keeps what was composed before.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Branches 2, 5, 7, 8, 14, 15, 16, 19, 20 and the default branch all run
                        // this same body: a back button whose action is the stored function, with
                        // every optional argument left null or false.
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The close drawable is loaded through the composer so it can be
                        // remembered across recompositions.
                        ImageVector closeIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_close, composer, 6);
                        // This differs from the plain back button only in passing the close icon
                        // as the third argument and a different final integer.
                        BackButtonKt.BackButton(this.function, null, closeIcon, null, false, composer, 0, 26);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    GapComposer composer = (GapComposer) first;
                    ((Integer) second).getClass();
                    // This branch has no skip check. The incoming Integer is only cast and
                    // null-checked, and the top bar receives updateChangedFlags(1) instead of the
                    // caller's flags.
                    StartChatViewKt.CreateRoomRootViewTopBar(function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The navigation icon is a remembered composable lambda with a fixed key.
                        // It wraps a new instance built with classId 5, so the icon is the plain
                        // back button for the same function.
                        ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(66992179, true,
                                new MlnFfiResourceProvider$$ExternalSyntheticLambda0(5, function), composer, 54);
                        // The title comes from UserProfileViewKt.emptyTitle. The other optional
                        // slots are left null.
                        TextKt.TopAppBar(UserProfileViewKt.emptyTitle, null, navigationIcon, null, null, null,
                                composer, 390, 122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The wrapper is rebuilt only when the function changed or nothing has
                        // been remembered yet. Otherwise the same Function0 instance is handed to
                        // BackButton on every recomposition. For example, if the first composition
                        // stores wrapper A and a later one sees the same function, A is reused.
                        boolean functionChanged = composer.changed(function);
                        Object remembered = composer.rememberedValue();
                        if (functionChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new Handshake$$ExternalSyntheticLambda0(17, function);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered slot holds either the wrapper just stored or the one kept
                        // from an earlier composition. In both cases it was built here from
                        // function, so the cast to Function0 holds.
                        BackButtonKt.BackButton((Function0) remembered, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // This mirrors branch 6 with a different key. The navigation icon wraps a
                        // branch-9 instance, so its back action is the remembered wrapper.
                        ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-142336477, true,
                                new MlnFfiResourceProvider$$ExternalSyntheticLambda0(9, function), composer, 54);
                        TextKt.TopAppBar(AccountSelectViewKt.emptyTitle, null, navigationIcon, null, null,
                                null, composer, 390, 122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The colors are computed through the composer before the top bar is built
                        // and passed in the colors slot.
                        TopAppBarColors colors = ComposeCalls.transparentTopAppBarColors(composer);
                        // The navigation icon wraps a branch-12 instance, which draws a back
                        // button only when the function is non-null.
                        TextKt.TopAppBar(FlowStepPageKt.emptyTitle, null,
                                ComposableLambdaKt.rememberComposableLambda(895776836, true,
                                new MlnFfiResourceProvider$$ExternalSyntheticLambda0(12, function), composer, 54), null,
                                null, colors, composer, 390, 90);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Function0 onBack = this.function;
                        // Each case opens its own replace group with a distinct key, so switching
                        // between a null and a non-null function swaps the group. The null case
                        // still opens and closes an empty group so the structure stays paired.
                        if (onBack != null) {
                            composer.startReplaceGroup(1455960365);
                            BackButtonKt.BackButton(onBack, null, null, null, false, composer, 0, 30);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1456038206);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The close icon becomes the clickable element through a modifier built
                        // from the stored function. The action_close string serves as its content
                        // description.
                        Modifier modifier = ComposeCalls.clickable(this.function);
                        IconKt.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_close, composer, 6),
                                StringResources_androidKt.stringResource(R.string.action_close, composer), modifier, 0L, composer, 0, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // This repeats the plain back-button body described at branch 2.
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    GapComposer composer = (GapComposer) first;
                    ((Integer) second).getClass();
                    // Like branch 4, this always calls the pause button with updateChangedFlags(1)
                    // and only cast-checks the incoming flags.
                    CaptionViewKt.PauseButton(function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 18:
                {
                    GapComposer composer = (GapComposer) first;
                    ((Integer) second).getClass();
                    // This is the same unguarded pattern as branch 17, calling the retry button
                    // instead.
                    CaptionViewKt.RetryButton(function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 19:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ImageVector closeIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_close, composer, 6);
                        String description = StringResources_androidKt.stringResource(R.string.rich_text_editor_close_formatting_options,
                                composer);
                        // The stored function is the button's action. The close icon and the
                        // close-formatting string fill the icon and description slots, and the
                        // remaining optional slots are null.
                        IconKt.IconColorButton(this.function, closeIcon, description, null, null, null, composer, 0,
                                56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // This is the guarded form. It runs only when shouldExecute agrees and
                        // passes 0 as the flags.
                        TextComposerKt.AddEmojiButton(function, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    GapComposer composer = (GapComposer) first;
                    ((Integer) second).getClass();
                    // This is the unguarded counterpart of branch 22. It calls the same emoji
                    // button every time with updateChangedFlags(1).
                    TextComposerKt.AddEmojiButton(function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Any classId that no case above matches ends here and draws the plain
                        // back button.
                        BackButtonKt.BackButton(this.function, null, null, null, false, composer, 0, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * The nested instances built in branches 6, 10 and 11 use this constructor, so their first
     * argument is the classId itself.
     */
    public MlnFfiResourceProvider$$ExternalSyntheticLambda0(int classId, Function0 function) {
        this.classId = classId;
        this.function = function;
    }
}
