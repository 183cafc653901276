package io.sentry

import android.content.ClipData
import androidx.core.util.Predicate

/** The rich-text editor's content predicates (ids 23 and 25): a clip item is taken when it carries a URI. */
class `NoOpScope$$ExternalSyntheticLambda0`(val classId: Int) : Predicate<ClipData.Item> {
    override fun test(t: ClipData.Item): Boolean = t.uri != null
}
