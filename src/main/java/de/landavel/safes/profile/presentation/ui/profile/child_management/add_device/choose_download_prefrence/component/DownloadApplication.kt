/*
 * Draws a rounded, elevated card with a title, a description and the given link as text. The first
 * two texts come from string resources, and the link is shown exactly as passed. All colors come
 * from the appColor value that AppColor hands to its lambda.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

@Composable
internal fun DownloadApplication(link: String) {
	// Every color below is read from appColor, so the card follows whatever palette AppColor
	// supplies.
	AppColor { appColor ->
		Surface(modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = 32.dp)
			, shape = RoundedCornerShape(25.dp)
			,color = appColor.background
			,elevation = 8.dp) {
			// Stacks the three texts from the top in a fixed order: title, description, link. Only
			// the link has bottom padding, 20dp, which sets the space under the card's content.
			Column(modifier = Modifier.fillMaxWidth()
				,verticalArrangement = Arrangement.Top) {
				// The title is capped at one line. TextOverflow.Visible means a longer title is
				// neither cut off nor ended with an ellipsis.
				Text(text = stringResource(id = R.string.download_application_title)
					,modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
					,color = appColor.onBackground
					,style = Type.bold.caption
					,textAlign = TextAlign.Start
					,overflow = TextOverflow.Visible
					,maxLines = 1)
				Text(text = stringResource(id = R.string.download_application_description)
					,modifier = Modifier
						.padding(start = 16.dp, top = 4.dp)
						.align(alignment = Alignment.Start)
						.padding(top = 4.dp)
					,color = appColor.primary
					,style = Type.medium.caption)
				// The link is drawn as plain text in the primary color. Nothing here makes it
				// clickable.
				Text(text = link
					,modifier = Modifier.padding(start = 16.dp, top = 6.dp, bottom = 20.dp)
					,color = appColor.primary
					,style = Type.medium.caption
					,textAlign = TextAlign.Start)
			}
		}
	}
}
