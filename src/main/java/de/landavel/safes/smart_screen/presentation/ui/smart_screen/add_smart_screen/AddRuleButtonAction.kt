/*
 * Adapts a no-argument add-rule callback to an (Int) -> Unit handler, ignoring the index.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

private class AddRuleButtonAction(private val onAddRuleClicked: () -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onAddRuleClicked()
    }
}
