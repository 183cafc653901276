package io.element.android.x.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.webkit.internal.ApiHelperForP;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.libraries.matrix.impl.RustSdkMetadata;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Writes a boxed summary of the app build, source commits and local time to the debug log.
 */
public final class DefaultApplicationInfoLogger {
    public final Context context;

    public DefaultApplicationInfoLogger(Context context, RustSdkMetadata rustSdkMetadata) {
        this.context = context;
    }

    public final void log() {
        try {
            Context context = this.context;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read; older platforms only expose the int
            // versionCode.
            long longVersionCode = Build.VERSION.SDK_INT >= 28 ? ApiHelperForP.getLongVersionCode(packageInfo) : packageInfo.versionCode;
            StringBuilder sb = new StringBuilder();
            sb.append("26.12.0");
            sb.append(" (");
            sb.append(longVersionCode);
            sb.append(") - ");
            sb.append("release");
            sb.append(" / ");
            sb.append("fdroid");
            String sb2 = sb.toString();
            // Locale.US keeps the timestamp digits and layout independent of the device language.
            String format = new SimpleDateFormat("MM-dd HH:mm:ss.SSSZ", Locale.US).format(new Date());
            StringBuilder sb3 = new StringBuilder(" Application version: ");
            sb3.append(sb2);
            StringBuilder sb4 = new StringBuilder(" Element X: https://github.com/element-hq/element-x-android/commit/");
            sb4.append("1b20163c");
            StringBuilder sb5 = new StringBuilder(" SDK      : https://github.com/matrix-org/gallarel-rust-sdk/commit/");
            sb5.append(RustSdkMetadata.getSdkGitSha());
            List listOf = CollectionsKt.listOf(sb3.toString(), sb4.toString(), sb5.toString(), " Local time: ".concat(format));
            // Longest line length, or null when there are no lines
            Iterator it = listOf.iterator();
            Integer num = null;
            if (it.hasNext()) {
                num = Integer.valueOf(((String) it.next()).length());
                while (it.hasNext()) {
                    Integer valueOf = Integer.valueOf(((String) it.next()).length());
                    if (num.compareTo(valueOf) < 0) {
                        num = valueOf;
                    }
                }
            }
            // The box is at least 80 columns wide. The list always has four lines, so the 0
            // fallback never applies here.
            int max = Math.max(num != null ? num.intValue() : 0, 80);
            int i = max + 4;
            // Borders are max + 2 dashes between two corners, giving max + 4 columns, the same as
            // every padded row.
            String str3 = "┌" + StringsKt.repeat("─", max + 2) + "┐";
            String str4 = "└" + StringsKt.repeat("─", max + 2) + "┘";
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOf, 10));
            Iterator it2 = listOf.iterator();
            while (it2.hasNext()) {
                String str5 = (String) it2.next();
                // Padding is i - len - 4 = max - len spaces. For a 50-char line and max 80, that
                // is 30 spaces and an 84-column row.
                arrayList.add("│ " + str5 + StringsKt.repeat(" ", Math.max(0, i - str5.length() - 4)) + " │");
            }
            Iterator it3 = CollectionsKt.plus((Collection) CollectionsKt.plus(CollectionsKt.listOf(str3), (Iterable) arrayList), (Iterable) CollectionsKt.listOf(str4)).iterator();
            while (it3.hasNext()) {
                Timber.Forest.d((String) it3.next(), new Object[0]);
            }
        } catch (Throwable throwable) {
            // Lets the checked exception from getPackageInfo propagate without a throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Builds the logger (id 0) or, from the same context provider, the user push store factory (any other id). */
    public static final class MetroFactory implements Factory<Object> {
        public final Provider<?> context;
        public final Provider<?> second;
        public final int classId;

        public MetroFactory(Provider<?> context, Provider<?> second, int classId) {
            this.context = context;
            this.second = second;
            this.classId = classId;
        }

        @Override
        public Object invoke() {
            if (classId == 0) {
                return new DefaultApplicationInfoLogger((Context) context.invoke(), (RustSdkMetadata) second.invoke());
            }
            return new DefaultUserPushStoreFactory((Context) context.invoke(), (DefaultPreferencesDataStoreFactory) second.invoke());
        }
    }
}
