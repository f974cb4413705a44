/*
 * Shows a channel's members in a bottom sheet whose height is capped by a shared fraction
 * constant. The public composable hooks back presses to the caller, asks the view model to load
 * members for the given channel id after a short delay, and collects the member list and channel
 * info as Compose state. Those values go to a private layout that draws a handle, a header row
 * with a back icon, the channel name and size, and a lazy list of member rows.
 */
package de.landavel.safes.chat.presentation.ui.chat.channel_members

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.constant.BottomSheetConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R
import de.landavel.safes.chat.domain.model.ChannelMember
import de.landavel.safes.chat.presentation.ui.chat.component.GroupMemberItem
import kotlinx.coroutines.delay

@Composable
fun ChannelMembersSheet(
  channelId: String? = null,
  onBack: () -> Unit,
  viewModel: ChannelMemberViewModel = hiltViewModel()
) {
  // While this sheet is in composition, the system back press calls onBack instead of the default
  // back handling.
  BackHandler(onBack = onBack)

  // Keyed on channelId, so a new id cancels the running effect and starts a fresh load. The 100 ms
  // delay runs first, and a null id skips both view model calls.
  LaunchedEffect(channelId, block = {
    delay(timeMillis = 100)
    channelId?.let {
      viewModel.fetchChannelMembers(channelId = it)
      viewModel.SetChatChannelId(id = channelId)
    }
  })

  // The initial values mean the first frames show an empty list and null channel info, so the
  // header shows "-" and a size of 0 until the flows emit.
  val members by viewModel.members.collectAsState(emptyList())
  val channelInfo by viewModel.channelInfo.collectAsState(null)

  BaseWrapScaffold(
    content = {
      ChannelMemberContent(members, onBack, channelInfo?.name, channelInfo?.size)
    },
    maxHeight = BottomSheetConstants.DefaultHeightFraction,
  )
}

@Composable
private fun ChannelMemberContent(
  channelMembers: List<ChannelMember>,
  onDismiss: () -> Unit,
  channelName: String?,
  channelSize: Int?,
) {
  AppColor { theme ->
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(theme.primaryShadow7),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      SheetHandle()

      Row(
        modifier = Modifier
          .background(theme.primaryShadow7)
          .padding(horizontal = 16.dp)
          .padding(
            top = 4.dp,
            bottom = 20.dp,
          )
          .fillMaxWidth()
          .align(Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The unbounded ripple lets the press feedback spread past the icon's bounds. The click
        // calls onDismiss, which is the same callback the back handler uses.
        BaseIcon(
          modifier = Modifier
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = ripple(bounded = false),
              onClick = onDismiss,
            ),
          iconId = R.drawable.ic_chat_back,
        )

        Text(
          text = channelName ?: "-",
          modifier = Modifier
            .padding(start = 26.dp)
            .wrapContentSize(),
          color = theme.onBackground,
          textAlign = TextAlign.Start,
          style = Type.bold.h6,
        )

        // With weight(1f), this text takes the width left after the icon and name, and it is cut
        // to one ellipsized line. A null size is formatted as 0, so the text reads as the
        // group_size string for 0 inside parentheses.
        Text(
          text = "(" + stringResource(R.string.group_size, channelSize ?: 0) + ")",
          modifier = Modifier
            .padding(start = 4.dp)
            .weight(1f),
          color = theme.onBackground,
          textAlign = TextAlign.Start,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = Type.semiBold.caption,
        )
      }

      LazyColumn {
        // Each member row is told whether it is the last one. With three members, only index 2
        // gets true.
        itemsIndexed(
          items = channelMembers,
          itemContent = { index, item ->
            GroupMemberItem(item, index == channelMembers.lastIndex)
          },
        )
      }
    }
  }
}
