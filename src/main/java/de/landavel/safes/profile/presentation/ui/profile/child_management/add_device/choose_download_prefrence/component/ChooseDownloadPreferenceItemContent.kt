package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

internal class ChooseDownloadPreferenceItemContent(
	private val scope: ConstraintLayoutScope,
	private val onHelpersChanged: () -> Unit,
	private val imageId: Int,
	private val appColors: Colors,
	private val title : AnnotatedString,
	private val isLastItem : Boolean,
) {

	@Composable
operator fun invoke() {																				with(scope) {

		// Captured before reset() so the check at the end can tell whether composing this content
		// changed the scope's helpers.
		val helpersHashCode = scope.helpersHashCode
		// Clears refs from the previous composition so createRefs() hands out fresh references
		// each time.
		reset()
		// Refs are bound by position: the third is the arrow and the fourth the divider.
		val (modifier1, modifier2, modifier4, modifier3) = createRefs()

		BaseImage(
			modifier = Modifier
				.padding(top = 20.dp, bottom = 20.dp)
				.padding(start = 20.dp)
				.constrainAs(modifier1, constrainImage)
				.size(32.dp),
			imageId = imageId
		)

		Text(
			modifier = Modifier
				.padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
				.constrainAs(
					ref = modifier2,
					constrainBlock =  remember(modifier1, modifier4) {
						constrainTitleTo(modifier1, modifier4)
					}
				),
			text = title,
			color = appColors.onBackground,
			textAlign = TextAlign.Start,
			style = Type.medium.body2
		)

		// The last row gets no divider, so modifier3 stays unconstrained.
		if (!isLastItem) {
			Divider(
				modifier = Modifier
					.fillMaxWidth()
					.height(1.dp)
					.padding(start = 40.dp, end = 40.dp)
					.constrainAs(modifier3, constrainDivider)
					.background(color = appColors.primaryShadow7)
			)
		}

		BaseIcon(
			modifier = Modifier
				.padding(top = 24.dp, end = 20.dp)
				.constrainAs(modifier4, constrainArrow),
			drawableId = R.drawable.ic_arrow_right,
			tint = appColors.primaryShadow2
		)

		// Helpers changed during composition, so the layout has to be re-measured.
		if (scope.helpersHashCode != helpersHashCode) {
			onHelpersChanged()
		}
	}
	}
}
