package de.landavel.safes.amt.presentation.ui.amt.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Must run inside a ConstraintLayout content block, since references and helpers belong to that
 * scope.
 */
@Composable
fun ConstraintLayoutScope.AppMonitoringConfigurationContent(onHelpersChanged: () -> Unit, appColors: Colors) {
    // Read the hash before reset(), which clears the helpers; comparing against the value
    // afterwards would miss changes made earlier.
    val previousHelpersHashCode = helpersHashCode
    // Clearing the scope makes createRefs() hand out fresh references on every composition instead
    // of adding to the previous set.
    reset()
    val (image, arrowRight, title, description) = createRefs()

    BaseImage(
        modifier = Modifier
            .constrainAs(image, imageConstraints(title, description))
            .size(26.dp)
            .padding(horizontal = 0.dp, vertical = 2.dp),
        iconRes = R.drawable.ic_app_monitoring_configuration
    )

    Text(
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(title, titleConstraints(image))
            .padding(start = 8.dp),
        text = stringResource(id = R.string.app_monitoring_configuration),
        color = appColors.onBackground,
        textAlign = TextAlign.Start,
        style = Type.medium.body1
    )

    Text(
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(description, descriptionConstraints(title, image))
            .padding(start = 8.dp, top = 4.dp),
        text = stringResource(id = R.string.app_monitoring_configuration_desc),
        color = appColors.primaryShadow3,
        textAlign = TextAlign.Start,
        style = Type.medium.caption
    )

    BaseIcon(
        modifier = Modifier
            .constrainAs(arrowRight, arrowConstraints(title, description))
            .size(width = 5.dp, height = 10.dp),
        iconRes = R.drawable.ic_arrow_right
    )

    // Only notify when the layout helpers differ from the previous composition
    if (helpersHashCode != previousHelpersHashCode) {
        // Fires only when this composition altered the helpers, so unchanged recompositions
        // trigger nothing.
        onHelpersChanged()
    }
}
