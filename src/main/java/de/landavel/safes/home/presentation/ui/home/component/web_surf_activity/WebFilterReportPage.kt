/*
 * Draws a web-filter report card entirely from its parameters and keeps no state of its own. While
 * loading, the top shows a pulsing indicator and a loading page. Otherwise it shows a title with
 * the total URL count and a doughnut chart of non-blocked against blocked proportions. The row of
 * safe and blocked counts and the WebFilterReport entry come after either branch, so they render
 * in both states.
 */
package de.landavel.safes.home.presentation.ui.home.component.web_surf_activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ehsanmsz.mszprogressindicator.progressindicator.BallPulseProgressIndicator
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseDoughnutChart
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R

/**
 * The proportions go to the chart unchanged, while the counts may carry -1 as a no-data marker
 * that each display site checks on its own.
 */
@Composable
fun WebFilterReportPage(
    blockedWebProportion: Float,
    nonBlockedWebProportion: Float,
    blockedUrlCount: Int,
    totalUrlCount: Int,
    webReportLoading: Boolean,
    onWebFilterReportClicked: () -> Unit
) {
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the title and chart depend on this flag, and the count row below still renders
            // during loading with whatever counts are passed.
            if (webReportLoading) {
                BallPulseProgressIndicator(color = colors.primaryShadow2)
                LoadingPage()
            } else {
                // A count of -1 means no data is available
                val titleValue =
                    if (totalUrlCount == -1) stringResource(R.string.no_date) else stringResource(
                        R.string.url_count,
                        totalUrlCount
                    )
                // With a total of 120, the title is R.string.url_count formatted with 120; with -1
                // it is the R.string.no_date text.
                Text(
                    modifier = Modifier.padding(vertical = 16.dp),
                    text = titleValue,
                    textAlign = TextAlign.Start,
                    style = Type.bold.h5,
                    color = colors.primaryShadow1,
                )
                // The data and color lists pair by position: non-blocked takes primary and blocked
                // takes secondary, so reordering one list without the other swaps the slice
                // colors. requiredSize fixes the chart at 200dp whatever the parent allows, and
                // the padding after it insets the drawing within that square.
                BaseDoughnutChart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .requiredSize(200.dp)
                        .padding(10.dp),
                    listOf(
                        nonBlockedWebProportion,
                        blockedWebProportion
                    ),
                    listOf(colors.primary, colors.secondary),
                    thickness = 45.dp
                )
            }

            Row(modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Safe count is derived from the other two: a total of 120 with 20 blocked gives
                // 100. When either count is -1, the safe count is -1 as well and shows a dash.
                val safeUrlCount =
                    if (totalUrlCount == -1 || blockedUrlCount == -1) -1 else totalUrlCount - blockedUrlCount
                SearchInfoItem(colors.primaryShadow2,
                    R.string.safe_urls,
                    if (safeUrlCount == -1) "-" else safeUrlCount.toString())

                Spacer(modifier = Modifier.width(24.dp))
                // The blocked count uses colors.secondary, the same color as the blocked slice of
                // the chart.
                SearchInfoItem(colors.secondary,
                    R.string.blocked_urls,
                    if (blockedUrlCount == -1) "-" else blockedUrlCount.toString()
                )
            }
            WebFilterReport(onWebFilterReportClicked)
        }
    }

}
