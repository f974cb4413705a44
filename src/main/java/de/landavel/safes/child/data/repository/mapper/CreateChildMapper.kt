/*
 * Maps the create-child parameter to its request and the response back to a domain result, sending
 * gender as its enum name and reading it back through Gender.getGender.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.remote.model.CreateChildRequest
import de.landavel.safes.child.data.remote.model.CreateChildResponse
import de.landavel.safes.child.domain.model.CreateChild
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender

/**
 * When isAvatarUri is true, the avatar is left out of the request as null.
 */
fun CreateChildParam.toCreateChildRequest(isAvatarUri: Boolean): CreateChildRequest =
    CreateChildRequest(
        avatar = if (isAvatarUri) null else avatar,
        birthday = birthday,
        gender = gender.name,
        name = name
    )

fun CreateChildResponse.toCreateChild(): CreateChild = CreateChild(
    id = id,
    name = name,
    gender = Gender.getGender(gender),
    isDefault = isDefault,
    avatar = avatar,
    birthday = birthday
)
