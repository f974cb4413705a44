package de.landavel.safes.profile.presentation.ui.profile

/**
 * Opens Intercom support for the current parent, if one is loaded.
 */
internal class LaunchIntercomSupportForParent(
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        // Does nothing until getParent has set an id; email and name may be null.
        viewModel.parentId?.let {
            launchIntercomSupport(it, viewModel.email, viewModel.name)
        }
    }
}
