/*
 * Extension functions convert the family sharing and device onboarding network models into domain
 * models, and the domain parameters into request bodies. Incoming permission and platform values
 * are resolved through PermissionType.getPermissionType and
 * DeviceFeaturePlatformTypes.getDeviceFeaturePlatformTypes. Outgoing permissions are sent as the
 * enum constant's name. Every function is stateless and builds a new object from its receiver
 * alone, so they can be called in any order.
 */
package de.landavel.safes.profile.data.repository.mapper

import de.landavel.safes.base.data.util.DateUtil
import de.landavel.safes.profile.data.model.device_onboarding.DeviceFeatureAvailabilityResponse
import de.landavel.safes.profile.data.model.device_onboarding.DeviceOnboardingResponse
import de.landavel.safes.profile.data.model.parent_sharing.DeleteMemberRequest
import de.landavel.safes.profile.data.model.parent_sharing.DeletePendingUserRequest
import de.landavel.safes.profile.data.model.parent_sharing.FamilyMembersResponse
import de.landavel.safes.profile.data.model.parent_sharing.FamilyResponse
import de.landavel.safes.profile.data.model.parent_sharing.InviteMemberRequest
import de.landavel.safes.profile.data.model.parent_sharing.InviteMemberResponse
import de.landavel.safes.profile.data.model.parent_sharing.LogItemResponse
import de.landavel.safes.profile.data.model.parent_sharing.PendingUserItemResponse
import de.landavel.safes.profile.data.model.parent_sharing.PendingUserResponse
import de.landavel.safes.profile.data.model.parent_sharing.UpdateMemberPermissionRequest
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeature
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeaturePlatformTypes
import de.landavel.safes.profile.domain.model.parentsharing.DeleteMemberParam
import de.landavel.safes.profile.domain.model.parentsharing.DeletePendingUserParam
import de.landavel.safes.profile.domain.model.parentsharing.Family
import de.landavel.safes.profile.domain.model.parentsharing.InviteMember
import de.landavel.safes.profile.domain.model.parentsharing.InviteMemberParam
import de.landavel.safes.profile.domain.model.parentsharing.Logs
import de.landavel.safes.profile.domain.model.parentsharing.Member
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser
import de.landavel.safes.profile.domain.model.parentsharing.PermissionType
import de.landavel.safes.profile.domain.model.parentsharing.UpdateMemberPermissionParam

/**
 * Each member response goes through toMember in list order, and familyId is copied unchanged.
 */
fun FamilyResponse.toFamily(): Family {
    return Family(
        familyId = familyId,
        members = members.map { familyMemberResponse -> familyMemberResponse.toMember() },
    )
}

/**
 * Both the member id and the email come from the nested userId object, not from top-level fields
 * of the response.
 */
fun FamilyMembersResponse.toMember(): Member {
    return Member(
        permission = PermissionType.getPermissionType(permission),
        memberId = userId.id,
        email = userId.email,
    )
}

/**
 * Joins the grouped responses into one list, keeping their order. For example, two responses
 * holding 2 and 1 pending users give 3 PendingUser entries, the first response's entries first.
 * Duplicates are kept, and an empty input or empty groups give an empty list.
 */
fun List<PendingUserResponse>.toPendingUserList(): List<PendingUser> {
    val pendinUserList = arrayListOf<PendingUser>()
    forEach { pendingUserResponse ->
        val userList = pendingUserResponse.pendingUsers.map { pendingUserItemResponse ->
            pendingUserItemResponse.toPendingUser()
        }
        pendinUserList.addAll(userList)
    }
    return pendinUserList
}

/**
 * Same permission handling as toMember, but a pending user has only an email and no member id.
 */
fun PendingUserItemResponse.toPendingUser(): PendingUser {
    return PendingUser(
        email = email,
        permission = PermissionType.getPermissionType(permission),
    )
}

/**
 * The email and the permission's constant name go into the nested InviteMemberRequest.Member,
 * while familyId stays at the top level.
 */
fun InviteMemberParam.toInviteMemberRequest(): InviteMemberRequest {
    return InviteMemberRequest(
        familyId = familyId,
        member = InviteMemberRequest.Member(email, permission.name)
    )
}

/**
 * Positional arguments, so token and message must stay in the order of InviteMember's constructor.
 */
fun InviteMemberResponse.toInviteMember(): InviteMember {
    return InviteMember(token, message)
}

/**
 * Positional arguments, with familyId first and memberId second.
 */
fun DeleteMemberParam.toDeleteMemberRequest(): DeleteMemberRequest {
    return DeleteMemberRequest(familyId, memberId)
}

/**
 * The domain field permissionType is sent as the request's permission field, using the constant
 * name.
 */
fun DeletePendingUserParam.toDeletePendingUserRequest(): DeletePendingUserRequest {
    return DeletePendingUserRequest(
        familyId = familyId,
        email = email,
        permission = permissionType.name,
    )
}

/**
 * The domain memberId is sent as the request's memberId field. The permission goes out as the enum
 * constant name.
 */
fun UpdateMemberPermissionParam.toUpdateMemberPermissionRequest(): UpdateMemberPermissionRequest {
    return UpdateMemberPermissionRequest(
        familyId = familyId,
        memberId = memberId,
        permission = permission.name,
    )
}

/**
 * logId, type, action and owner are copied unchanged, and only the date is reformatted.
 */
fun LogItemResponse.toLogItem(): Logs {
    return Logs(
        logId = logId,
        type = type,
        action = action,
        owner = owner,
        date = run {
            // The raw date is parsed, then rebuilt as its date part, a single space and its time
            // part. Nothing here catches an exception from parseDateTime, so a parse failure
            // escapes from this mapper.
            val dateTime = DateUtil.parseDateTime(date)
            "${dateTime.date} ${dateTime.time}"
        },
    )
}

/**
 * Each feature entry goes through toDeviceFeaturesStatus in order, and all six download links are
 * copied unchanged.
 */
fun DeviceOnboardingResponse.toDeviceFeatures(): DeviceFeature {
    return DeviceFeature(
        features = features.map { deviceFeaturesStatusResponse ->
            deviceFeaturesStatusResponse.toDeviceFeaturesStatus()
        },
        iosDownloadLink = iosDownloadLink,
        windowsDownloadLink = windowsDownloadLink,
        androidDownloadLink = androidDownloadLink,
        macDownloadLink = macDownloadLink,
        safesConnectWindowsDownloadLink = safesConnectWindowsDownloadLink,
        safesConnectMacOsDownloadLink = safesConnectMacOsDownloadLink,
    )
}

/**
 * The four platform values are resolved one by one, so one value never affects another. The name
 * is copied as it is.
 */
fun DeviceFeatureAvailabilityResponse.toDeviceFeaturesStatus(): DeviceFeatureAvailability {
    return DeviceFeatureAvailability(
        name = name,
        iosSafesConnect = DeviceFeaturePlatformTypes.getDeviceFeaturePlatformTypes(iosSafesConnect),
        iosAppStore = DeviceFeaturePlatformTypes.getDeviceFeaturePlatformTypes(iosAppStore),
        android = DeviceFeaturePlatformTypes.getDeviceFeaturePlatformTypes(android),
        windows = DeviceFeaturePlatformTypes.getDeviceFeaturePlatformTypes(windows),
    )
}
