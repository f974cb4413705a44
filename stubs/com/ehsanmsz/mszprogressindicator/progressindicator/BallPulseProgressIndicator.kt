// Stand-in for MszProgressIndicator's BallPulseProgressIndicator (com.ehsanmsz:msz-progress-indicator):
// a row of dots that pulse one after another.
package com.ehsanmsz.mszprogressindicator.progressindicator

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.StartOffset
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private const val AnimationDuration = 750
private const val AnimationDelay = 120
private val BallDiameter = 12.dp

@Composable
fun BallPulseProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.White
) {
    val transition = rememberInfiniteTransition(label = "BallPulse")
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(BallDiameter / 4)) {
        repeat(3) { index ->
            val scale by transition.animateFloat(
                initialValue = 1f,
                targetValue = 0.3f,
                animationSpec = infiniteRepeatable(
                    animation = tween(AnimationDuration / 2),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(index * AnimationDelay)
                ),
                label = "Ball$index"
            )
            Canvas(modifier = Modifier.size(BallDiameter)) {
                drawCircle(color = color, radius = size.minDimension / 2 * scale)
            }
        }
    }
}
