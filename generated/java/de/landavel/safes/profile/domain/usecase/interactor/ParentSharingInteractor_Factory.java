/*
 * Builds a ParentSharingInteractor for Dagger from eight use-case Providers covering invitations,
 * members, pending users, permissions and logs. The constructor and create only keep the
 * Providers, and nothing is resolved until get. Each get calls every Provider once, in field
 * order, and forwards the eight results to newInstance. newInstance is the single place that calls
 * the ParentSharingInteractor constructor, so get and any direct caller build the object the same
 * way, with a fresh interactor on every call.
 */
package de.landavel.safes.profile.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.profile.domain.usecase.DeleteFamilyMember;
import de.landavel.safes.profile.domain.usecase.DeletePendingUser;
import de.landavel.safes.profile.domain.usecase.GetLogs;
import de.landavel.safes.profile.domain.usecase.GetMemberList;
import de.landavel.safes.profile.domain.usecase.GetPendingUserList;
import de.landavel.safes.profile.domain.usecase.InviteMember;
import de.landavel.safes.profile.domain.usecase.ResendInvitationCode;
import de.landavel.safes.profile.domain.usecase.UpdateMemberPermission;

import javax.inject.Provider;

public final class ParentSharingInteractor_Factory implements Factory<ParentSharingInteractor> {
  private final Provider<InviteMember> inviteMemberProvider;

  /**
   * The name says parent members but the type is GetMemberList. This Provider feeds the
   * getMemberList parameter, which is the second constructor argument.
   */
  private final Provider<GetMemberList> getParentMembersProvider;

  private final Provider<DeleteFamilyMember> deleteFamilyMemberProvider;

  private final Provider<DeletePendingUser> deletePendingUserProvider;

  private final Provider<UpdateMemberPermission> updateMemberPermissionProvider;

  private final Provider<ResendInvitationCode> resendInvitationCodeProvider;

  private final Provider<GetPendingUserList> getPendingUserListProvider;

  private final Provider<GetLogs> getLogsProvider;

  /**
   * Stores the Providers without calling them, so building this factory never triggers
   * construction of the use cases.
   */
  public ParentSharingInteractor_Factory(Provider<InviteMember> inviteMemberProvider,
      Provider<GetMemberList> getParentMembersProvider,
      Provider<DeleteFamilyMember> deleteFamilyMemberProvider,
      Provider<DeletePendingUser> deletePendingUserProvider,
      Provider<UpdateMemberPermission> updateMemberPermissionProvider,
      Provider<ResendInvitationCode> resendInvitationCodeProvider,
      Provider<GetPendingUserList> getPendingUserListProvider, Provider<GetLogs> getLogsProvider) {
    this.inviteMemberProvider = inviteMemberProvider;
    this.getParentMembersProvider = getParentMembersProvider;
    this.deleteFamilyMemberProvider = deleteFamilyMemberProvider;
    this.deletePendingUserProvider = deletePendingUserProvider;
    this.updateMemberPermissionProvider = updateMemberPermissionProvider;
    this.resendInvitationCodeProvider = resendInvitationCodeProvider;
    this.getPendingUserListProvider = getPendingUserListProvider;
    this.getLogsProvider = getLogsProvider;
  }

  @Override
  public ParentSharingInteractor get() {
    // The eight values are passed by position. Each type appears only once, so swapping two of
    // them fails to compile, but this order must still follow the constructor whenever a parameter
    // is added or moved.
    return newInstance(inviteMemberProvider.get(), getParentMembersProvider.get(), deleteFamilyMemberProvider.get(), deletePendingUserProvider.get(), updateMemberPermissionProvider.get(), resendInvitationCodeProvider.get(), getPendingUserListProvider.get(), getLogsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. Callers keep the returned factory
   * and call get once for each instance they need.
   */
  public static ParentSharingInteractor_Factory create(
      Provider<InviteMember> inviteMemberProvider,
      Provider<GetMemberList> getParentMembersProvider,
      Provider<DeleteFamilyMember> deleteFamilyMemberProvider,
      Provider<DeletePendingUser> deletePendingUserProvider,
      Provider<UpdateMemberPermission> updateMemberPermissionProvider,
      Provider<ResendInvitationCode> resendInvitationCodeProvider,
      Provider<GetPendingUserList> getPendingUserListProvider, Provider<GetLogs> getLogsProvider) {
    return new ParentSharingInteractor_Factory(inviteMemberProvider, getParentMembersProvider, deleteFamilyMemberProvider, deletePendingUserProvider, updateMemberPermissionProvider, resendInvitationCodeProvider, getPendingUserListProvider, getLogsProvider);
  }

  /**
   * Also usable without Providers, for example by code that already holds eight ready objects,
   * which go straight to the constructor unchanged.
   */
  public static ParentSharingInteractor newInstance(InviteMember inviteMember,
      GetMemberList getMemberList, DeleteFamilyMember deleteFamilyMember,
      DeletePendingUser deletePendingUser, UpdateMemberPermission updateMemberPermission,
      ResendInvitationCode resendInvitationCode, GetPendingUserList getPendingUserList,
      GetLogs getLogs) {
    return new ParentSharingInteractor(inviteMember, getMemberList, deleteFamilyMember, deletePendingUser, updateMemberPermission, resendInvitationCode, getPendingUserList, getLogs);
  }
}
