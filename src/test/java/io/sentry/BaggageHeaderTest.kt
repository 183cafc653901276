/*
 * Exercises BaggageHeader, whose constructor pairs a string value with a second argument. That
 * argument is either an int or a parent instance, and the result depends on it. The tests cover
 * sharing a user permalink, parse error and SQL text, joined path values, display forms, emoji
 * span handling, offset mapping with inserted separators, and a periodic work request. Each test
 * builds instances directly and reads results through return values or Robolectric shadows.
 */
package io.sentry

import android.content.Intent
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.work.PeriodicWorkRequest
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.workmanager.api.WorkManagerRequestType
import io.element.android.libraries.workmanager.api.WorkManagerWorkerType
import io.element.android.libraries.workmanager.api.workManagerTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BaggageHeaderTest {
    @Test
    fun `a user's permalink is shared through the chooser, a bad id shares nothing`() {
        val app = RuntimeEnvironment.getApplication()
        // The share goes out as a chooser wrapping a plain text intent that carries the permalink
        // built for the value.
        BaggageHeader("@bob:server", 0).onShareUser(app, DefaultPermalinkBuilder())
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://matrix.to/#/@bob:server", share.getStringExtra(Intent.EXTRA_TEXT))
        BaggageHeader("bob", 0).onShareUser(app, DefaultPermalinkBuilder())
        // A value without the @ and server parts starts no activity, so the shadow has nothing
        // queued.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun `parse error text, raw sql and display forms come from the value`() {
        assertEquals("expected 'T'", BaggageHeader("T", 0).errorMessage())
        val query = BaggageHeader("VACUUM", 0)
        assertEquals("VACUUM", query.sql)
        assertEquals(0, query.argCount)
        // With a parent, the value becomes the parent's value, a slash, and then its own value.
        assertEquals("a/b", BaggageHeader("b", BaggageHeader("a", null)).value)
        // The cast selects the constructor that takes a parent. With a null parent, the value is
        // kept alone.
        assertEquals("b", BaggageHeader("b", null as BaggageHeader?).value)
        assertEquals("x", BaggageHeader("x", 8).toString())
        // The same value prints bare for 8 and inside angle brackets for 9.
        assertEquals("<x>", BaggageHeader("x", 9).toString())
    }

    @Test
    fun `only the span equal to the value is marked excluded`() {
        val callback = BaggageHeader("\u2764", 0)
        // 2 or 8 is 10, so a reading of 10 below means the flags were left untouched.
        val rasterizer = TypefaceEmojiRasterizer().apply { mCache = 2 or 8 }
        // The span from 0 to 2 is an a followed by the value, which does not equal the value, so
        // the call returns true and the flags stay 10.
        assertTrue(callback.handleEmoji("a\u2764\u2764", 0, 2, rasterizer))
        assertEquals(10, rasterizer.mCache)
        // The span from 1 to 2 is exactly the value, so the flags are rewritten to 6, which is 2
        // or 4, and the call returns false.
        assertFalse(callback.handleEmoji("a\u2764\u2764", 1, 2, rasterizer))
        assertEquals(6, rasterizer.mCache)
        // getResult returns the callback itself, not a separate result object.
        assertSame(callback, callback.getResult())
    }

    @Test
    fun `one character is inserted after each group of four but the last`() {
        val mapping = BaggageHeader("12345678", 0)
        // With eight digits, one character is inserted after the fourth. Offsets 0 and 1 are
        // unchanged, 4 maps to 5, 6 to 7, and the end 8 to 9. No character follows the final
        // group.
        assertEquals(listOf(0, 1, 5, 7, 9), listOf(0, 1, 4, 6, 8).map { mapping.originalToTransformed(it) })
        // The reverse mapping subtracts the inserted character once an offset lies past it: 5 maps
        // back to 4 and 9 back to 8.
        assertEquals(listOf(0, 4, 6, 8), listOf(0, 5, 7, 9).map { mapping.transformedToOriginal(it) })
        // With nine digits, the second group of four is no longer the last, so two inserted
        // characters put offset 8 at 10.
        assertEquals(10, BaggageHeader("123456789", 0).originalToTransformed(8))
    }

    @Test
    fun `the database vacuum runs daily for the session while idle with storage`() = runBlocking {
        // build is a suspend call, hence runBlocking. Its Result must hold exactly one work
        // wrapper, or single throws.
        val wrapper = BaggageHeader("@me:server", 0).build().getOrThrow().single()
        val request = wrapper.request as PeriodicWorkRequest
        assertEquals(WorkManagerWorkerType.Default, wrapper.type)
        assertEquals(TimeUnit.DAYS.toMillis(1), request.intervalMillis)
        // The tag is derived from the session id and the DB_VACUUM request type, so it can be
        // matched per session.
        assertTrue(workManagerTag("@me:server", WorkManagerRequestType.DB_VACUUM) in request.tags)
        assertEquals(mapOf("session_id" to "@me:server"), request.inputData.keyValueMap)
        assertTrue(request.constraints.requiresDeviceIdle && request.constraints.requiresStorageNotLow)
    }
}
