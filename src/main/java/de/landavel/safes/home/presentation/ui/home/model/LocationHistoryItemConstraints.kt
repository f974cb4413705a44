/*
 * Lays out one row of a location history timeline inside a ConstraintLayout scope that the caller
 * already owns. The row has a numbered marker at the top start, a vertical line below it, the time
 * and date beside it, and the address under the time. When the class is invoked as a composable,
 * it creates four references and attaches each child to a constraint block from the private
 * top-level functions. Those blocks point at each other's references, so all of them must come
 * from the same createRefs call.
 */
package de.landavel.safes.home.presentation.ui.home.model

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.presentation.ui.location.location_history.component.ChildLocationNumber

/**
 * Holds one row's data and the scope it is drawn into, so it can only be invoked from inside that
 * ConstraintLayout's content.
 */
internal class LocationHistoryItemConstraints(
    private val scope: ConstraintLayoutScope,
    private val locationNumber: Int,
    private val location: ChildLocation,
    private val isLast: Boolean,
    private val appColors: Colors,
) {
    @Composable
    operator fun invoke() {
        scope.apply {
            // The local reference named locationNumber hides the Int property of the same name,
            // which is why the marker's number is read through the qualified this.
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

            // The canvas has no size of its own: matching the marker's start and end sets its
            // width, and fillToConstraints stretches its height from the marker's bottom to the
            // row's bottom.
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

            // The 20.dp bottom padding adds to the row's height, and the canvas reaches the
            // parent's bottom, so the line also runs through that gap.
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
        }
    }
}

/**
 * Pins the marker to the parent's top start corner; every other element is placed relative to it.
 */
private val locationNumberConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

/**
 * The timeline line runs from below the number down to the bottom of the item.
 */
private fun canvasConstraint(locationNumber: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(locationNumber.bottom)
    bottom.linkTo(parent.bottom)
    start.linkTo(locationNumber.start)
    end.linkTo(locationNumber.end)
    height = Dimension.fillToConstraints
}

/**
 * The time starts right at the marker's end with no margin, while the address adds 8.dp, so the
 * two texts are not indented equally.
 */
private fun timeConstraint(locationNumber: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(locationNumber.top)
    start.linkTo(locationNumber.end)
}

/**
 * fillToConstraints limits the address width to the space between the marker's end plus 8.dp and
 * the parent's end, so long addresses wrap inside that space.
 */
private fun addressConstraint(
    locationNumber: ConstrainedLayoutReference,
    time: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(time.bottom)
    start.linkTo(locationNumber.end, 8.dp)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}

/**
 * The last item draws no line below its number.
 */
private fun canvasDraw(isLast: Boolean, appColors: Colors): DrawScope.() -> Unit = {
    if (!isLast) {
        // The line is centred horizontally and spans the full height, so a canvas 40px wide and
        // 100px tall draws from (20, 0) to (20, 100). toPx converts the 1.dp stroke for the
        // current density.
        drawLine(
            color = appColors.primaryShadow6,
            start = Offset(size.width / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = 1.dp.toPx()
        )
    }
}
