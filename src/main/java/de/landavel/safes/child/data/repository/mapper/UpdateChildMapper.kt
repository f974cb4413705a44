/*
 * Maps an update parameter to its request, where a null gender stays null and a set one is sent as
 * its enum name, and keeps only the message from the update response.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.remote.model.UpdateChildRequest
import de.landavel.safes.child.data.remote.model.UpdateChildResponse
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.UpdateChild
import de.landavel.safes.child.domain.model.UpdateChildParam

fun UpdateChildParam.toUpdateChildRequest(): UpdateChildRequest =
    UpdateChildRequest(
        avatar = avatar,
        birthday = birthday,
        gender = gender?.name,
        name = name
    )

fun UpdateChildResponse.toUpdateChild(): UpdateChild = UpdateChild(message = message)
