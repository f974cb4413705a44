/*
 * Builds the profile-update network request from domain parameters and turns the server reply into
 * the domain UpdateParent result.
 */
package de.landavel.safes.parent.data.repository.mapper

import de.landavel.safes.parent.data.remote.model.UpdateParentRequest
import de.landavel.safes.parent.data.remote.model.UpdateParentResponse
import de.landavel.safes.parent.domain.model.UpdateParent
import de.landavel.safes.parent.domain.model.UpdateParentParam

/**
 * If isContentUri is true, avatar is sent as null; otherwise it passes through unchanged along
 * with the other fields.
 */
fun UpdateParentParam.toUpdateParentRequest(
    isContentUri: Boolean
): UpdateParentRequest =
    UpdateParentRequest(
        mobile = mobile,
        fullName = fullName,
        email = email,
        avatar = if (isContentUri) null else avatar,
        address = address
    )

fun UpdateParentResponse.toUpdateParent(): UpdateParent =
    UpdateParent(
        message = message
    )
