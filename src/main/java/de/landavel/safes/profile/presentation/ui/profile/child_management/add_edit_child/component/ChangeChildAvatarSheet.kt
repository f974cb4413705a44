/*
 * Renders a full-width column with a non-clickable title row and three tappable option rows, with
 * a divider after each row. The composable keeps no state of its own. Each option row passes its
 * tap straight to one of the three callbacks the caller supplies, so the caller decides what each
 * choice does. Colors come from the palette that AppColor passes into its lambda, and all texts
 * come from string resources.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_edit_child.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Callers must supply all three callbacks. Each one runs once per tap on its row, and the sheet
 * itself takes no other action.
 */
@Composable
fun ChangeAvatarSheet(
    onChooseAvatarClicked: () -> Unit,
    onTakePhotoClicked: () -> Unit,
    onChoosePhotoClicked: () -> Unit
) {
    // All dividers and texts below read their colors from the `colors` value passed in here.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The title row has no click handling. Its 20dp padding matches the option rows, so
            // the sheet keeps the same outer spacing from top to bottom.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(R.string.change_avatar),
                    style = Type.bold.subtitle1,
                    color = colors.onBackground
                )
            }
            // The divider uses the same color as the dividers between options, so the header is
            // separated from the options in the same way.
            Divider(color = colors.primaryShadow7)

            // `clickable` comes before `padding` in the modifier chain, so the tap target and
            // ripple cover the whole padded, full-width row, not just the icon and text.
            // `remember` keeps one interaction source per row across recompositions, so each row's
            // ripple stays separate from the others.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onChooseAvatarClicked
                    )
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                BaseIcon(
                    iconId = R.drawable.ic_choose_avatar
                )
                // Vertical centering lines the label up with the icon. The 10dp start padding sets
                // the gap after the icon, and the other two option rows repeat it.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp),
                    text = stringResource(R.string.choose_an_avatar),
                    style = Type.medium.subtitle2,
                    color = colors.primaryShadow2
                )
            }
            Divider(color = colors.primaryShadow7)

            // This row follows the same layout as the one above and differs only in its icon,
            // label and callback.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onTakePhotoClicked
                    )
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                BaseIcon(
                    iconId = R.drawable.ic_take_photo
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp),
                    text = stringResource(R.string.take_photo),
                    style = Type.medium.subtitle2,
                    color = colors.primaryShadow2
                )
            }
            Divider(color = colors.primaryShadow7)

            // This row repeats the same pattern for the last option.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onChoosePhotoClicked
                    )
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                BaseIcon(
                    iconId = R.drawable.ic_choose_photo
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp),
                    text = stringResource(R.string.choose_a_photo),
                    style = Type.medium.subtitle2,
                    color = colors.primaryShadow2
                )
            }
            // The trailing divider closes the last option, so every option row has a divider above
            // and below it.
            Divider(color = colors.primaryShadow7)
        }
    }
}
