/*
 * Groups the parent-related use cases into one injectable object, so that view models take a
 * single dependency and reach each use case through its public property. Callers either run a use
 * case's execute directly or hand it to BaseViewModel's invoke together with a parameter and
 * callbacks. The class holds no state of its own beyond these references and requires no call
 * order. The pin-code completion use case is the one exception: it is private and is exposed only
 * through a function.
 */
package de.landavel.safes.parent.domain.usecase.interactor

import de.landavel.safes.parent.domain.usecase.CacheParentData
import de.landavel.safes.parent.domain.usecase.CreateTempFileForParentAvatar
import de.landavel.safes.parent.domain.usecase.CurrentParent
import de.landavel.safes.parent.domain.usecase.FetchData
import de.landavel.safes.parent.domain.usecase.GetAccounts
import de.landavel.safes.parent.domain.usecase.GetAvatars
import de.landavel.safes.parent.domain.usecase.GetMeAndStoreData
import de.landavel.safes.parent.domain.usecase.GetParent
import de.landavel.safes.parent.domain.usecase.GetParentAvatarOutputStream
import de.landavel.safes.parent.domain.usecase.GetParentCacheData
import de.landavel.safes.parent.domain.usecase.HasParent
import de.landavel.safes.parent.domain.usecase.HasPinCode
import de.landavel.safes.parent.domain.usecase.IsSetUpPinCodeCompleted
import de.landavel.safes.parent.domain.usecase.Logout
import de.landavel.safes.parent.domain.usecase.SetParentAvatarUriToCache
import de.landavel.safes.parent.domain.usecase.SubscriptionType
import de.landavel.safes.parent.domain.usecase.UpdateParent
import de.landavel.safes.parent.domain.usecase.UpdateParentEmail

import javax.inject.Inject

class ParentInteractor @Inject constructor(
    private val isSetupPinCodeCompleted: IsSetUpPinCodeCompleted,
    val hasParent: HasParent,
    val subscriptionType: SubscriptionType,
    val hasPinCode: HasPinCode,
    val fetchData: FetchData,
    val getAvatars: GetAvatars,
    val getParent: GetParent,
    val currentParent: CurrentParent,
    val updateParent: UpdateParent,
    val updateParentEmail: UpdateParentEmail,
    val getMeAndStoreData: GetMeAndStoreData,
    val createTempFileForChildAvatar: CreateTempFileForParentAvatar,
    val getParentAvatarOutputStream: GetParentAvatarOutputStream,
    val getAccounts: GetAccounts,
    val getParentCacheData: GetParentCacheData,
    val cacheParentData: CacheParentData,
    val setAvatarUriToCache: SetParentAvatarUriToCache,
    val logout: Logout
) {
    /**
     * Returns the use case object itself, not the result of running it, so callers still have to
     * execute it. The private property and this function share a name, and Kotlin tells them apart
     * by call syntax.
     */
    fun isSetupPinCodeCompleted() = isSetupPinCodeCompleted

}
