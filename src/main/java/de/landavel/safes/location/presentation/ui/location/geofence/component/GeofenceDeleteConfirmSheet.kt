package de.landavel.safes.location.presentation.ui.location.geofence.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.location.R

@Composable
fun GeofenceDeleteConfirmSheet(title: String, onDeleteClicked: () -> Unit, dismiss: () -> Unit) {
  // While this sheet is composed, a system back press runs dismiss instead of the enclosing
  // screen's back handling.
  BackHandler(onBack = { dismiss() })
  // The geofence title fills the confirm string's format argument, and the message is left
  // empty.
  BaseConfirmBottomSheet(
    title = stringResource(
      R.string.delete_geofence_confirm_title,
      // A literal "null" title is shown as empty
      if (title != "null") title else "",
    ),
    message = "",
    confirmButtonTextId = R.string.delete_geofence_confirm_button,
    cancelButtonTextId = R.string.delete_geofence_cancel_button,
    onCancelClick = dismiss,
    onConfirmClick = onDeleteClicked,
  )
}
