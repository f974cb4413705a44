/*
 * Builds the body of the app-monitoring configuration screen as a composable lambda, picking its
 * layout from the tab index captured when tabContent is called. Tab 0 shows the categories in a
 * padded, rounded lazy column. Tab 1 shows either an empty-state prompt or an add button above the
 * exception list. Both lists come from builder functions that return LazyListScope content, and
 * every user action goes out through the callbacks passed in, so this code keeps no state of its
 * own.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Category
import de.landavel.safes.amt.domain.model.Exception
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component.AddExceptionButton
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component.NoException
import de.landavel.safes.base.presentation.ui.component.BaseLoading

/**
 * The returned lambda ignores its Int argument, and the tab drawn depends only on selectedTabIndex
 * as captured here, so callers must rebuild the lambda when the tab changes.
 */
internal fun tabContent(
    isLoading: Boolean,
    selectedTabIndex: Int,
    exceptions: List<Exception>,
    onAddExceptionClick: () -> Unit,
    categories: List<Category>,
    categoryBlockChangeLoading: Boolean,
    onCategoryLockChange: (Category, Boolean) -> Unit,
    exceptionBlockChangeLoading: Boolean,
    onExceptionLockChange: (Exception, BlockState) -> Unit,
    onDeleteExceptionClick: (Exception) -> Unit,
): @Composable (Int) -> Unit = content@{
    // The spinner is drawn alongside the tab content, not instead of it, because the when below
    // runs whatever isLoading is.
    if (isLoading) {
        BaseLoading()
    }

    when (selectedTabIndex) {
        0 -> {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth(),
                content = CategoryListContent(categories, categoryBlockChangeLoading, onCategoryLockChange),
            )
        }

        1 -> {
            // With no exceptions, the empty-state view carries the add action itself, so the
            // separate add-button row appears only once the list has entries.
            if (exceptions.isEmpty()) {
                NoException(
                    onAddExceptionClick = onAddExceptionClick
                )
            } else {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AddExceptionButton(
                            onAddExceptionClicked = onAddExceptionClick,
                        )
                    }

                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .fillMaxWidth(),
                        content = exceptionListContent(
                            exceptions,
                            exceptionBlockChangeLoading,
                            onExceptionLockChange,
                            onDeleteExceptionClick
                        ),
                    )
                }
            }
        }

        else -> {
        }
    }
}
