package de.landavel.safes.child.presentation.ui.safes_kid_download

import androidx.compose.runtime.Composable
import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.BaseIcon

// Back arrow icon shown in the download sheet
internal val lambda_1: @Composable () -> Unit =
	{
		BaseIcon(
			iconId = R.drawable.ic_arrow_back,
		)
	}
