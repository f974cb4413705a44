/*
 * For each emitted parent entity, builds user-profile parameters for Mixpanel and WebEngage from
 * the entity plus repository data, waits briefly, then pushes them to both services. The device
 * count is queried separately for each parameter set. A null entity still triggers a push: the
 * first Mixpanel argument becomes false and the entity-derived fields become null.
 */
package de.landavel.safes.parent.data.repository

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsParam
import de.landavel.safes.analytics.webengage.WebEngageAnalyticsParam
import de.landavel.safes.parent.data.local.entity.ParentEntity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ParentAnalyticsCollector(
    private val repository: ParentRepositoryImpl,
) : FlowCollector<ParentEntity?> {
    override suspend fun emit(value: ParentEntity?) {
        // The plan is read once, so both parameter sets and setCurrentPlan receive the same value.
        val plan = repository.subscriptionDao.getCurrentPlanName()
        val mixPanelData = MixPanelAnalyticsParam(
            value != null,
            value?.fullName,
            value?.avatar,
            value?.email,
            value?.phone,
            repository.context.resources.configuration.locales[0]?.country,
            plan,
            value?.parentId,
            repository.deviceDao.deviceCount().toInt(),
        )
        val data = WebEngageAnalyticsParam(
            firstName = value?.fullName,
            lastName = null,
            email = value?.email,
            phone = value?.phone,
            parentId = value?.parentId,
            profileType = "Parent",
            deviceCount = repository.deviceDao.deviceCount().toInt().toString(),
            planType = plan,
            premium = repository.getIsPremium(),
        )
        // Short pause before the profile is pushed to the analytics services
        delay(500)
        repository.mixPanelAnalyticsUtil.setParam(
            mixPanelData,
        )
        // WebEngage receives the profile first and then the plan in a separate call.
        repository.webEngageAnalyticsImpl.setUserProfile(
            data,
        )
        repository.webEngageAnalyticsImpl.setCurrentPlan(plan)
    }
}
