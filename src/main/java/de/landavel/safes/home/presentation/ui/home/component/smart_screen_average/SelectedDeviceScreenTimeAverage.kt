/*
 * Shows a screen-time summary card: a title, then either a loading placeholder or the average text
 * with a weekly bar chart, and finally a report entry below. The getReportLoading flag alone picks
 * between the two middle branches, while the title and report entry appear in both cases.
 */
package de.landavel.safes.home.presentation.ui.home.component.smart_screen_average

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseBarChartDataType
import de.landavel.safes.base.presentation.ui.component.BaseTimeBarChart
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.presentation.ui.home.component.web_surf_activity.LoadingPage

/**
 * Each pair in smartScreenReport becomes one bar in the weekly chart, and average is displayed
 * exactly as passed in.
 */
@Composable
fun SelectedDeviceScreenTimeAverage(
    smartScreenReport: List<Pair<String, Float>>,
    average: String,
    onScreenTimeReportClicked: () -> Unit,
    onAppUsageReportClicked: () -> Unit,
    getReportLoading: Boolean
) {
    // AppColor hands its theme colors to this lambda; onBackground and primary are taken from it
    // below.
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            ScreenTimeTitle()

            // While loading, a 120dp loading page takes the place of both the average text and the
            // chart.
            if (getReportLoading) {
                LoadingPage(120.dp)
            } else {

                Text(
                    modifier = Modifier.padding(horizontal = 36.dp, vertical = 16.dp),
                    text = average,
                    color = colors.onBackground,
                    style = Type.bold.h5,
                    textAlign = TextAlign.Center
                )

                // The chart gets a fresh SnapshotStateList filled from smartScreenReport on each
                // recomposition, so a report of seven pairs yields a seven-item list.
                BaseTimeBarChart(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 12.dp
                        ),
                    SnapshotStateList<Pair<String, Float>>().apply { addAll(smartScreenReport) },
                    type = BaseBarChartDataType.Week,
                    barColor = colors.primary
                )
            }

            // Keeps a fixed 32dp gap between the chart area and the report entry in either branch.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .padding(horizontal = 36.dp)
            )

            // Only the screen-time callback is handed to the report entry.
            ScreenTimeReport(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                onScreenTimeReportClicked
            )
        }
    }
}
