/*
 * Renders a Material 3 snackbar that shows a message with a dismiss button on its right.
 * BaseSnackbar places the message, a thin vertical divider and the button in a ConstraintLayout
 * inside a Surface, and the private helpers style the text and the flat button. The caller's
 * onDismiss runs only when the button is clicked; nothing here hides the snackbar by itself.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.base.presentation.ui.component.util.BaseSnackbarData

/**
 * Inner padding applied on all sides of the constraint layout.
 */
private val ContentPadding = 8.dp

@Composable
fun BaseSnackbar(
    data: BaseSnackbarData,
    onDismiss: () -> Unit,
) {
    Snackbar {
        Surface {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ContentPadding)
            ) {
                // The chain is anchored from the right: the button is pinned to the parent end,
                // the divider to the button's start and the text to the divider's start, giving
                // the order text, divider, button.
                val (textRef, dividerRef, buttonRef) = createRefs()
                Box(
                    modifier = Modifier
                        .constrainAs(textRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            // With no explicit width, the text box wraps its content and a short
                            // message is centered between the parent start and the divider.
                            end.linkTo(dividerRef.start)
                        }
                ) {
                    // An explicit message wins; messageId is used only when message is null, so it
                    // must then resolve to a string resource.
                    BaseSnackbarText(data.message ?: stringResource(data.messageId))
                }

                VerticalDivider(
                    Modifier.constrainAs(dividerRef) {
                        top.linkTo(parent.top)
                        // The divider sits 6 dp left of the button at a fixed 20 dp height,
                        // aligned to the top rather than centered vertically.
                        end.linkTo(buttonRef.start, margin = 6.dp)
                        height = Dimension.value(20.dp)
                    },
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                )

                Box(
                    modifier = Modifier
                        .constrainAs(buttonRef) {
                            end.linkTo(parent.end)
                        }
                ) {
                    BaseSnackbarButton(
                        modifier = Modifier,
                        onDismiss = onDismiss,
                    )
                }
            }
        }
    }
}

@Composable
private fun BaseSnackbarText(message:String) {
    Text(
        modifier = Modifier
            .padding(start = 8.dp),
        text = message,
        style = MaterialTheme.typography.labelLarge,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        color = MaterialTheme.colorScheme.onSurface,
    )
}

@Composable
private fun BaseSnackbarButton(
    modifier: Modifier,
    onDismiss: () -> Unit,
) {
    // A transparent container, zero elevation in every state and a rectangular shape make this
    // button look like plain text.
    ElevatedButton(
        modifier = modifier
            .padding(6.dp),
        onClick = onDismiss,
        shape = RectangleShape,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
            disabledElevation = 0.dp,
        ),
    ) {
        // The label is a hardcoded "X" rather than a string resource.
        Text(text = "X")
    }
}
