package de.landavel.safes.home.presentation.ui.home.model

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.presentation.ui.location.location_history.component.ChildLocationNumber

internal class LocationHistoryItemConstraints(
    private val scope: ConstraintLayoutScope,
    private val locationNumber: Int,
    private val location: ChildLocation,
    private val isLast: Boolean,
    private val appColors: Colors,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the bits kept by mask 0b1011 equal exactly 0b0010 while the
        // composer is skipping. For example, changed = 0b0010 gives 0b0010 xor 0b0010 = 0, so it
        // can skip, while changed = 0b0011 gives 0b0001 and always runs.
        if ((changed and 0b1011 xor 0b0010 != 0) || !composer.skipping) {
            // Read before reset so the check after the children can tell whether this pass changed
            // the helpers.
            val helpersHashCode = scope.helpersHashCode
            // Clears the scope before createRefs so each pass starts from a fresh set of
            // references.
            scope.reset()
            scope.apply {
                // This locationNumber is a constraint reference and shadows the constructor's Int.
                val (locationNumber, time, address, canvas) = createRefs()

                ChildLocationNumber(
                    modifier = Modifier
                        .constrainAs(
                            ref = locationNumber,
                            constrainBlock = locationNumberConstraint,
                        )
                        .padding(horizontal = 8.dp),
                    number = this@LocationHistoryItemConstraints.locationNumber,
                )

                Canvas(
                    modifier = Modifier.constrainAs(
                        ref = canvas,
                        constrainBlock = canvasConstraint(
                            locationNumber = locationNumber,
                        ),
                    ),
                    onDraw = canvasDraw(isLast, appColors),
                )

                Text(
                    text = "${location.time} - ${location.date}",
                    color = appColors.primaryShadow1,
                    style = Type.bold.caption,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .constrainAs(
                            ref = time,
                            constrainBlock = timeConstraint(
                                locationNumber = locationNumber,
                            ),
                        )
                        .padding(top = 4.dp),
                )

                Text(
                    text = location.address,
                    color = appColors.primaryShadow4,
                    style = Type.medium.body2,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(top = 8.dp, end = 24.dp, bottom = 20.dp)
                        .constrainAs(
                            ref = address,
                            constrainBlock = addressConstraint(
                                locationNumber = locationNumber,
                                time = time,
                            )
                        ),
                )

                // Helpers added or changed during this pass require a new layout
                if (scope.helpersHashCode != helpersHashCode) {
                    onHelpersChanged()
                }
            }
        } else {
            // Leaves the content from the last pass in place instead of recomposing it.
            composer.skipToGroupEnd()
        }
    }
}
