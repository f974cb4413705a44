/*
 * Pairs a styled title with a drawable resource id, one per choosable preference option.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString

internal data class ChoosePreferenceItem(val title: AnnotatedString,
																				 @DrawableRes val imageId: Int)
