/*
 * Groups several behaviours in one class, all built on a single string value: a raw SQL query, a
 * parse error message, an emoji filter for one sequence, an offset mapping for text in groups of
 * four, a user share action and a daily database-vacuum work request. The classId set by the
 * constructors changes only toString; every other member reads value whatever the id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sentry

import android.content.Context
import android.text.TextUtils
import androidx.compose.ui.text.input.OffsetMapping
import androidx.emoji2.text.EmojiProcessor
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.workDataOf
import coil3.decode.DecodeUtils
import com.nobcomputer.chat.R
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.workmanager.api.WorkManagerRequestBuilder
import io.element.android.libraries.workmanager.api.WorkManagerRequestType
import io.element.android.libraries.workmanager.api.WorkManagerRequestWrapper
import io.element.android.libraries.workmanager.api.WorkManagerWorkerType
import io.element.android.libraries.workmanager.api.workManagerTag
import kotlinx.datetime.internal.format.parser.NumberConsumptionError
import timber.log.Timber
import java.util.concurrent.TimeUnit

open class BaggageHeader : EmojiProcessor.EmojiProcessCallback<BaggageHeader>, SupportSQLiteQuery, OffsetMapping, WorkManagerRequestBuilder, NumberConsumptionError {

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val classId: Int

    /**
     * Must be assigned before any member reads it. The no-argument constructor leaves it unset, so
     * reading it then throws UninitializedPropertyAccessException.
     */
    lateinit var value: String

    constructor(value: String, classId: Int) {
        this.classId = classId
        this.value = value
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(value: String, classId: Int, unchecked: Boolean) {
        this.classId = classId
        this.value = value
    }

    // Builds a "parent/name" path when a parent is given.
    constructor(name: String, parent: BaggageHeader?) {
        // Nested parents compose: a parent whose value is "a/b", combined with name "c", yields
        // "a/b/c".
        classId = 6
        value = if (parent != null) "${parent.value}/$name" else name
    }

    constructor() {
        classId = 11
    }

    fun onShareUser(context: Context, permalinkBuilder: PermalinkBuilder) {
        // The value is used as a user id. On success a plain-text share chooser opens with a
        // localized title and a message for when no app can handle it. On failure the error is
        // only logged.
        permalinkBuilder.permalinkForUser(value).onSuccess { permalink ->
            val title = context.getString(R.string.action_share)
            val noAppFoundMessage = context.getString(R.string.error_no_compatible_app_found)
            DecodeUtils.startSharePlainTextIntent(context, title, permalink, null, noAppFoundMessage)
        }.onFailure { exception ->
            Timber.e(exception)
        }
    }

    override fun errorMessage() = "expected '$value'"

    override fun getResult(): BaggageHeader = this

    /**
     * The value itself is the SQL and has no placeholders, so the argument count is 0 and binding
     * does nothing.
     */
    override fun getSql() = value

    override fun getArgCount() = 0

    override fun bindTo(bindings: SupportSQLiteProgram) {
    }

    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, typefaceEmojiRasterizer: TypefaceEmojiRasterizer): Boolean {
        if (TextUtils.equals(charSequence.subSequence(start, end), value)) {
            // Keep the glyph bits and mark the emoji as excluded.
            typefaceEmojiRasterizer.mCache = typefaceEmojiRasterizer.mCache and 3 or 4
            // Returning false ends the emoji scan at the first match; any other sequence returns
            // true, so the scan continues.
            return false
        }
        return true
    }

    override fun originalToTransformed(offset: Int): Int {
        if (offset == 0) return 0
        // Adds one transformed position per four original characters, except at the end of text
        // whose length is a multiple of four. For a value of length 8, offset 4 maps to 5 and
        // offset 8 maps to 9; for length 12, offset 8 maps to 10.
        val count = offset / 4
        return if (offset == value.length && offset % 4 == 0) (offset + count) - 1 else offset + count
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Inverts the mapping above by treating every fifth transformed position as a separator,
        // so 5 gives 4, 9 gives 8 and 10 gives 8.
        return offset - (offset / 5)
    }

    override fun toString(): String = when (classId) {
        8 -> value
        9 -> "<$value>"
        else -> super.toString()
    }

    override suspend fun build(): Result<List<WorkManagerRequestWrapper>> {
        val data = workDataOf("session_id" to value)
        // The job repeats daily, runs only while the device is idle and storage is not low, and is
        // tagged from the session id and the vacuum type; the result is always a success.
        val build = PeriodicWorkRequestBuilder<VacuumDatabaseWorker>(1L, TimeUnit.DAYS).addTag(workManagerTag(value, WorkManagerRequestType.DB_VACUUM)).setInputData(data).setConstraints(Constraints.Builder().setRequiresDeviceIdle(true).setRequiresStorageNotLow(true).build()).build()
        return Result.success(listOf(WorkManagerRequestWrapper(build, WorkManagerWorkerType.Default)))
    }
}
