/*
 * Builds the top of a chat-creation list from two permission flags: a group-creation button, an
 * "or" separator, and a contact-list heading with an underline. Each part is shown only when its
 * flag allows it. All colours come from the palette that AppColor passes in. The only action is
 * the button, which forwards taps to onCreateGroupClick.
 */
package de.landavel.safes.chat.presentation.ui.new_message.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R

/**
 * If both flags are false, this emits an empty full-width Column and takes no space beyond that.
 */
@Composable
fun SelectGroupOrContact(onCreateGroupClick: () -> Unit, canStartGroupChat: Boolean, canStartPvChat: Boolean) {
    // The colors lambda parameter is the only source of colour values in this composable.
    AppColor { colors ->
        Column(modifier = Modifier.fillMaxWidth()) {

            // The 18dp padding is applied before fillMaxWidth, so the button fills the width left
            // after that inset.
            if (canStartGroupChat) {
                BaseButton(
                    modifier = Modifier.padding(18.dp).fillMaxWidth(),
                    textId = R.string.create_a_group,
                    type = BaseButtonType.Primary,
                    onClick = onCreateGroupClick
                )
            }

            // "or" separator shown only when both options are available
            if (canStartGroupChat && canStartPvChat) {
                // Both Dividers take weight(1f), so they split the width left over by the text
                // equally and keep "or" centred.
                Row(modifier = Modifier.padding(horizontal = 18.dp), verticalAlignment = Alignment.CenterVertically) {
                    Divider(
                        modifier = Modifier.weight(1f),
                        color = colors.primaryShadow5
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.or),
                        color = colors.primaryShadow5,
                        style = Type.semiBold.body2,
                        textAlign = TextAlign.Center
                    )
                    Divider(
                        modifier = Modifier.weight(1f),
                        color = colors.primaryShadow5
                    )
                }
            }
            // The heading keeps its own 16dp padding on every side. The underline below adds no
            // top padding, so it sits right under that spacing.
            if (canStartPvChat) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(R.string.select_contact_title),
                    color = colors.primaryShadow2,
                    style = Type.semiBold.body2,
                    textAlign = TextAlign.Start
                )

                // Padding comes before fillMaxWidth, so the line stays inset 16dp from each edge.
                Divider(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(),
                    color = colors.primaryShadow6
                )
            }
        }

    }
}
