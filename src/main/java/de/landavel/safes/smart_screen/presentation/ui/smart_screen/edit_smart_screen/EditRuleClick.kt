/*
 * Adapts a no-argument edit action to an Int callback and ignores the Int.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

private class EditRuleClick(private val editRule: () -> Unit) : (Int) -> Unit {
    override fun invoke(it: Int) {
        editRule()
    }
}
