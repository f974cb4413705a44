/*
 * Renders a full-width column with one DeviceFeaturesItem per entry of deviceFeatures, in list
 * order. Each row's status comes from getPlatformEnablesStatus, which combines the platform with
 * that entry, while its name comes from the entry itself.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component.DeviceFeaturesItem

/**
 * Only the first row gets isTitle and only the last gets isLastItem; with three features, index 0
 * is the title row and index 2 the last row.
 */
@Composable
internal fun DeviceFeaturesContent(
    deviceFeatures: List<DeviceFeatureAvailability>,
    platform: PlatformType,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // An empty list draws nothing. With one feature, isTitle and isLastItem are both true. The
        // title depends only on platform, so every row shows the same one.
        deviceFeatures.forEachIndexed { index, featureAvailability ->
            DeviceFeaturesItem(
                featureStatus = getPlatformEnablesStatus(
                    platform = platform,
                    featureAvailability = featureAvailability
                ),
                features = featureAvailability.name,
                featuresTitle = getFeaturesTitle(type = platform),
                isLastItem = index == deviceFeatures.size - 1,
                isTitle = index == 0,
            )
        }
    }
}
