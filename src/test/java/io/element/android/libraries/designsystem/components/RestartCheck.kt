@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File

/**
 * Composes restart lambdas in a real composition, as the composables' parents would call them. The composer keeps every
 * restart scope (as under the layout inspector), so that each composable registers its restart lambda.
 */
class RestartCheck(width: Int = 480, height: Int = 6000, private val lambdas: List<Any>) {
    private lateinit var data: CompositionData
    val scene = ImageComposeScene(width, height).apply {
        setContent { currentComposer.collectParameterInformation(); data = currentComposer.compositionData; Column { lambdas.forEach { (it as (Composer, Int) -> Unit)(currentComposer, 0) } } }
        render()
    }

    fun texts(): List<String> = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun scopes(group: CompositionGroup): List<RecomposeScopeImpl> =
        group.data.filterIsInstance<RecomposeScopeImpl>() + group.compositionGroups.flatMap { scopes(it) }

    /** The restart blocks of the composition that are instances of [type]. */
    private fun blocks(type: Class<*>): List<Pair<RecomposeScopeImpl, Any?>> = data.compositionGroups.flatMap { scopes(it) }
        .map { it to RecomposeScopeImpl::class.java.getDeclaredField("block").apply { isAccessible = true }.get(it) }
        .filter { type.isInstance(it.second) }

    /** Checks that each title is drawn and that [restarts] scopes re-run through a new lambda of [type] when invalidated. */
    fun check(titles: List<String>, type: Class<*>, restarts: Int) {
        val drawn = texts()
        titles.forEach { assertTrue("$it not drawn in $drawn", it in drawn) }
        val before = blocks(type)
        assertEquals(restarts, before.size)
        before.forEach { it.first.invalidate() }
        scene.render()
        val after = blocks(type).map { it.second }
        assertEquals(restarts, after.size)
        before.forEach { (_, block) -> assertTrue(after.none { it === block }) }
        titles.forEach { assertTrue(it in texts()) }
    }

    fun png(file: String) = File(file).writeBytes(scene.render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
}
