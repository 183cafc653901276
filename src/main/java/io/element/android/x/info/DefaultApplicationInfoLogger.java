/*
 * Writes a framed banner of build and runtime details to the debug log. log reads the installed
 * version code and builds four text lines: version, app commit, SDK commit from RustSdkMetadata,
 * and local time. It sizes a frame to the longest line with an 80-column floor and emits each
 * framed row through Timber. The nested MetroFactory builds either this logger or a user push
 * store factory from a pair of providers.
 */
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

public final class DefaultApplicationInfoLogger {
    public final Context context;

    public DefaultApplicationInfoLogger(Context context, RustSdkMetadata rustSdkMetadata) {
        this.context = context;
    }

    public final void log() {
        try {
            Context context = this.context;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read through the helper; older releases only
            // expose the int versionCode, which widens to long.
            long longVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ApiHelperForP.getLongVersionCode(packageInfo) : packageInfo.versionCode;
            StringBuilder sb = new StringBuilder();
            sb.append("26.12.0");
            sb.append(" (");
            sb.append(longVersionCode);
            sb.append(") - ");
            sb.append("release");
            sb.append(" / ");
            sb.append("fdroid");
            String appVersion = sb.toString();
            // The US locale keeps the month-day, 24-hour, millisecond and zone-offset fields in
            // ASCII digits whatever the device locale.
            String format = new SimpleDateFormat("MM-dd HH:mm:ss.SSSZ", Locale.US).format(new Date());
            StringBuilder versionLine = new StringBuilder(" Application version: ");
            versionLine.append(appVersion);
            StringBuilder appCommitLine = new StringBuilder(" Element X: https://github.com/element-hq/element-x-android/commit/");
            appCommitLine.append("1b20163c");
            StringBuilder sdkCommitLine = new StringBuilder(" SDK      : https://github.com/matrix-org/gallarel-rust-sdk/commit/");
            sdkCommitLine.append(RustSdkMetadata.getSdkGitSha());
            List listOf = CollectionsKt.listOf(versionLine.toString(), appCommitLine.toString(), sdkCommitLine.toString(), " Local time: ".concat(format));
            // Longest line length, or null when there are no lines
            Iterator it = listOf.iterator();
            // Starts at the first line's length and keeps the larger value on each later line;
            // with the four fixed lines it is never null here.
            Integer longest = null;
            if (it.hasNext()) {
                longest = Integer.valueOf(((String) it.next()).length());
                while (it.hasNext()) {
                    Integer valueOf = Integer.valueOf(((String) it.next()).length());
                    if (longest.compareTo(valueOf) < 0) {
                        longest = valueOf;
                    }
                }
            }
            // The text area is at least 80 columns wide: with lines of 40, 55, 60 and 25
            // characters max is 80, while a single 95-character line raises it to 95.
            int max = Math.max(longest != null ? longest.intValue() : 0, 80);
            int width = max + 4;
            // max + 2 dashes plus two corners gives max + 4 columns, the same width as each
            // content row, so the borders line up.
            String topBorder = "┌" + StringsKt.repeat("─", max + 2) + "┐";
            String bottomBorder = "└" + StringsKt.repeat("─", max + 2) + "┘";
            ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOf, 10));
            Iterator lineIterator = listOf.iterator();
            while (lineIterator.hasNext()) {
                String line = (String) lineIterator.next();
                // Padding is width - len - 4 = max - len spaces. For a 50-char line and max 80, that
                // is 30 spaces and an 84-column row.
                rows.add("│ " + line + StringsKt.repeat(" ", Math.max(0, width - line.length() - 4)) + " │");
            }
            // Top border, the rows in list order, then bottom border; for four lines that is six
            // separate debug entries.
            Iterator boxIterator = CollectionsKt.plus((Collection) CollectionsKt.plus(CollectionsKt.listOf(topBorder), (Iterable) rows), (Iterable) CollectionsKt.listOf(bottomBorder)).iterator();
            while (boxIterator.hasNext()) {
                Timber.Forest.d((String) boxIterator.next(), new Object[0]);
            }
        } catch (Throwable throwable) {
            // Any failure, including the checked exception from getPackageInfo when the package is
            // not found, propagates unchanged even though log declares none; a failure before the
            // loop logs nothing.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked under erasure, so the original throwable
        // itself is thrown; the RuntimeException return type only lets callers write throw
        // rethrow(...), and the method never returns.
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
            // Both providers are invoked on every call, so each invoke yields a new instance;
            // second must supply RustSdkMetadata for id 0 and a DefaultPreferencesDataStoreFactory
            // otherwise, or the cast fails.
            if (classId == 0) {
                return new DefaultApplicationInfoLogger((Context) context.invoke(), (RustSdkMetadata) second.invoke());
            }
            return new DefaultUserPushStoreFactory((Context) context.invoke(), (DefaultPreferencesDataStoreFactory) second.invoke());
        }
    }
}
