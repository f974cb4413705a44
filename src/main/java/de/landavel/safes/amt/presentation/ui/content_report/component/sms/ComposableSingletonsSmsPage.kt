package de.landavel.safes.amt.presentation.ui.content_report.component.sms

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.constant.AppConstants

// Bottom spacer item for the SMS list
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.padding(
            bottom = AppConstants.mainBottomPadding
        )
    )
}
