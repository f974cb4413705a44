/*
 * Turns locally stored feature, action and device-limitation records into reactive access models,
 * one flow per feature. Most methods look up a single feature by its AccessType name through
 * getFeatureAndActions and hand that feature's actions to a dedicated mapper. featureAccess
 * instead combines the whole feature list with the location history access read from actionDao,
 * and deviceAccess works only from the device limitation record.
 */
package de.landavel.safes.access.data.repository

import de.landavel.safes.access.data.local.dao.ActionDao
import de.landavel.safes.access.data.local.dao.DeviceLimitationDao
import de.landavel.safes.access.data.local.dao.FeatureDao
import de.landavel.safes.access.data.repository.mapper.toActivityReportAccess
import de.landavel.safes.access.data.repository.mapper.toFeatureAccess
import de.landavel.safes.access.data.repository.mapper.toLocationAccess
import de.landavel.safes.access.data.repository.mapper.toMessagingAccess
import de.landavel.safes.access.data.repository.mapper.toNotificationEmailReport
import de.landavel.safes.access.data.repository.mapper.toParentSharingAccess
import de.landavel.safes.access.data.repository.mapper.toSafeSearchAccess
import de.landavel.safes.access.data.repository.mapper.toSmartAppAccess
import de.landavel.safes.access.data.repository.mapper.toSmartScreenAccess
import de.landavel.safes.access.data.repository.mapper.toWebFilterAccess
import de.landavel.safes.access.domain.model.AccessType
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.access.domain.model.LocationAccess
import de.landavel.safes.access.domain.model.MessagingAccess
import de.landavel.safes.access.domain.model.NotificationEmailReportAccess
import de.landavel.safes.access.domain.model.ParentSharingAccess
import de.landavel.safes.access.domain.model.SafeSearchAccess
import de.landavel.safes.access.domain.model.SmartAppAccess
import de.landavel.safes.access.domain.model.SmartScreenAccess
import de.landavel.safes.access.domain.model.WebFilterAccess
import de.landavel.safes.access.domain.repository.AccessRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Holds no state of its own beyond the three injected DAOs; each method returns a flow derived
 * from a DAO query.
 */
class AccessRepositoryImpl @Inject constructor(
    private val featureDao: FeatureDao,
    private val actionDao: ActionDao,
    private val deviceLimitationDao: DeviceLimitationDao
) : AccessRepository {

    override fun featureAccess(): Flow<FeatureAccess> {
        // The location history access is read inside the map lambda, so it is fetched again on
        // every emission of the features flow rather than once.
        return featureDao.getFeatures().map { features ->
            if (features == null) return@map FeatureAccess.default
            // A null result from the mapper also falls back to the default, so this flow emits a
            // value for every upstream emission, including when nothing is stored.
            features.toFeatureAccess(actionDao.getLocationHistoryAccess()) ?: FeatureAccess.default
        }
    }

    override fun locationAccess(): Flow<LocationAccess> {
        // mapNotNull skips an emission when there is no matching feature row, its actions are null
        // or the mapper yields null, so a collector receives nothing until usable data exists. The
        // same pattern holds for the per-feature methods below.
        return featureDao.getFeatureAndActions(AccessType.Location.name).mapNotNull { it?.actions?.toLocationAccess() }
    }

    override fun smartScreenAccess(): Flow<SmartScreenAccess> {
        return featureDao.getFeatureAndActions(AccessType.SmartScreen.name).mapNotNull { it?.actions?.toSmartScreenAccess() }
    }

    override fun smartAppAccess(): Flow<SmartAppAccess> {
        return featureDao.getFeatureAndActions(AccessType.SmartApp.name).mapNotNull { it?.actions?.toSmartAppAccess() }
    }

    override fun safeSearchAccess(): Flow<SafeSearchAccess> {
        return featureDao.getFeatureAndActions(AccessType.SafeSearch.name).mapNotNull { it?.actions?.toSafeSearchAccess() }
    }

    override fun webFilterAccess(): Flow<WebFilterAccess> {
        return featureDao.getFeatureAndActions(AccessType.WebFilter.name).mapNotNull { it?.actions?.toWebFilterAccess() }
    }

    override fun activityReportAccess(): Flow<ActivityReportAccess> {
        return featureDao.getFeatureAndActions(AccessType.ActivityReport.name)
            .mapNotNull { it?.actions?.toActivityReportAccess() }
    }

    override fun notificationEmailReportAccess(): Flow<NotificationEmailReportAccess> {
        // Queries the same ActivityReport feature as activityReportAccess and derives a different
        // model from the same actions.
        return featureDao.getFeatureAndActions(AccessType.ActivityReport.name)
            .mapNotNull { it?.actions?.toNotificationEmailReport() }
    }

    override fun familyFenceAccess(): Flow<ActivityReportAccess> {
        // flowOf with no arguments completes immediately without emitting any value.
        return flowOf()
    }

    override fun parentSharing(): Flow<ParentSharingAccess> {
        return featureDao.getFeatureAndActions(AccessType.ParentSharing.name)
            .mapNotNull { it?.actions?.toParentSharingAccess() }
    }

    override fun deviceAccess(): Flow<DeviceAccess> {
        // Without a stored limitation, adding devices is allowed
        return deviceLimitationDao.deviceLimitation().map {
            // Access is granted while the stored device count is below the maximum: with 3 devices
            // and a maximum of 5 this yields true, while 5 of 5 yields false.
            DeviceAccess(it == null || it.devices < it.maxDevice)
        }
    }

    override fun messagingAccess(): Flow<MessagingAccess> {
        return featureDao.getFeatureAndActions(AccessType.Messaging.name).mapNotNull { it?.actions?.toMessagingAccess() }
    }
}
