/*
 * Holds the form state for inviting another parent by email with a chosen permission, kept in
 * Compose state so the screen recomposes on changes. Call setFamilyId before inviteMember, because
 * inviting does nothing while the family id is null. inviteMember checks the email, sends the
 * family id, email and permission through the sharing interactor, and puts the returned member
 * into result.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent

import android.util.Patterns

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.profile.domain.model.parentsharing.InviteMember
import de.landavel.safes.profile.domain.model.parentsharing.InviteMemberParam
import de.landavel.safes.profile.domain.model.parentsharing.PermissionType
import de.landavel.safes.profile.domain.usecase.interactor.ParentSharingInteractor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class AddParentViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val parentSharingInteractor: ParentSharingInteractor,
) : ChildAwareViewModel() {

    var email: String by mutableStateOf("")
    /**
     * Stays null until setFamilyId is called, and no invite can be sent while it is null.
     */
    private var _familyId: String? = null

    var permission: PermissionType by mutableStateOf(PermissionType.Read)

    val parentSharingAccess = accessInteractor.parentSharingAccess.invoke(Unit).toLiveData()

    var isEmailValid by mutableStateOf(true)

    /**
     * Null until an invite succeeds, then holds the member the interactor returned.
     */
    val result = MutableStateFlow<InviteMember?>(null)

    fun inviteMember() {
        // validate runs first, so the email error is shown even when the family id is missing.
        if (validate() && _familyId != null) {
            invoke(
                parentSharingInteractor.inviteMember,
                InviteMemberParam(_familyId!!, email, permission)
            ) {
                result.value = it
            }.onError().onProgress()
        }
    }

    fun setEmailAddress(string: String) {
        // Clears any shown error while the user types; the email is checked again only on the next
        // invite.
        isEmailValid = true
        email = string
    }

    fun setPermissionValue(permissionType: PermissionType) {
        permission = permissionType
    }

    private fun validate(): Boolean {
        // matches needs the whole string to fit the pattern, so an address with a space at either
        // end fails.
        isEmailValid = Patterns.EMAIL_ADDRESS.toRegex().matches(email)

        return isEmailValid
    }

    fun setFamilyId(familyId: String) {
        this._familyId = familyId
    }
}
