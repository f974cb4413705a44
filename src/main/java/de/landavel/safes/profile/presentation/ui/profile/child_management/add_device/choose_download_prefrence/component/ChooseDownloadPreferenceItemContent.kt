/*
 * Lays out one row of a download-preference list inside a caller's ConstraintLayout: an image at
 * the start, a title, a right arrow at the end and, for every row except the last, a divider along
 * the bottom. The caller builds the class with its scope and row data, then calls it like a
 * composable. invoke creates fresh references and attaches each child to one of the constraint
 * blocks declared below. Only the title's block is built from other references, because it
 * stretches between the image and the arrow.
 */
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
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Holds the scope and the row data so that invoke can be called with no arguments.
 */
internal class ChooseDownloadPreferenceItemContent(
	private val scope: ConstraintLayoutScope,
	private val onHelpersChanged: () -> Unit,
	private val imageId: Int,
	private val appColors: Colors,
	private val title : AnnotatedString,
	private val isLastItem : Boolean,
) {

	/**
	 * Must run inside the ConstraintLayout content that owns scope, because it creates references
	 * in that scope.
	 */
	@Composable
operator fun invoke() {																				with(scope) {

		// Clears references left by an earlier pass on the same scope before createRefs makes new
		// ones.
		reset()
		// Destructuring is positional, so modifier4 is the third reference and modifier3 the
		// fourth.
		val (modifier1, modifier2, modifier4, modifier3) = createRefs()

		BaseImage(
			modifier = Modifier
				.padding(top = 20.dp, bottom = 20.dp)
				.padding(start = 20.dp)
				.constrainAs(modifier1, constrainImage)
				.size(32.dp),
			imageId = imageId
		)

		// The title's constraint block is remembered per pair of references, so it is rebuilt only
		// when the image or arrow reference changes.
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

		// A last row draws no divider, so modifier3 is left unconstrained for it.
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

		// The title links to modifier4 before this call constrains it, because ConstraintLayout
		// solves all constraints together.
		BaseIcon(
			modifier = Modifier
				.padding(top = 24.dp, end = 20.dp)
				.constrainAs(modifier4, constrainArrow),
			iconId = R.drawable.ic_arrow_right,
			tint = appColors.primaryShadow2
		)
	}
	}

	private val constrainImage: ConstrainScope.() -> Unit = {
		top.linkTo(parent.top)
		bottom.linkTo(parent.bottom)
		start.linkTo(parent.start)
	}

	// The title fills the space between the image and the arrow.
	private fun constrainTitleTo(image: ConstrainedLayoutReference, arrow: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
		top.linkTo(parent.top)
		bottom.linkTo(parent.bottom)
		start.linkTo(image.end)
		end.linkTo(arrow.start)
		width = Dimension.fillToConstraints
	}

	/**
	 * Background comes after the 40dp padding, so the coloured line is inset on both sides.
	 */
	private val constrainDivider: ConstrainScope.() -> Unit = {
		bottom.linkTo(parent.bottom)
		start.linkTo(parent.start)
		end.linkTo(parent.end)
	}

	/**
	 * Pinned to the top end rather than centred, so the arrow's vertical position comes from its
	 * 24dp top padding.
	 */
	private val constrainArrow: ConstrainScope.() -> Unit = {
		top.linkTo(parent.top)
		end.linkTo(parent.end)
	}
}
