/*
 * Picks avatar lists out of the avatars response, either for one gender or for both at once.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.remote.model.GetAvatarsResponse
import de.landavel.safes.child.domain.model.DefaultChildAvatar
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GetAvatars

fun GetAvatarsResponse.toAvatars(gender: Gender): GetAvatars {
    return when (gender) {
        Gender.Boy -> {
            GetAvatars(boy)
        }

        Gender.Girl -> {
            GetAvatars(girl)
        }

        else -> {
            // Any gender other than Boy or Girl gets an empty list instead of either set.
            GetAvatars(emptyList())
        }
    }
}

fun GetAvatarsResponse.toDefaultChildAvatar(): DefaultChildAvatar = DefaultChildAvatar(
    boyAvatars = boy,
    girlAvatars = girl
)
