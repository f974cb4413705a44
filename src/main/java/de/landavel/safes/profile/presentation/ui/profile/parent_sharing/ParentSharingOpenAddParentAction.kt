/*
 * Passes the view model's family id, as a string, to the add-parent navigation callback.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

class ParentSharingOpenAddParentAction(
    private val navigateToAddParent: (String) -> Unit,
    private val viewModel: ParentSharingViewModel
) : () -> Unit {

    override fun invoke() {
        // With no family loaded, the safe call gives null and toString() turns it into the text
        // "null".
        val familyId: String = viewModel.family.value?.familyId.toString()
        navigateToAddParent(familyId)
    }
}
