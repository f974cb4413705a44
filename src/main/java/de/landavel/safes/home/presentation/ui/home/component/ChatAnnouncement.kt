/*
 * Draws a dismissible announcement card for a chat feature, shaped like a speech bubble: a rounded
 * card with a small triangle pointing up from its top end. AppColor hands a palette to its
 * content, and both the triangle and the card are filled with appColors.background, so they read
 * as one shape. The header row holds a title, a "new" badge, a premium label in gradient text and
 * a close icon. A description text sits below the header. The component keeps no state; tapping
 * the icon only calls onClose, so the caller decides when to remove the card.
 */
package de.landavel.safes.home.presentation.ui.home.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.color.SafesColors
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R

/**
 * onClose runs on each tap of the close icon and nothing here hides the card, so the caller must
 * drop it from composition.
 */
@Composable
fun ChatAnnouncement(onClose: () -> Unit) {
    // The triangle canvas and the card column are stacked inside the same box: the canvas is
    // aligned TopEnd and the column TopCenter.
    AppColor { appColors ->
        BoxWithConstraints(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 50.dp)
                .fillMaxWidth()

        ) {
            // Small triangle pointing up from the top end of the bubble
            Canvas(
                modifier = Modifier
                    .size(14.dp)
                    .aspectRatio(1f)
                    .align(Alignment.TopEnd)
                    .offset(x = (-8).dp),
                onDraw = {
                    val diameter = size

                    drawContext.canvas.drawOutline(
                        outline = Outline.Generic(
                            path = Path().apply {
                                // The rect covers the whole canvas; at 14dp and a density of 2
                                // this is 28 by 28 px.
                                val rect = Rect(offset = Offset.Zero, size = diameter)

                                // The apex sits at the top centre, and adding 0 leaves y
                                // unchanged. Traced at 28 px, the path runs from (14,0) to (28,28)
                                // to (0,28).
                                moveTo(rect.topCenter.x, rect.topCenter.y + 0)
                                lineTo(rect.bottomRight.x, rect.bottomRight.y)
                                lineTo(rect.bottomLeft.x, rect.bottomLeft.y)

                                // close() draws the last edge from the bottom left back to the
                                // apex, so the outline is a filled triangle and not an open
                                // stroke.
                                close()
                            }
                        ),
                        paint = Paint().apply {
                            color = appColors.background
                            // The 4px corner path effect softens the three sharp points of the
                            // triangle.
                            pathEffect = PathEffect.cornerPathEffect(radius = 4.0f)
                        }
                    )
                }
            )
            // Modifier order matters here. The offset moves the card down 8dp, and the background
            // is drawn after the 4dp padding, so the visible card starts 12dp below the box top.
            // The 14dp triangle therefore overlaps the card by 2dp, which hides the seam between
            // them.
            Column(
                modifier = Modifier
                    .offset(y = 8.dp)
                    .fillMaxWidth()
                    .padding(4.dp)
                    .wrapContentSize()
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(
                        color = appColors.background,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .align(alignment = Alignment.TopCenter)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 22dp start padding matches the description text below, so both lines start
                // at the same x.
                Row(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives this inner row all the width left over after the close
                    // icon, so the icon stays at the end however long the title is.
                    Row(
                        modifier = Modifier
                            .weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.chat_announcement_title),
                            color = appColors.onBackground,
                            textAlign = TextAlign.Start,
                            style = Type.bold.h6
                        )
                        // The outer 10dp padding spaces the badge from its neighbours outside the
                        // pill. The background comes next, and the inner 4dp by 2dp padding lies
                        // inside the coloured pill around the text. Using the background colour
                        // for the text inverts it against the warning fill.
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .background(
                                    color = appColors.warning,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp)
                                .wrapContentSize(),
                            text = stringResource(id = R.string.new_keyword),
                            color = appColors.background,
                            textAlign = TextAlign.Center,
                            style = Type.bold.caption
                        )
                        // Color.Unspecified is passed so that the gradient brush in the style
                        // paints the label. The 32dp end padding keeps a gap before the close
                        // icon.
                        Text(
                            text = stringResource(R.string.premium),
                            modifier = Modifier
                                .padding(end = 32.dp),
                            color = Color.Unspecified,
                            style = Type.bold.caption
                                .copy(
                                    brush = Brush.horizontalGradient(
                                        SafesColors.gradientBrushColors
                                    )
                                )
                        )
                    }
                    // Clickable is applied after size, so the tap target is just the 16dp icon.
                    // The unbounded ripple can spread beyond it. The -14dp offset cancels the 12dp
                    // top padding and 2dp more, which lifts the icon 2dp above the row's top.
                    BaseIcon(
                        modifier = Modifier
                            .padding(top = 12.dp, end = 18.dp)
                            .offset(y = (-14).dp)
                            .size(16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onClose
                            ),
                        iconId = R.drawable.chat_announcement_close
                    )
                }
                // The description uses primary at 60% alpha. Its 16dp bottom padding forms the
                // card's lower margin.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            start = 22.dp,
                            bottom = 16.dp
                        ),
                    text = stringResource(id = R.string.chat_announcement_desc),
                    color = appColors.primary.copy(alpha = 0.6f),
                    textAlign = TextAlign.Start,
                    style = Type.medium.caption
                )
            }
        }
    }
}
