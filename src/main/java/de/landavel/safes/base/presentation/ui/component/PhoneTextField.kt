/*
 * Renders a phone-number input: a Material TextField whose leading icon is a tappable country
 * selector showing a flag, an expand icon and a calling code. PhoneTextField holds no text or
 * country state of its own. The caller passes in the phone string and selected country, and gets
 * edits through onPhoneChanged and selector taps through onCountryClick. Focus is read from an
 * interaction source shared with the TextField, and together with enabled and isError it picks the
 * border, text, background and placeholder colors from AppColor's palette. An error row appears
 * under the field only when an error is flagged with a non-empty message.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The field shows exactly the phone argument, so typed characters appear only once the caller
 * stores what onPhoneChanged delivers and passes it back as phone.
 */
@Composable
fun PhoneTextField(
    modifier: Modifier = Modifier,
    phone: String,
    onPhoneChanged: (String) -> Unit,
    onCountryClick: () -> Unit,
    selectedCountryCode: CountryCode,
    hint: String = "",
    enabled: Boolean = true,
    isError: Boolean = false,
    errorMessage: String = "",
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // Remembered so the same source survives recomposition. Because it is handed to the TextField,
    // the field's focus events reach collectIsFocusedAsState, which drives the focus-based colors
    // below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    AppColor { colors ->
        val borderColor = when {
            // Branch order sets priority: disabled beats error, and error beats focus. For
            // example, a disabled field with isError true still gets the primaryShadow6 border.
            !enabled -> colors.primaryShadow6
            isError -> colors.error
            isFocused -> colors.primaryShadow1
            else -> colors.primaryShadow3
        }
        // Has no disabled branch, because disabled text is colored separately through
        // disabledTextColor below.
        val textColor = when {
            isError -> colors.error
            isFocused -> colors.primaryShadow1
            else -> colors.primaryShadow3
        }
        val backgroundColor = when {
            // An error tints the background with the error color at 10% opacity instead of the
            // plain background.
            isError -> colors.error.copy(alpha = .1f)
            else -> colors.background
        }
        // Every indicator color is transparent, which hides the Material underline in all states.
        // The border drawn by textFieldModifier is then the only outline.
        val textFieldColors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            disabledTextColor = colors.primaryShadow6,
            backgroundColor = backgroundColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            disabledLeadingIconColor = colors.primaryShadow6,
            errorLeadingIconColor = colors.error,
            disabledTrailingIconColor = colors.primaryShadow6,
            errorTrailingIconColor = colors.error,
            focusedLabelColor = colors.primaryShadow1,
            unfocusedLabelColor = colors.primaryShadow3,
            disabledLabelColor = colors.primaryShadow6,
            errorLabelColor = colors.error,
            placeholderColor = if (isFocused) colors.primaryShadow1 else colors.primaryShadow3,
            disabledPlaceholderColor = colors.primaryShadow6,
        )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Clip and border use the same rounded shape, so the tinted background is cut to
            // exactly the outline the border draws.
            val textFieldModifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(DefaultCornerRadius))
                .border(
                    width = BorderWidth,
                    color = borderColor,
                    shape = RoundedCornerShape(DefaultCornerRadius)
                )
            // Opens the phone keypad. The caller's imeAction pairs with the keyboardActions passed
            // to the field, so the caller decides what the action key does.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = imeAction
            )

            TextField(
                modifier = textFieldModifier,
                enabled = enabled,
                value = phone,
                onValueChange = onPhoneChanged,
                placeholder = { Text(text = hint, style = Type.semiBold.button, maxLines = 1) },
                leadingIcon = { CountrySelector(selectedCountryCode, onCountryClick) },
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                maxLines = 1,
                interactionSource = interactionSource,
                colors = textFieldColors
            )

            // Both conditions are needed: an error with an empty message only recolors the field
            // and adds no row.
            if (isError && errorMessage.isNotEmpty()) {
                val columnModifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp)
                    .padding(start = 16.dp, end = 4.dp)
                Row(
                    modifier = columnModifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    BaseIcon(iconId = R.drawable.ic_danger)
                    // maxLines = 1 keeps a long message from growing the row beyond a single line.
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = errorMessage,
                        color = colors.error,
                        maxLines = 1,
                        style = Type.regular.caption
                    )
                }
            }
        }
    }
}

/**
 * Accepts a nullable country. With null, the flag model and the calling code both fall back to
 * empty strings. The click uses indication = null, so taps show no ripple.
 */
@Composable
internal fun CountrySelector(
    selectedCountryCode: CountryCode?,
    onCountryClick: () -> Unit,
) {
    AppColor { colors ->
        val interactionSource = remember { MutableInteractionSource() }
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onCountryClick
                )
        ) {
            val imageModifier = Modifier
                .padding(horizontal = 8.dp)
                .requiredSize(width = 26.dp, height = 17.5.dp)
                .clip(shape = RoundedCornerShape(2.dp))
                .border(0.5.dp, colors.primaryShadow1, RoundedCornerShape(2.dp))
            // When there is no selected country, the fallback value is passed to Glide as the
            // image model.
            GlideImage(
                imageModel = selectedCountryCode?.flag ?: "",
                modifier = imageModifier
            )
            // Setting rotationX to 180 degrees flips the expand icon vertically.
            BaseIcon(
                modifier = Modifier
                    .graphicsLayer { rotationX = 180f }
                    .padding(start = 4.dp),
                iconId = R.drawable.ic_expand_phone
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = selectedCountryCode?.callingCode ?: "",
                color = colors.primaryShadow1,
                style = Type.medium.body2
            )
        }
    }
}

/**
 * Shared by the clip and the border in PhoneTextField so the two shapes always match.
 */
private val DefaultCornerRadius: Dp = 10.dp
private val BorderWidth: Dp = 1.dp
