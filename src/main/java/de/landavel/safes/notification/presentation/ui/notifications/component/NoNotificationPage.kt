/*
 * Renders the empty state for a notification list that has nothing to show: a looping Lottie
 * animation above a centered message. The message depends on the active time filter, while the
 * animation and layout are the same in every case.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.NotificationTimeFilter

@Composable
fun NoNotificationPage(filter: NotificationTimeFilter?) {
    // The when covers every enum value plus null, so adding a NotificationTimeFilter value stops
    // compilation until it gets a message. All and null use the same text as Unread.
    val title = when (filter) {
        NotificationTimeFilter.Today -> R.string.no_today_notification
        NotificationTimeFilter.Unread -> R.string.no_unread_notification
        NotificationTimeFilter.All -> R.string.no_unread_notification
        NotificationTimeFilter.LastTenDays -> R.string.no_last_ten_days_notification
        NotificationTimeFilter.LastWeek -> R.string.no_last_week_notification
        NotificationTimeFilter.LastMonth -> R.string.no_last_month_notification
        null -> R.string.no_unread_notification
    }

    // The animation is read from the module's assets. composition stays null until loading
    // finishes, and LottieAnimation draws nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("no_data.json"))

    // AppColor supplies the colour set used for the message text.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = AppConstants.mainBottomPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 45 dp horizontal padding narrows the animation inside the full width.
            // IterateForever keeps it looping for as long as the page is shown.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .padding(horizontal = 45.dp)
                    .fillMaxWidth(),
                iterations = LottieConstants.IterateForever
            )
            // The resource id chosen above is resolved here, during composition, against the
            // current configuration.
            Text(
                text = stringResource(id = title),
                modifier = Modifier,
                color = colors.onBackground,
                style = Type.bold.caption,
                textAlign = TextAlign.Center
            )
        }
    }
}
