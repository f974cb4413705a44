/*
 * Lays out one settings row inside a ConstraintLayout: an icon pinned to the parent's start and
 * centred vertically, a title and a description stacked to its right, and a switch in the top end
 * corner. The enabled flag dims every part together: the icon drops to half alpha, both texts take
 * a muted colour, and the switch is disabled. The caller keeps the checked state and receives each
 * toggle through the callback.
 */
package de.landavel.safes.profile.presentation.ui.profile.security.component

import androidx.compose.foundation.layout.fillMaxWidth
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

import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ConstraintLayoutScope.BiometricItemConstraintContent(
    enabled: Boolean,
    appColors: Colors,
    iconResId: Int,
    titleId: Int,
    descId: Int,
    isChecked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    changedMask: Int,
    dirtyMask: Int,
    onHelpersChanged: () -> Unit
) {
    // Resets the scope before new references are created, so each composition builds its four
    // references afresh.
    reset()
    // The reference called barrier is anchored by the icon, not by a barrier helper; both texts
    // link to its top and end.
    val (barrier, textTitle, textSubTitle, switch) = createRefs()

    BaseImage(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .padding(start = 20.dp)
            .constrainAs(barrier) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
            .size(24.dp),
        imageId = iconResId,
        alpha = if (enabled) 1f else 0.50f,
    )

    Text(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = 16.dp)
            .padding(start = 16.dp)
            .constrainAs(textTitle) {
                top.linkTo(barrier.top)
                start.linkTo(barrier.end)
            },
        text = stringResource(titleId),
        style = Type.medium.body2,
        textAlign = TextAlign.Center,
        color = if (enabled) appColors.onBackground else appColors.primaryShadow4
    )

    Text(
        modifier = Modifier
            .fillMaxWidth(0.70f)
            .padding(top = 4.dp, bottom = 16.dp)
            .padding(start = 16.dp)
            .constrainAs(textSubTitle) {
                top.linkTo(textTitle.bottom)
                start.linkTo(barrier.end)
            },
        text = stringResource(descId),
        style = Type.medium.caption,
        textAlign = TextAlign.Start,
        color = if (enabled) appColors.primaryShadow3 else appColors.primaryShadow4
    )

    BaseSwitch(
        modifier = Modifier
            .padding(top = 24.dp, end = 20.dp)
            .constrainAs(switch) {
                // The margin and the padding both apply, so the switch content sits 24 + 24 = 48dp
                // below the parent top and 20 + 20 = 40dp from its end.
                top.linkTo(parent.top, margin = 24.dp)
                end.linkTo(parent.end, margin = 20.dp)
            },
        checked = isChecked,
        onCheckChanged = onCheckChanged,
        enabled = enabled
    )
}
