/*
 * Collects the profile use cases for avatar temp files and output stream, data removal, child
 * setup and device checks into one injectable holder with no logic of its own.
 */
package de.landavel.safes.profile.domain.usecase.interactor

import de.landavel.safes.profile.domain.usecase.CanAddDevice
import de.landavel.safes.profile.domain.usecase.ChildSetup
import de.landavel.safes.profile.domain.usecase.CreateTempFileForAvatar
import de.landavel.safes.profile.domain.usecase.GetAvatarOutputStream
import de.landavel.safes.profile.domain.usecase.GetDeviceFeatures
import de.landavel.safes.profile.domain.usecase.RemoveAllData
import de.landavel.safes.profile.domain.usecase.RemoveAvatarTempFiles
import javax.inject.Inject

class ProfileInteractor @Inject constructor(
    val getAvatarOutputStream: GetAvatarOutputStream,
    val createTempFileForAvatar: CreateTempFileForAvatar,
    val removeAvatarTempFiles: RemoveAvatarTempFiles,
    val removeAllData: RemoveAllData,
    val childSetup: ChildSetup,
    val deviceFeatures: GetDeviceFeatures,
    val canAddDevice: CanAddDevice
)
