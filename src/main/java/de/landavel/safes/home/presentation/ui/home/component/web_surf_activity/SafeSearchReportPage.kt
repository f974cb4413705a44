/*
 * Renders a safe search report as one vertical column whose content switches on the loading flag.
 * While loading it shows a pulsing indicator and LoadingPage; otherwise it shows the total search
 * count text and a doughnut chart of the two proportions. Below either state, a centered row shows
 * the safe and blocked counts, and SafeSearchReport receives the click callback. All colors come
 * from the appColors that AppColor passes in.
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
 * The caller supplies both proportions and both counts, and a count of -1 is treated as having no
 * value: the total text then shows the no_date string and the info items show "-".
 */
@Composable
fun SafeSearchReportPage(
    blockedSafeSearchProportion: Float,
    nonBlockedSafeSearchProportion: Float,
    totalSearchCount: Int,
    blockedSearchCount: Int,
    safeSearchReportLoading: Boolean,
    onSafeSearchReportClicked: () -> Unit
) {
    /**
     * Safe search report graph
     */
    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The info row and SafeSearchReport sit outside this branch, so they stay visible
            // while loading.
            if (safeSearchReportLoading) {
                BallPulseProgressIndicator(color = appColors.primaryShadow2)
                LoadingPage()
            } else {
                // Only -1 selects no_date, and any other total, including 0, is formatted into
                // serach_count, so 12 fills that string with 12.
                Text(
                    text = if (totalSearchCount == -1) stringResource(id = R.string.no_date)
                    else stringResource(id = R.string.serach_count, totalSearchCount),
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = appColors.primaryShadow1,
                    textAlign = TextAlign.Start,
                    style = Type.bold.h5
                )
                // Values and colors are matched by index, so the non-blocked proportion is drawn
                // in primary and the blocked one in secondary. That is the same secondary color
                // the blocked info item below uses.
                BaseDoughnutChart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .requiredSize(200.dp)
                        .padding(10.dp),
                    values = listOf(
                        nonBlockedSafeSearchProportion,
                        blockedSafeSearchProportion
                    ),
                    colors = listOf(
                        appColors.primary,
                        appColors.secondary
                    ),
                    thickness = 45.dp
                )
            }

            /* Safe Search infos */
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The safe count is total minus blocked, and "-" is shown when the total or that
                // difference is -1. For example, 10 and 3 give "7", -1 and 0 give "-", and -1 and
                // -1 give "-".
                SearchInfoItem(
                    indicatorColor = appColors.primaryShadow2,
                    titleId = R.string.safe_searches,
                    count = totalSearchCount
                        .minus(blockedSearchCount)
                        .let { count ->
                            if (totalSearchCount == -1 || count == -1) "-" else count.toString()
                        })
                Spacer(modifier = Modifier.width(24.dp))
                // Unlike the safe item, this checks only the blocked count, so 3 shows "3" and -1
                // shows "-".
                SearchInfoItem(
                    indicatorColor = appColors.secondary,
                    titleId = R.string.blocked_searches,
                    count = if (blockedSearchCount == -1) "-" else blockedSearchCount.toString()
                )
            }

            // Placed last in the column, below the info row, and given the click callback
            // unchanged.
            SafeSearchReport(onSafeSearchReportClicked)
        }
    }
}
