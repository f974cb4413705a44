/*
 * Renders the latest-apps-activity card: a title, then either the YouTube report area for users
 * with access or a tappable upgrade image for those without. With access, the report area picks
 * one state in a fixed order: loading, then error with retry, then an empty message, then the list
 * of report items separated by dividers. A button to open the full monitoring report follows. The
 * caller owns every flag and callback; this composable only reads them and forwards clicks.
 */
package de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import de.landavel.safes.amt.domain.model.YoutubeComment
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.amt.domain.model.YoutubeSearch
import de.landavel.safes.amt.domain.model.YoutubeWatch
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R
import de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity.amt_report.YoutubeCommentItem
import de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity.amt_report.YoutubeSearchItem
import de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity.amt_report.YoutubeWatchItem
import de.landavel.safes.home.presentation.ui.home.component.web_surf_activity.LoadingPage

@Composable
fun SelectedDeviceLatestAppsActivity(
    hasAmtAccess: Boolean,
    youtubeReports: List<YoutubeReport>?,
    getYoutubeReportError : Boolean,
    retryGettingYoutubeReport : () -> Unit,
    onAppMonitoringReportClicked: () -> Unit,
    getYoutubeReportLoading: Boolean,
    onUpgradeToPremiumClicked : () -> Unit,
) {
    // Read here, outside the AppColor lambda, because the upgrade branch needs it inside remember
    // to open the bundled asset.
    val context = LocalContext.current

    AppColor { colors ->

        /* Latest Apps Activity */
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LatestAppsActivityTitle()

            if (hasAmtAccess == true) {
                // When the list is null, nothing is drawn between the title and the report button,
                // whatever the loading or error flags say.
                if (youtubeReports != null) {
                    // Loading is checked before error, and error before emptiness, so a stale list
                    // never shows while a request is running or has failed.
                    if (getYoutubeReportLoading) {
                        LoadingPage(size = 400.dp)
                    } else {
                        if (getYoutubeReportError) {
                            RetryPage(retry = retryGettingYoutubeReport)
                        } else {
                            if (youtubeReports.isEmpty()) {
                                Text(
                                    text = stringResource(id = R.string.no_date),
                                    modifier = Modifier
                                        .padding(vertical = 16.dp)
                                        .align(Alignment.CenterHorizontally),
                                    color = colors.onBackground,
                                    style = Type.bold.h5
                                )
                            } else {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The when is used as a statement, so a report that is none of
                                    // these three types draws no item but still gets a divider
                                    // after it.
                                    youtubeReports.forEachIndexed { index, report ->


                                        when (report) {
                                            is YoutubeComment -> YoutubeCommentItem(report)
                                            is YoutubeWatch -> YoutubeWatchItem(report)
                                            is YoutubeSearch -> YoutubeSearchItem(report)
                                        }

                                        // Dividers go only between items: with 3 reports, indices
                                        // 0 and 1 get one each and index 2 gets none, giving 2
                                        // dividers.
                                        if (index != youtubeReports.size - 1)
                                            Divider(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(vertical = 16.dp),
                                                color = colors.primaryShadow6,
                                                thickness = 1.dp
                                            )
                                    }

                                }
                            }
                        }

                    }
                }
                // Shown in every access state, including loading, error and a null list, since it
                // sits outside the nested checks.
                ViewAppMonitoringReport(onAppMonitoringReportClicked)
            } else {

                // Without keys, remember decodes the asset once and keeps the bitmap across
                // recompositions; use closes the asset stream even if decoding throws.
                val fullImage = remember {
                    context.assets.open("amt_freemium.png").use {
                        val imageBitmap =
                            Drawable.createFromStream(it, null)?.toBitmap(311, 380)?.asImageBitmap()
                        imageBitmap
                    }
                }
              // If decoding gave null, the non-access branch draws nothing below the title.
              fullImage?.let {
                  Box(modifier = Modifier.fillMaxWidth().height(400.dp)) {
                      // Crop scales the 311 by 380 bitmap to cover the full-width 400dp box,
                      // trimming whichever dimension overflows. A null indication removes the
                      // ripple, so a tap just calls onUpgradeToPremiumClicked.
                      Image(
                          bitmap = it,
                          contentDescription = null,
                          modifier = Modifier
                              .matchParentSize()
                              .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onUpgradeToPremiumClicked
                                ),
                          contentScale = ContentScale.Crop
                      )
                  }
              }
            }
        }
    }
}
