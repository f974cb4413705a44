/*
 * A click callback that asks the held view model to generate a pair code each time it is called.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

class GeneratePairCode(
    private val viewModel: InstallIosFromMacOrWindowsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.generatePairCode()
    }
}
