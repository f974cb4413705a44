/*
 * Provides a lazy-list item that renders only empty vertical space, sized by the app's main bottom
 * padding.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.constant.AppConstants

/**
 * requiredHeight keeps this exact height even when the incoming constraints are tighter or looser.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.requiredHeight(AppConstants.mainBottomPadding)) }
