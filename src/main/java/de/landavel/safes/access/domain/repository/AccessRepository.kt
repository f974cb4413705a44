/*
 * Declares the source of every access model as a coroutine Flow, with one no-argument method per
 * feature. Each use case in the usecase package wraps exactly one of these methods and adds no
 * logic of its own. Implementations are bound through dependency injection.
 */
package de.landavel.safes.access.domain.repository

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

import kotlinx.coroutines.flow.Flow

/**
 * Because a Flow can emit more than once, callers should collect these streams rather than expect
 * a single answer. Since no method takes arguments, the implementation alone decides whose access
 * is reported.
 */
interface AccessRepository {
    fun activityReportAccess(): Flow<ActivityReportAccess>
    fun deviceAccess(): Flow<DeviceAccess>
    fun familyFenceAccess(): Flow<ActivityReportAccess>
    fun featureAccess(): Flow<FeatureAccess>
    fun locationAccess(): Flow<LocationAccess>
    fun messagingAccess(): Flow<MessagingAccess>
    fun notificationEmailReportAccess(): Flow<NotificationEmailReportAccess>
    fun parentSharing(): Flow<ParentSharingAccess>
    fun safeSearchAccess(): Flow<SafeSearchAccess>
    fun smartAppAccess(): Flow<SmartAppAccess>
    fun smartScreenAccess(): Flow<SmartScreenAccess>
    fun webFilterAccess(): Flow<WebFilterAccess>
}
