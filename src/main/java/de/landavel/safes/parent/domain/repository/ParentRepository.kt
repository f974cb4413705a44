/*
 * Declares the parent data operations that the use cases in this package call, from one-shot reads
 * such as getParent to avatar files and the local parent cache. Several values come in pairs: a
 * suspend getter for a single read and a Flow for ongoing observation, as with hasParent and
 * getHasParent. The companion holds two DataStore preference keys, one boolean and one int, for
 * whichever code reads or writes those preferences.
 */
package de.landavel.safes.parent.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import de.landavel.safes.parent.domain.model.Parent
import de.landavel.safes.parent.domain.model.ParentCache
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.parent.domain.model.UpdateParent
import de.landavel.safes.parent.domain.model.UpdateParentParam
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow

interface ParentRepository {

    suspend fun getParent(): Parent

    suspend fun updateParent(param: UpdateParentParam): UpdateParent
    suspend fun getMe(): Parent
    suspend fun getAvatars(): List<String>
    suspend fun getMeAndStoreData(): Boolean

    suspend fun getIsExistInSchool(): Boolean
    fun isExistInSchool(): Flow<Boolean>

    suspend fun getIsPremium(): Boolean
    fun isPremium(): Flow<Boolean>

    suspend fun getCurrentParent(): Parent?
    fun currentParent(): Flow<Parent>

    suspend fun createTempFileForChildAvatar(): String

    /**
     * Takes a path as returned by createTempFileForChildAvatar; GetParentAvatarOutputStream passes
     * that path straight in and gets back the stream to write to.
     */
    fun saveParentAvatar(tempFile: String): OutputStream

    suspend fun setAvatarToCachedParent(uri: String)

    /**
     * Nullable: GetParentCacheData passes a null result on unchanged.
     */
    suspend fun getParentCacheData(): ParentCache?
    suspend fun cacheParent(parentCache: ParentCache)
    suspend fun removeParentCacheData()

    suspend fun getHasParent(): Boolean
    fun hasParent(): Flow<Boolean>

    suspend fun deviceAllowed(): Int
    fun subscriptionType(): Flow<SubscriptionStatus>

    suspend fun removeAllParentData()
    fun hasPinCode(): Flow<Boolean>
    fun isSetupPinCodeCompleted(): Flow<Boolean>

    companion object {
        // DataStore matches keys by their name string, so renaming either string stops existing
        // stored values from being found.
        val setupCompletedPreferenceKey = booleanPreferencesKey("set_up_completed")
        val allowedFamilyExtraGroupsCount = intPreferencesKey("allowed_family_extra_groups")
    }
}
