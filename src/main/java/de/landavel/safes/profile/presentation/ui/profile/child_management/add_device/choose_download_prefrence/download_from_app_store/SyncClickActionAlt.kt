/*
 * A click callback that calls the given onSyncClicked each time it is invoked.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

class SyncClickActionAlt(
    private val onSyncClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onSyncClicked()
    }
}
