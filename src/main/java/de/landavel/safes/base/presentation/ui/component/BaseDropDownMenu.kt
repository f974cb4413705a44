/*
 * A read-only dropdown selector: a filled text field shows the current value, and tapping it opens
 * a bordered, height-capped list of strings beneath it. Picking an entry reports it through
 * onValueChanged and closes the list. One remembered expanded flag is shared by the menu box, the
 * field's click handler, the dismiss callback and every row. The same flag drives the arrow
 * animation. The caller owns the selected value, and this component holds only the open or closed
 * state.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.internal.SafesDropdownMenu
import de.landavel.safes.base.presentation.ui.theme.Type

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BaseDropDownMenu(
    modifier: Modifier = Modifier,
    itemsList: List<String>,
    value: String,
    onValueChanged: (String) -> Unit,
    hint: String = "",
) {
    // Kept across recompositions by remember, but it starts as false again when the component
    // leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    // The target flips between 0 and 180 degrees over 300 ms whenever expanded changes, so the
    // arrow turns smoothly instead of jumping.
    val angle by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(300),
    )

    // colors supplies the border colour for the menu.
    AppColor { colors ->
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                expanded = !expanded
            },
            modifier = modifier
        ) {
            // BoxWithConstraints exposes maxWidth, which the menu below uses so its width matches
            // the field's width.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // readOnly blocks typing, so the value only changes through the row clicks below.
                // matchParentSize makes the whole field area the tap target.
                BaseFilledTextField(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable {
                            expanded = !expanded
                        },
                    hint = hint,
                    value = value,
                    onValueChanged = onValueChanged,
                    readOnly = true,
                    trailingIcon = {
                        BaseIcon(
                            modifier = Modifier.graphicsLayer {
                                // Rotating about the X axis by 180 degrees flips the expand icon
                                // upside down.
                                rotationX = angle
                            },
                            iconId = R.drawable.ic_expand,
                        )
                    },
                )

                // The 200dp height cap makes a long list scroll inside the menu instead of
                // growing. The offset moves the menu 6dp left and 32dp down from its default
                // position.
                SafesDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .width(maxWidth)
                        .requiredHeightIn(max = 200.dp),
                    offset = DpOffset(
                        x = (-6).dp,
                        y = 32.dp,
                    ),
                    borderColor = colors.primaryShadow1,
                ) {
                    // Rows are keyed by position. Duplicate strings produce separate rows, and
                    // each one reports the same text.
                    items(
                        items = itemsList,
                    ) { item ->
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) {
                                    // The choice is reported before the menu closes. Setting
                                    // indication to null removes the press ripple, and each row
                                    // remembers its own interaction source.
                                    onValueChanged(item)
                                    expanded = false
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                modifier = Modifier,
                                text = item,
                                style = Type.medium.button,
                            )
                        }
                    }
                }
            }
        }
    }
}
