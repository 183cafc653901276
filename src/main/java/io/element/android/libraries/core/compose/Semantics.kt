package io.element.android.libraries.core.compose

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** ui's roles in the order of their Int values (Role's constructor is private). */
private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList, Role.ValuePicker, Role.Carousel)

/** ui's setRole with the role as its Int value, as the compiled call sites pass it (setRole-kuIjeqM, which Java cannot name). */
fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
    receiver.role = roles[role]
}
