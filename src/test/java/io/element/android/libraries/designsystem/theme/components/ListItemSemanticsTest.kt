/*
 * Applies list-item semantics lambdas to fresh SemanticsConfiguration objects and reads back the
 * role, selection, toggle state and disabled flag they set. It covers a selectable row and a
 * toggleable row, each in an enabled and a disabled form.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ListItemSemanticsTest {
    /**
     * Runs the lambda on an empty configuration and returns that configuration, so each assertion
     * sees only what the lambda set.
     */
    private fun semantics(lambda: (Any?) -> Any?) = SemanticsConfiguration().also { lambda(it) }

    @Test
    fun selectableRowIsARadioButtonDisabledOnlyWhenNotEnabled() {
        val enabled = semantics(ListItemSelectedSemanticsLambda(true, true))
        assertEquals(Role.RadioButton, enabled[SemanticsProperties.Role])
        assertTrue(enabled[SemanticsProperties.Selected])
        // Disabled must be absent, not merely false, hence a containment check; indexing a missing
        // key would throw instead.
        assertFalse(SemanticsProperties.Disabled in enabled)
        // Both booleans flip together here, so the test does not show which argument drives
        // Selected and which drives Disabled.
        val disabled = semantics(ListItemSelectedSemanticsLambda(false, false))
        assertFalse(disabled[SemanticsProperties.Selected])
        assertTrue(SemanticsProperties.Disabled in disabled)
    }

    @Test
    fun toggleableRowCarriesItsRoleAndCheckedState() {
        // As asserted below, 2 gives Role.Switch and 1 gives Role.Checkbox. The booleans again
        // move together, setting On with no Disabled, or Off with Disabled.
        val on = semantics(ListItemSemanticsLambda(2, true, true))
        assertEquals(Role.Switch, on[SemanticsProperties.Role])
        assertEquals(ToggleableState.On, on[SemanticsProperties.ToggleableState])
        assertFalse(SemanticsProperties.Disabled in on)
        val off = semantics(ListItemSemanticsLambda(1, false, false))
        assertEquals(Role.Checkbox, off[SemanticsProperties.Role])
        assertEquals(ToggleableState.Off, off[SemanticsProperties.ToggleableState])
        assertTrue(SemanticsProperties.Disabled in off)
    }
}
