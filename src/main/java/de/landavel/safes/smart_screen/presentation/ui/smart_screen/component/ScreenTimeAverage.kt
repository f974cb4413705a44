/*
 * Renders a rounded card that shows a screen-time average with a weekly bar chart beneath it. The
 * caller supplies the chart data, the average text and a loading flag, and the composable only
 * lays them out. While loading, a pulse indicator takes the place of the average text, but the
 * chart is still drawn from whatever report is passed.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ehsanmsz.mszprogressindicator.progressindicator.BallPulseProgressIndicator

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseBarChartDataType
import de.landavel.safes.base.presentation.ui.component.BaseTimeBarChart
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

/**
 * Each report pair is handed unchanged to the bar chart, and average is displayed verbatim, so any
 * formatting must happen before the call.
 */
@Composable
fun ScreenTimeAverage(
    report: List<Pair<String, Float>>,
    average: String,
    isLoading: Boolean,
) {
    // The outer 16dp horizontal padding comes before the clip and background, so it acts as a
    // margin outside the card, while the trailing 12dp padding insets the content inside it.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colors.background)
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.screen_time_average),
                modifier = Modifier.align(Alignment.Start),
                color = colors.onBackground,
                textAlign = TextAlign.Start,
                style = Type.bold.body2
            )

            // The fixed 48dp height keeps this row the same size whether it holds the indicator or
            // the text, so the chart below does not jump when loading finishes.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                if (isLoading){
                    BallPulseProgressIndicator(
                        color = colors.primaryShadow2
                    )
                }else{
                    Text(
                        text = average,
                        color = colors.onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.medium.h3
                    )
                }
            }
            // A new state list is built from report on every recomposition, and the chart is told
            // to treat the entries as a week.
            BaseTimeBarChart(
                data = report.toMutableStateList(),
                type = BaseBarChartDataType.Week
            )
            // An empty Text with 4dp top padding only adds vertical space below the chart.
            Text(
                text = "",
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}
