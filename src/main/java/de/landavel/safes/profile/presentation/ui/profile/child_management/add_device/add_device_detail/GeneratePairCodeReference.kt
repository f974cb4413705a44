/*
 * Returns the view model's generatePairCode as a bound reference; nothing is called here.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.Composable

@Composable
internal fun GeneratePairCodeReference(viewModel: AddDeviceViewModel) = viewModel::generatePairCode
