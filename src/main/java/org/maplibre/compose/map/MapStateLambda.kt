/*
 * Adapts a wrapped two-argument function to one of several calling conventions, chosen by an
 * integer id. Ids 0 and 6 to 10 run composable content behind Compose's skip check, and id 1 also
 * emits a layout node around that content. Ids 2 and 3 turn a saver's list or map result into a
 * saveable list. Ids 4 and 5 forward a string key with a Boolean or String value. Id 11 hands the
 * function to OnLifecycleEvent. Any other id runs composable content with a different flags value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.maplibre.compose.map

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.updateChangedFlags

import io.element.android.libraries.designsystem.utils.OnLifecycleEvent

/** Two-argument lambdas used by composables and savers, selected by [classId]. */
public class MapStateLambda : Function2<Any?, Any?, Any?> {
  /**
   * Fixed at construction and read on every invoke; any value not listed in the when falls to the
   * else branch.
   */
  public val classId: Int
  public val function: Function2<Any?, Any?, Any?>

  /**
   * The Int argument is discarded and the id is always 11, so objects built this way always take
   * the OnLifecycleEvent branch.
   */
  public constructor(ignored: Int, function: Function2<Any?, Any?, Any?>) {
    classId = 11
    this.function = function
  }

  public constructor(function: Function2<Any?, Any?, Any?>, classId: Int, marker: Byte) {
    this.classId = classId
    this.function = function
  }

  override fun invoke(first: Any?, second: Any?): Any? {
    when (classId) {
      0, 6, 7, 8, 9, 10 -> {
        val composer = first as GapComposer
        val changed = second as Int
        // Bits 0–1 of changed equal to 2 mean nothing changed, and bit 0 is the force flag:
        // changed = 2 gives (false, 0), letting the composer skip, while changed = 1 gives (true,
        // 1).
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The inner content always receives 0 as its changed flags.
          function(composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val composer = first as GapComposer
        val changed = second as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Box laid out as the "Container" child, propagating min constraints.
          val modifier: Modifier = Modifier.layoutId("Container")
          val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val map = composer.currentCompositionLocalMap
          val materialized: Modifier = composer.materialize(modifier)
          // Throws when the composer has no applier, before any node is started.
          if (composer.applier == null) {
            invalidApplier()
          }
          composer.startReusableNode()
          // A new node is created only while inserting; on recomposition the existing node is
          // reused.
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // Content composed between starting the node and endNode becomes that node's children.
          function(composer, 0)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        val scope = first as SaverScope
        // The wrapped saver's result must be a List, otherwise the cast throws ClassCastException.
        val list = function(scope, second) as List<*>
        for (index in 0 until list.size) {
          val item = list[index]
          // Null items pass unchecked; the first item the scope cannot save throws, e.g. a failing
          // third item yields "item at index 2 can't be saved".
          if (item != null && !scope.canBeSaved(item)) {
            throw IllegalArgumentException("item at index $index can't be saved: $item")
          }
        }
        // An empty list is stored as null; a non-empty one is copied into a new ArrayList.
        return if (list.isNotEmpty()) ArrayList(list) else null
      }
      3 -> {
        val scope = first as SaverScope
        val result = ArrayList<Any?>()
        // Each entry is flattened into alternating key and value, so {a=1, b=2} becomes [a, 1, b,
        // 2]; an empty map yields an empty list rather than null.
        for ((key, value) in function(scope, second) as Map<*, *>) {
          result.add(key)
          result.add(value)
        }
        return result
      }
      4 -> {
        // The casts enforce the argument types: a non-String key or a non-Boolean value throws
        // ClassCastException.
        val key = first as String
        val value = second as Boolean
        function(key, value)
        return Unit
      }
      5 -> {
        val key = first as String
        val value = second as String
        function(key, value)
        return Unit
      }
      11 -> {
        val composer = first as GapComposer
        // The cast only checks the type; the incoming flags are unused, and updateChangedFlags(1)
        // is passed on instead.
        second as Int
        OnLifecycleEvent(function, composer, updateChangedFlags(1))
        return Unit
      }
      else -> {
        val composer = first as GapComposer
        val changed = second as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Unlike ids 0 and 6 to 10, this branch passes 6 rather than 0 as the inner changed
          // flags.
          function(composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
