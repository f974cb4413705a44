/*
 * Renders a chat input bar: a rounded text field plus, at its right, a send icon or a progress
 * spinner. The caller owns both the message text and the loading flag. Edits go back through
 * onMessageChange, but only while not loading. Sending starts either from the keyboard's Done
 * action or from tapping the icon, and both call onSendMessageClick. The send area shows only when
 * the text has a non-whitespace character, and a spinner replaces the icon while loading.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R

/**
 * A fixed light-grey bar background, parsed once from an ARGB hex string; the leading FF makes it
 * fully opaque.
 */
private val SendMessageBackgroundColor = Color(android.graphics.Color.parseColor("#FFF6F6F6"))

/**
 * The field displays only the message argument, so the caller must store each value from
 * onMessageChange and pass it back, or typed characters never appear.
 */
@Composable
fun SendMessage(
    modifier: Modifier,
    message: String,
    onMessageChange: (String) -> Unit,
    onSendMessageClick: () -> Unit,
    loading: Boolean
) {
    AppColor { colors ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(84.dp)
                .background(SendMessageBackgroundColor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the field all the row width left after the 44dp send box; when no
            // box is shown, the field spans the row minus its 16dp side padding.
            TextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                value = message,
                onValueChange = {
                    // Input is frozen while a message is being sent
                    if (!loading) {
                        // The field is controlled by message, so skipping this call keeps the
                        // displayed text unchanged while loading.
                        onMessageChange(it)
                    }
                },
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.type_here),
                        color = colors.primary10,
                        style = Type.semiBold.body2
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colors.onBackground,
                    backgroundColor = colors.background,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    errorTrailingIconColor = colors.error,
                    errorLabelColor = colors.error,
                    placeholderColor = colors.primary10,
                ),
                shape = RoundedCornerShape(50),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if(!loading && message.isNotBlank() && message.isNotEmpty()) {
                            // Done sends under the same rule as the visible icon: not loading and
                            // some non-whitespace text, so "  " or "" does nothing.
                            onSendMessageClick()
                        }
                    }
                )
            )
            // Whitespace-only or empty text removes the send box entirely, e.g. "   " leaves just
            // the text field.
            if (message.isNotBlank() && message.isNotEmpty()) {
                Box(modifier = Modifier.requiredSize(44.dp)) {
                    // While loading, the spinner takes the icon's place, so there is no clickable
                    // target for a second send until loading ends.
                    if(loading) {
                        BaseProgressIndicator(
                            modifier = Modifier
                                .padding(8.dp)
                                .matchParentSize(),
                            color = colors.primary
                        )
                    } else {
                        // indication = null shows no press effect; the remembered interaction
                        // source keeps one instance across recompositions.
                        BaseIcon(
                            iconId = R.drawable.ic_sent_message,
                            modifier = Modifier
                                .matchParentSize()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onSendMessageClick
                                )
                        )
                    }
                }
            }
        }
    }
}
