/*
 * Holds one action: it passes the interactor's setChooseRoleVisitState to the inherited invoke,
 * with Unit as its only argument.
 */
package de.landavel.safes.authentication.presentation.ui.choose_role

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.presentation.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class ChooseRoleViewModel @Inject constructor(
    private val interactor: AuthInteractor
) : BaseViewModel() {
    /**
     * Returns nothing, so callers get no result back.
     */
    fun setChooseRoleVisitState() {
        invoke(interactor.setChooseRoleVisitState, Unit)
    }
}
