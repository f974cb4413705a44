/*
 * Builds a composable lambda that draws the content report body: a row of controlled apps, then
 * the page for the selected app. If the list of controlled apps is empty, only NoMediaPage is
 * drawn. Otherwise the selected item's platform is checked, then its install status, and only
 * after both pass does its media type pick a page. For calls, three separate data sources are
 * merged into one loading flag, one error flag and one retry action. The Column animates its size
 * over 500 ms, so switching pages resizes smoothly.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import de.landavel.safes.amt.domain.model.Instagram
import de.landavel.safes.amt.domain.model.InstallStatus
import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.amt.domain.model.TikTok
import de.landavel.safes.amt.domain.model.WhatsApp
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.amt.domain.model.sms.SmsReport
import de.landavel.safes.amt.presentation.ui.content_report.component.EmptyPage
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.component.NoMediaPage
import de.landavel.safes.amt.presentation.ui.content_report.component.call.CallPage
import de.landavel.safes.amt.presentation.ui.content_report.component.sms.SmsPage
import de.landavel.safes.amt.presentation.ui.content_report.component.youtube.YoutubePage
import de.landavel.safes.amt.presentation.ui.content_report.no_data.DataNotAvailableReason
import de.landavel.safes.amt.presentation.ui.content_report.no_data.NoDataAvailable
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.child.domain.model.Platform

/**
 * Content for the [ContentReportScreen]
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod", "ComposableLambdaParameterNaming")
internal fun ContentReportContentBody(
    controlledApps: List<MediaItemData>,
    selectedMedia: MediaItemData?,
    appColors: Colors,
    onMediaItemSelectedChanged: (MediaItemData) -> Unit,
    currentChildName: String,
    blockContactsLoading: Boolean,
    contactsLoading: Boolean,
    callsReport: LazyPagingItems<CallReport>?,
    blockContactsError: Boolean,
    contactsHasError: Boolean,
    blockedContacts: List<BlockedContact>,
    unblockSelectedContact: (BlockedContact) -> Unit,
    navigateToCallLogSheet: (CallReport) -> Unit,
    contacts: List<Contact>,
    retryGetContacts: () -> Unit,
    retryGetBlockedContacts: () -> Unit,
    retryGetCallReport: () -> Unit,
    onContactOptionsClick: (Contact) -> Unit,
    instagramReports: List<Instagram>,
    smsReport: LazyPagingItems<SmsReport>?,
    retryGetSmsReport: () -> Unit,
    onMessageOptionsClick: (SmsReport) -> Unit,
    tikTokReports: List<TikTok>,
    whatsAppReports: List<WhatsApp>,
    youtubeReports: LazyPagingItems<YoutubeReport>?,
    retryGetYoutubeReport: () -> Unit,
): @Composable () -> Unit = {
    Column(
        Modifier
            .fillMaxSize()
            .animateContentSize(animationSpec = tween(500)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list skips both the app row and all handling of the selected item.
        if (controlledApps.isNotEmpty()) {
            // Providing null for the overscroll configuration turns off the overscroll effect
            // inside the controlled apps row.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // ControlledAppsRow returns a composable lambda, so the trailing call is what
                // actually emits the row; without it nothing would be drawn.
                ControlledAppsRow(appColors, controlledApps, onMediaItemSelectedChanged)()
            }
            // With no selected item, the column stops after the row. return@Column leaves only the
            // Column's content lambda, not the outer function.
            val media = selectedMedia ?: return@Column
            // This check runs before the install check, so an iOS item that is also not installed
            // still gets the OsLimitation reason.
            if (media.platform == Platform.Ios) {
                NoDataAvailable(
                    childName = currentChildName,
                    mediaType = media.type,
                    reason = DataNotAvailableReason.OsLimitation,
                    platform = media.platform
                )
            } else if (media.appInstallStatus == InstallStatus.NotInstalled) {
                // This branch is reached only for items on platforms other than iOS.
                NoDataAvailable(
                    childName = currentChildName,
                    mediaType = media.type,
                    reason = DataNotAvailableReason.AppIsNotInstalled,
                    platform = media.platform
                )
            } else {
                // Media types without a branch fall to else and draw nothing below the row.
                when (media.type) {
                    MediaType.Calls -> {
                        // The page counts as loading if any of the three sources is loading. When
                        // callsReport is null, the safe call yields null, which never equals
                        // LoadState.Loading. For example, with both contact lists done and the
                        // paging refresh still Loading, isLoading is true.
                        val isLoading = blockContactsLoading ||
                                contactsLoading ||
                                callsReport?.loadState?.source?.refresh == LoadState.Loading
                        // The error flag is built the same way, and a null callsReport is never an
                        // Error. Both flags can be true at once, and CallPage receives both.
                        val hasError = blockContactsError ||
                                contactsHasError ||
                                callsReport?.loadState?.source?.refresh is LoadState.Error

                        // Retries every request the calls page depends on
                        val callsRetryAction: () -> Unit =
                            remember(retryGetContacts, retryGetBlockedContacts, retryGetCallReport) {
                                {
                                    // The three retries run in this order every time, whichever
                                    // source failed. remember keys on the three lambdas, so the
                                    // combined action is rebuilt only when one of them changes.
                                    retryGetContacts()
                                    retryGetBlockedContacts()
                                    retryGetCallReport()
                                }
                            }

                        // CallPage gets the merged flags and the combined retry, not the separate
                        // per-source values.
                        CallPage(
                            selectedMedia = media,
                            items = callsReport,
                            blockedContacts = blockedContacts,
                            unblockSelectedContact = unblockSelectedContact,
                            navigateToCallLogSheet = navigateToCallLogSheet,
                            contacts = contacts,
                            retry = callsRetryAction,
                            isError = hasError,
                            isLoading = isLoading,
                            currentChildName = currentChildName,
                            onContactItemClick = onContactOptionsClick
                        )
                    }

                    // For Instagram the report list is only checked for emptiness; its entries are
                    // never passed to a page.
                    MediaType.Instagram -> {
                        // An empty list shows the NoData reason, with the selected item's
                        // platform.
                        if (instagramReports.isEmpty()) {
                            NoDataAvailable(
                                currentChildName,
                                MediaType.Instagram,
                                DataNotAvailableReason.NoData,
                                platform = media.platform
                            )
                        } else {
                            // When reports exist, EmptyPage is drawn without any of them.
                            EmptyPage()
                        }
                    }

                    // The SMS page gets the paging items, which may be null, with no empty check
                    // here, so it handles its own loading, error and empty states.
                    MediaType.SMS -> {
                        SmsPage(
                            items = smsReport,
                            retryGetSmsReport,
                            selectedMedia = media,
                            currentChildName,
                            onOptionsClicked = onMessageOptionsClick,
                        )
                    }

                    // TikTok follows the same rule as Instagram: an empty list gives NoData, and
                    // otherwise EmptyPage is shown.
                    MediaType.TikTok -> {
                        if (tikTokReports.isEmpty()) {
                            NoDataAvailable(
                                currentChildName,
                                MediaType.TikTok,
                                DataNotAvailableReason.NoData,
                                platform = media.platform
                            )
                        } else {
                            EmptyPage()
                        }
                    }

                    // WhatsApp follows the same rule: an empty list gives NoData, and otherwise
                    // EmptyPage is shown.
                    MediaType.WhatsApp -> {
                        if (whatsAppReports.isEmpty()) {
                            NoDataAvailable(
                                currentChildName,
                                MediaType.WhatsApp,
                                DataNotAvailableReason.NoData,
                                platform = media.platform
                            )
                        } else {
                            EmptyPage()
                        }
                    }

                    // Like SMS, YouTube passes its nullable paging items and its retry straight
                    // through to the page.
                    MediaType.Youtube -> {
                        YoutubePage(
                            items = youtubeReports,
                            retryGetYoutubeReport = retryGetYoutubeReport,
                            selectedMedia = media,
                            currentChildName
                        )
                    }

                    else -> Unit
                }
            }
        } else {
            // Shown only when no controlled apps exist, with no selection or child details.
            NoMediaPage()
        }
    }
}
