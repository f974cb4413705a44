/*
 * Keeps the parent-sharing screen state: two counters drive reloads of the member list and the
 * pending-user list, and the loaded family supplies the familyId for every change request. The UI
 * must call selectMember or selectPendingUser before the matching action, because each action
 * returns without a request while its selection is null. Resend, role-change and delete requests
 * report failures through onError, and all but resend reload a list on success. Two analytics
 * events are logged once, when the instance is created.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.parentsharing.DeleteMemberParam
import de.landavel.safes.profile.domain.model.parentsharing.DeletePendingUserParam
import de.landavel.safes.profile.domain.model.parentsharing.Family
import de.landavel.safes.profile.domain.model.parentsharing.InviteMemberParam
import de.landavel.safes.profile.domain.model.parentsharing.Member
import de.landavel.safes.profile.domain.model.parentsharing.ParentSharingSheetType
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser
import de.landavel.safes.profile.domain.model.parentsharing.PermissionType
import de.landavel.safes.profile.domain.model.parentsharing.UpdateMemberPermissionParam
import de.landavel.safes.profile.domain.usecase.interactor.ParentSharingInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter

@HiltViewModel
class ParentSharingViewModel @Inject constructor(
    private val parentSharingInteractor: ParentSharingInteractor,
    mixPanelAnalyticsUtil: MixPanelAnalyticsUtil
) : BaseViewModel() {

    /**
     * Written only through selectMember and read by changeMemberRole and deleteFamily.
     */
    var selectedMember: Member? = null
        private set
    /**
     * Written only through selectPendingUser and read by resendInvitation and deletePendingUser.
     */
    var selectedPendingUser: PendingUser? = null
        private set

    // Counters whose changes re-trigger loading of the pending users and members
    private val _refreshPending = MutableStateFlow(0)
    private val _refreshMember = MutableStateFlow(0)

    var selectedMemberPermission: PermissionType by mutableStateOf(PermissionType.Unknown)

    var sheetType: ParentSharingSheetType by mutableStateOf(ParentSharingSheetType.DELETEMEMBER)

    /**
     * Each bump reloads the list.
     */
    fun refreshPending() {
        // A StateFlow ignores a value equal to its current one, so adding 1 is what makes it emit.
        // For example, 0→1 starts the first load and 1→2 reloads.
        _refreshPending.value = _refreshPending.value + 1
    }

    fun refreshMembers() {
        _refreshMember.value = _refreshMember.value + 1
    }

    /**
     * Each new counter value restarts the members request. The initial 0 loads nothing: the
     * screen's first refresh starts the first load, so no two first loads race to create a family.
     * isAddAvailable turns true when a result arrives.
     */
    val family: LiveData<Family> = _refreshMember.filter { it > 0 }.asLiveData().switchMap {
        // switchMap drops the previous request's LiveData when a new counter value arrives, so
        // only the newest load feeds family.
        parentSharingInteractor.getParentMembers(Unit).toLiveData(true, true).map {
            isAddAvailable = true
            it
        }
    }

    fun resendInvitation() {
        // The return inside the arguments skips the request when no pending user is selected or
        // its fields are null. If family has not loaded, familyId falls back to "". On success
        // only a message is set, and no list reloads.
        parentSharingInteractor.resendInvitationCode(
            InviteMemberParam(
                familyId = family.value?.familyId ?: "",
                permission = selectedPendingUser?.permission ?: return,
                email = selectedPendingUser?.email ?: return,
            )
        ) {
            setMessageStringId(R.string.success)
        }.onError()
    }

    fun changeMemberRole() {
        // Toggles the role: Read becomes FullAccess, and any other value, FullAccess or Unknown
        // included, becomes Read.
        parentSharingInteractor.updateMemberPermission(UpdateMemberPermissionParam(
            memberId = selectedMember?.memberId ?: return,
            familyId = family.value?.familyId ?: "",
            permission = if (selectedMember?.permission == PermissionType.Read) PermissionType.FullAccess else PermissionType.Read
        )) {
            refreshMembers()
        }.onError()
    }

    fun deleteFamily() {
        parentSharingInteractor.deleteFamilyMember(DeleteMemberParam(
            memberId = selectedMember?.memberId ?: return,
            familyId = family.value?.familyId ?: ""
        )) {
            // Same effect as refreshMembers, so the removed member disappears after a reload.
            _refreshMember.value = _refreshMember.value + 1
        }.onError()
    }

    fun deletePendingUser() {
        parentSharingInteractor.deletePendingUser(DeletePendingUserParam(
            email = selectedPendingUser?.email ?: return,
            familyId = family.value?.familyId ?: "",
            permissionType = selectedPendingUser?.permission ?: return
        )) {
            // Reloads only the pending list, because deleting an invitation leaves the members
            // unchanged.
            _refreshPending.value = _refreshPending.value + 1
        }.onError()
    }

    /**
     * Emits again after every members load, including reloads after a role change or deletion.
     */
    val memberList: LiveData<List<Member>> = family.map { it.members }

    /**
     * As with family, the initial 0 is filtered out, so nothing loads until the first
     * refreshPending.
     */
    val pendingUsers: LiveData<List<PendingUser>> = _refreshPending.filter { it > 0 }.asLiveData().switchMap {
        parentSharingInteractor.getPendingUserList(Unit).toLiveData(true, true)
    }

    fun selectMember(member: Member) {
        selectedMember = member
    }

    fun selectPendingUser(pendingUser: PendingUser) {
        selectedPendingUser = pendingUser
    }

    var email: String by mutableStateOf("")

    var permission: PermissionType.Read by mutableStateOf(PermissionType.Read)

    /**
     * Set to true in the family mapping once any members result arrives.
     */
    var isAddAvailable: Boolean by mutableStateOf(false)

    init {
        mixPanelAnalyticsUtil.logEvent("profile_page_family_sharing")
        mixPanelAnalyticsUtil.logEvent("family_sharing")
    }
}
