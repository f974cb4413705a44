/*
 * Draws one tappable profile entry. The whole column, divider included, is the click target.
 * enabled gates both the click and the colours: when it is false, title and description both turn
 * primaryShadow4. titleColor lets a caller tint just the title, such as the sign-out row's error
 * colour.
 */
package de.landavel.safes.profile.presentation.ui.profile.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * One row of a profile card: icon, title and description, with a more arrow when hasMore is true.
 * A divider follows every row except the bottom one.
 */
@Composable
fun ProfileItem(
    title: Int,
    description: Int,
    icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    bottom: Boolean,
    titleColor: Color = Color.Unspecified,
    hasMore: Boolean = true,
) = AppColor { appColors ->
    Column(modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick)) {
        // Padding applies inside the row only. The divider sits outside it and carries its own
        // 20dp inset, so it lines up with the row's content edges.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(modifier = Modifier.size(24.dp), iconId = icon)
            // weight(1f) gives the text column all the width between the icon and the arrow. When
            // hasMore is false, the text stretches to the right padding instead.
            Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
                // takeOrElse keeps titleColor unless it is Unspecified. The default therefore
                // becomes onBackground, while a passed appColors.error stays red. A disabled row
                // ignores titleColor entirely.
                Text(
                    text = stringResource(title),
                    style = Type.medium.body2,
                    color = if (enabled) titleColor.takeOrElse { appColors.onBackground } else appColors.primaryShadow4
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(description),
                    style = Type.medium.caption,
                    color = if (enabled) appColors.primaryShadow3 else appColors.primaryShadow4
                )
            }
            if (hasMore) {
                BaseIcon(iconId = R.drawable.ic_profile_arrow_right, tint = appColors.primaryShadow3)
            }
        }
        // SecurityItem always passes bottom = true, so its rows never draw this line.
        if (!bottom) {
            Divider(modifier = Modifier.padding(horizontal = 20.dp), color = appColors.primaryShadow6)
        }
    }
}
