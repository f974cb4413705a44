/*
 * Draws the top-rounded panel for setting up a geofence: a title field, a radius slider with
 * captions for its range ends, and an add button. The composable holds no state of its own. The
 * caller supplies the title, radius, error, loading and can-save values and receives every edit
 * through the callbacks, so nothing shown here changes until the caller passes in new values. The
 * radius travels as a fraction that is scaled by the maximum radius only when its label is built.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator
import de.landavel.safes.base.presentation.ui.component.BaseTimeSlider
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R

import kotlin.math.roundToInt

/**
 * Upper end of the radius range. The current-radius label multiplies the slider fraction by it,
 * and it is also shown as the right-hand caption under the slider.
 */
const val DefaultGeofenceMaxRadius = 500

/**
 * Used only as the left-hand caption. The current-radius label scales the fraction by the maximum
 * alone and never adds this value.
 */
const val DefaultGeofenceMinRadius = 0

@Composable
internal fun GeofenceConfigSheet(
    modifier: Modifier,
    geofenceRadius: Float,
    onGeofenceRadiusChanged: (Float) -> Unit,
    loading: Boolean,
    onAddGeofence: () -> Unit,
    title: String,
    onTitleChanged: (String) -> Unit,
    isTitleError: Boolean,
    canSave: Boolean,
) = AppColor { colors ->
    Column(
        modifier =
            modifier
                .background(
                    color = colors.primaryShadow7,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                )
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shows the caller's title and error state as given. The caller decides when the title
        // counts as an error, so this field only shows the error message when isTitleError is
        // true.
        BaseFilledTextField(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
            value = title,
            onValueChanged = onTitleChanged,
            hint = stringResource(R.string.geofence_title),
            isError = isTitleError,
            errorMessage = stringResource(R.string.geofence_title_error),
        )
        Text(
            text = stringResource(R.string.geofence_radius),
            modifier =
                Modifier
                    .align(Alignment.Start)
                    .padding(start = 16.dp)
                    .padding(vertical = 8.dp),
            style = Type.medium.body2,
            color = colors.onBackground,
        )
        // The label turns the fraction into a whole radius. For example, 0.37 × 500 = 185, and
        // 0.501 × 500 = 250.5, which roundToInt makes 251.
        BaseTimeSlider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(top = 24.dp),
            value = geofenceRadius,
            onValueChange = onGeofenceRadiusChanged,
            // The slider value is a fraction of the maximum radius
            text = stringResource(R.string.radius_x, (geofenceRadius * DefaultGeofenceMaxRadius).roundToInt()),
        )
        // Puts the minimum and maximum captions at the two ends of one full-width row under the
        // slider, so they line up with the slider's ends.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = stringResource(R.string.radius_x, DefaultGeofenceMinRadius),
                style = Type.medium.caption,
                color = colors.onBackground,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterEnd),
                text = stringResource(R.string.radius_x, DefaultGeofenceMaxRadius),
                style = Type.medium.caption,
                color = colors.onBackground,
            )
        }
        // The button is disabled whenever canSave is false or a save is still loading, so repeated
        // taps cannot fire onAddGeofence again during a pending save.
        BaseButton(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
            onClick = onAddGeofence,
            enabled = canSave && !loading,
        ) {
            // While loading, the progress indicator takes the place of both the icon and the
            // label.
            if (loading) {
                BaseProgressIndicator(
                    color = colors.primaryShadow1,
                )
            } else {
                BaseIcon(
                    iconId = R.drawable.ic_geofence_add,
                )
                Text(
                    text = stringResource(R.string.add_geofence),
                    modifier = Modifier.padding(8.dp),
                    style = Type.semiBold.button,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
