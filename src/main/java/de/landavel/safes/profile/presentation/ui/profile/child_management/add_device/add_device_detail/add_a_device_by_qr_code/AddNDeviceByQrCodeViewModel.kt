/*
 * Gives the QR-code add-device screen the child-setup stream: Hilt injects the profile interactor,
 * and the view model invokes its childSetup use case once, at construction.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code

import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.profile.domain.model.ChildSetup
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class AddNDeviceByQrCodeViewModel @Inject constructor(
    private val profileInteractor: ProfileInteractor
) : BaseViewModel() {

    /**
     * Invoked with Unit when the view model is created, so every read of this property returns the
     * same Flow instance.
     */
    val deviceAdd: Flow<ChildSetup> = profileInteractor.childSetup.invoke(Unit)

}
