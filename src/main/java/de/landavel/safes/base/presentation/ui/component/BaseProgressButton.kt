/*
 * Compose buttons that replace their label with a progress indicator while loading. The slot
 * overload stacks the indicator and the caller's row content in one centered Box and fades one in
 * and the other out by alpha. The text overload wraps its string in a styled Text for that slot,
 * and the string-resource overload resolves its text first and hands it to the text overload. A
 * preview renders the text overload once per data item from its parameter provider.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.preview.BaseProgressButtonData
import de.landavel.safes.base.presentation.ui.component.preview.BaseProgressButtonParameterProvider
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Applied with requiredSize, so the indicator keeps this size whatever constraints the Box passes
 * down.
 */
private val ProgressIndicatorSize = 28.dp

@Composable
fun BaseProgressButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  isLoading: Boolean,
  onClick: () -> Unit,
  content: @Composable RowScope.() -> Unit,
) = AppColor { appColors ->
  BaseButton(modifier, enabled = enabled, onClick = onClick) {
    // Indicator and content both stay laid out; alpha swaps them so the button keeps its size.
    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
      // When not loading, the indicator is still laid out at 28dp, so the Box is never smaller
      // than that even for a short label.
      BaseProgressIndicator(
          modifier = Modifier.requiredSize(ProgressIndicatorSize)
            .alpha(if (isLoading) 1.0f else 0.0f),
          color = appColors.onPrimary,
      )
      Row(
          modifier = Modifier.wrapContentSize().alpha(if (isLoading) 0.0f else 1.0f),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
      ) { content() }
    }
  }
}

@Composable
fun BaseProgressButton(
  modifier: Modifier = Modifier,
  text: String,
  enabled: Boolean = true,
  isLoading: Boolean,
  onClick: () -> Unit,
) {
  // Arguments go by position in the slot overload's order of modifier, enabled, isLoading and
  // onClick, with the lambda as content.
  BaseProgressButton(modifier, enabled, isLoading, onClick) {
    Text(text = text, style = Type.regular.h6)
  }
}

@Composable
fun BaseProgressButton(
  modifier: Modifier = Modifier,
  @StringRes textId: Int,
  enabled: Boolean = true,
  isLoading: Boolean,
  onClick: () -> Unit,
) {
  // Arguments match the text overload's positional order, with the resolved string in the text
  // slot.
  BaseProgressButton(modifier, stringResource(id = textId), enabled, isLoading, onClick)
}

//region Preview
@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
private fun Preview(
  @PreviewParameter(provider = BaseProgressButtonParameterProvider::class)
  data: BaseProgressButtonData,
) {
  // onClick is a no-op, so the preview shows only the enabled and loading visuals.
  BaseProgressButton(
      text = data.text,
      enabled = data.enabled,
      isLoading = data.isLoading,
      onClick = { /* Do nothing on preview */ },
  )
}
//endregion
