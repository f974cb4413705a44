/*
 * Shows a read-only text field that opens a list of countries, each with a flag and a name, and
 * reports the chosen name through onValueChanged. Whether the menu is open is local state, started
 * once from the expanded parameter. The field, the box's expand callback, the menu's dismiss
 * request and a row tap all change that state. The shown text comes only from the caller's value,
 * so the caller must pass the selected name back in for it to appear.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.internal.SafesDropdownMenu
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.base.presentation.ui.theme.Type

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CountryDropDownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    options: List<CountryCode>,
    placeHolder: String = "",
    onValueChanged: (String) -> Unit,
    leadingIcon: Int? = null,
    value: String = "",
) {
    // remember has no key, so a later change to the expanded parameter does not reset this state;
    // only the callbacks below change it.
    var isExpanded by remember { mutableStateOf(expanded) }
    // Moves from 0 to 180 degrees over 300 ms whenever isExpanded flips. Applied as rotationX on
    // the trailing icon, it turns the arrow upside down while the menu is open.
    val rotation by animateFloatAsState(if (isExpanded) 180f else 0f,
        animationSpec = tween(300))
    AppColor { appColor ->
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = { isExpanded = !isExpanded },
            modifier = modifier,
        ) {
            // readOnly blocks typing, so a value can only be picked from the list. Tapping the
            // field toggles isExpanded, so a second tap closes the menu again.
            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        isExpanded = !isExpanded
                    },
                value = value,
                onValueChanged = onValueChanged,
                hint = placeHolder,
                readOnly = true,
                leadingIcon = leadingIcon,
                trailingIcon = {
                    BaseIcon(Modifier.graphicsLayer { rotationX = rotation }, R.drawable.ic_expand)
                },
            )

            // The height cap of 200 dp makes long option lists scroll. The offset places the menu
            // 6 dp left of and 12 dp below its anchor. A dismiss request always sets the state to
            // false rather than toggling it.
            SafesDropdownMenu(
                modifier = Modifier.requiredHeightIn(max = 200.dp),
                expanded = isExpanded,
                onDismissRequest = { isExpanded = false },
                offset = DpOffset(
                    x = -6.dp,
                    y = 12.dp
                ),
                borderColor = appColor.primaryShadow1
            ) {
                // Builds one row per option, looked up by index. With an empty options list the
                // menu still opens but shows no rows.
                items(options.size) { index ->
                    val code = options[index]
                    // The row fills 80% of the menu width. Its click shows no ripple because
                    // indication is null. A click passes only code.name to onValueChanged and then
                    // closes the menu.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .clickable (
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onValueChanged(code.name)
                                isExpanded = false
                            }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null flag becomes an empty image model, and the 26 by 17.5 dp size is
                        // kept either way.
                        GlideImage(
                            imageModel = code.flag ?: "",
                            modifier = Modifier
                                .padding(4.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .requiredSize(26.dp, 17.5.dp)
                        )
                        // The name is drawn in the theme's primaryShadow3 colour with the medium
                        // body2 text style.
                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = code.name,
                            color = appColor.primaryShadow3,
                            style = Type.medium.body2
                        )
                    }
                }
            }
        }
    }
}
