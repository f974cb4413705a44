/*
 * Renders a sheet that points the user to the kids' app: a handle, a header with a back button and
 * title, a short description, a bordered box with a download link and a share icon, and a help
 * link at the bottom. SafesKidDownloadSheet only wraps SafesKidDownloadContent in BaseWrapScaffold
 * and passes its onDismiss callback in as the back action. Because of that, closing the sheet is
 * left to the caller. Colors come from the palette that AppColor hands to its lambda. Links are
 * opened through LocalUriHandler or passed to ShareUtil, and the only remembered state is the
 * interaction sources of the clickable elements.
 */
package de.landavel.safes.child.presentation.ui.safes_kid_download

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.base.util.ShareUtil
import de.landavel.safes.child.R

/**
 * MIME type passed to ShareUtil.share, so the download address is handed over as plain text.
 */
private const val textMime = "text/plain"

@Composable
fun SafesKidDownloadSheet(
    onDismiss: () -> Unit,
) {
    BaseWrapScaffold {
        SafesKidDownloadContent(
            onBack = onDismiss,
        )
    }
}

@Composable
private fun SafesKidDownloadContent(
    onBack: () -> Unit,
) {
    // The handler is read here in composable scope because CompositionLocals cannot be read inside
    // the onClick lambdas below, which capture this value instead.
    val uriHandler = LocalUriHandler.current
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SheetHandle()
            Row(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back button calls onBack directly, which is the onDismiss given to
                // SafesKidDownloadSheet, so nothing closes unless the caller reacts.
                IconButton(
                    onClick = onBack,
                ) {
                    BaseIcon(
                        iconId = R.drawable.ic_arrow_back,
                    )
                }
                // weight(1f) gives the title the width left after the icon button, so a long
                // translated title wraps instead of overflowing the row.
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    text = stringResource(R.string.download_safes_for_kids),
                    color = colors.onBackground,
                    style = Type.bold.h6,
                )
            }
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.download_safes_for_kids_desc),
                color = colors.primaryShadow2,
                style = Type.regular.body2,
            )
            // Padding is applied both before and after the border: the outer 24dp insets the box
            // from the sheet edges, and the inner 16dp spaces the link and icon from the rounded
            // outline.
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .border(1.dp, colors.primaryShadow7, RoundedCornerShape(12.dp))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The context is read during composition for the same reason as the uri handler,
                // since the share click lambda cannot read LocalContext itself.
                val context = LocalContext.current
                // The shown text is the address without its scheme, while the click opens the full
                // https address, so both strings must be changed together. indication = null
                // removes the ripple. Each remembered MutableInteractionSource survives
                // recomposition, and the 40dp end padding keeps the text clear of the share icon.
                Text(
                    modifier = Modifier
                        .padding(end = 40.dp)
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                uriHandler.openUri("https://download.example/k")
                            }
                        ),
                    text = "download.example/k",
                    color = colors.info,
                    style = Type.regular.body2,
                )
                // Tapping this icon passes the same address as the text to ShareUtil along with
                // the plain-text MIME type, instead of opening it.
                BaseIcon(
                    iconId = R.drawable.ic_download_link,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            ShareUtil.share(
                                context,
                                textMime,
                                "https://download.example/k",
                            )
                        },
                    )
                )
            }
            // wrapContentSize makes this row only as wide as its icon and text, so the Column's
            // horizontal centering centers it; the 44dp bottom padding ends the sheet.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 8.dp, bottom = 44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BaseIcon(
                    iconId = R.drawable.ic_download_youtube,
                )
                // Only this text is clickable, not the icon beside it; a tap opens the help
                // address through the same uri handler.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                uriHandler.openUri("https://video.example/help")
                            }
                        ),
                    text = stringResource(R.string.need_more_help),
                    color = colors.info,
                    style = Type.regular.body2,
                )
            }
        }
    }
}
