/*
 * Converts a child setup stream response into the domain ChildSetup, copying both ids unchanged.
 */
package de.landavel.safes.profile.data.repository.mapper

import de.landavel.safes.profile.data.model.ChildSetupStreamResponse
import de.landavel.safes.profile.domain.model.ChildSetup

fun ChildSetupStreamResponse.toChildSetup(): ChildSetup {
    return ChildSetup(
        deviceId = deviceId,
        childId = childId,
    )
}
