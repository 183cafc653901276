/*
 * Routes content received by a view to a callback. Each receive splits the payload with partition,
 * hands the URI of each accepted clip item to onContent in clip order, and returns the rest for
 * the view's default handling. $r8$classId is fixed at construction and only chooses which
 * predicate the split uses; the two branches are otherwise the same.
 */
package io.element.android.wysiwyg.internal.utils;

import android.content.ClipData;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import io.sentry.NoOpScope$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function1;

public final class UriContentListener implements OnReceiveContentListener {
    public final /* synthetic */ int $r8$classId;
    public final Function1 onContent;

    public UriContentListener(int classId, Function1 onContent) {
        this.$r8$classId = classId;
        this.onContent = onContent;
    }

    @Override // androidx.core.view.OnReceiveContentListener
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        switch (this.$r8$classId) {
            case 0:
                view.getClass();
                contentInfoCompat.getClass();
                // partition puts matching items in first and the others in second; either side is
                // null when no item falls in it.
                Pair partition = contentInfoCompat.partition(new NoOpScope$$ExternalSyntheticLambda0(25));
                partition.getClass();
                ContentInfoCompat accepted = (ContentInfoCompat) partition.first;
                ContentInfoCompat remaining = (ContentInfoCompat) partition.second;
                // A null accepted side means nothing matched, so onContent is not called and the
                // whole payload comes back as remaining.
                if (accepted != null) {
                    ClipData clip = accepted.getClip();
                    clip.getClass();
                    int itemCount = clip.getItemCount();
                    for (int index = 0; index < itemCount; index++) {
                        Uri uri = clip.getItemAt(index).getUri();
                        this.onContent.invoke(uri);
                    }
                }
                // Returning null, which happens when every item was accepted, tells the caller all
                // content was consumed; anything returned goes to the view's default path.
                return remaining;
            default:
                view.getClass();
                contentInfoCompat.getClass();
                // Same steps as the branch above, with a different predicate passed to partition.
                Pair partition2 = contentInfoCompat.partition(new NoOpScope$$ExternalSyntheticLambda0(23));
                partition2.getClass();
                ContentInfoCompat accepted2 = (ContentInfoCompat) partition2.first;
                ContentInfoCompat remaining2 = (ContentInfoCompat) partition2.second;
                if (accepted2 != null) {
                    ClipData clip2 = accepted2.getClip();
                    clip2.getClass();
                    int itemCount2 = clip2.getItemCount();
                    for (int index2 = 0; index2 < itemCount2; index2++) {
                        Uri uri2 = clip2.getItemAt(index2).getUri();
                        this.onContent.invoke(uri2);
                    }
                }
                return remaining2;
        }
    }
}
