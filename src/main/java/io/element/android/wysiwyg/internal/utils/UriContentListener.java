package io.element.android.wysiwyg.internal.utils;

import android.content.ClipData;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import io.sentry.NoOpScope$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function1;

/**
 * Content receiver with two variants chosen by $r8$classId. Each splits the incoming content,
 * passes the URI of every matching item to onContent and hands back the rest.
 */
public final class UriContentListener implements OnReceiveContentListener {
    public final /* synthetic */ int $r8$classId;
    public final Function1 onContent;

    public UriContentListener(int i, Function1 function1) {
        this.$r8$classId = i;
        this.onContent = function1;
    }

    @Override // androidx.core.view.OnReceiveContentListener
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        switch (this.$r8$classId) {
            case 0:
                // These getClass calls are null checks that fail fast with NullPointerException
                // before any content is touched.
                view.getClass();
                contentInfoCompat.getClass();
                // partition puts the items the predicate accepts into first and the others into
                // second. Either side is null when no item lands there.
                Pair partition = contentInfoCompat.partition(new NoOpScope$$ExternalSyntheticLambda0(25));
                partition.getClass();
                ContentInfoCompat contentInfoCompat2 = (ContentInfoCompat) partition.first;
                ContentInfoCompat contentInfoCompat3 = (ContentInfoCompat) partition.second;
                if (contentInfoCompat2 != null) {
                    ClipData clip = contentInfoCompat2.getClip();
                    clip.getClass();
                    int itemCount = clip.getItemCount();
                    // onContent is called once per accepted item, in clip order. An empty accepted
                    // side never reaches this loop because partition returns null for it.
                    for (int i = 0; i < itemCount; i++) {
                        Uri uri = clip.getItemAt(i).getUri();
                        this.onContent.invoke(uri);
                    }
                }
                // Returning the unaccepted part lets the view's default handling process it. A
                // null return means every item was consumed here.
                return contentInfoCompat3;
            default:
                view.getClass();
                contentInfoCompat.getClass();
                // Same flow as variant 0, differing only in the predicate given to partition.
                Pair partition2 = contentInfoCompat.partition(new NoOpScope$$ExternalSyntheticLambda0(23));
                partition2.getClass();
                ContentInfoCompat contentInfoCompat4 = (ContentInfoCompat) partition2.first;
                ContentInfoCompat contentInfoCompat5 = (ContentInfoCompat) partition2.second;
                if (contentInfoCompat4 != null) {
                    ClipData clip2 = contentInfoCompat4.getClip();
                    clip2.getClass();
                    int itemCount2 = clip2.getItemCount();
                    for (int i2 = 0; i2 < itemCount2; i2++) {
                        Uri uri2 = clip2.getItemAt(i2).getUri();
                        this.onContent.invoke(uri2);
                    }
                }
                return contentInfoCompat5;
        }
    }
}
