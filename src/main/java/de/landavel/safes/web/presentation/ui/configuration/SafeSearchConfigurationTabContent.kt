/*
 * Renders the body of the web filter configuration screen for the selected tab. All data and
 * callbacks come in as parameters, so it holds no state of its own. Tab 0 shows category rows with
 * their lock switches in a rounded, clipped list. Tab 1 shows either an empty-state prompt or an
 * add button above the exception rows. Any other index renders no tab content. The loading
 * indicator is drawn in addition to the tab content, not in place of it.
 */
package de.landavel.safes.web.presentation.ui.configuration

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

import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebCategory
import de.landavel.safes.web.domain.model.WebException
import de.landavel.safes.web.presentation.ui.configuration.component.AddExceptionButton
import de.landavel.safes.web.presentation.ui.configuration.component.NoException

@Composable
internal fun SafeSearchConfigurationTabContent(
    isLoading: Boolean,
    selectedTabIndex: Int,
    exceptions: List<WebException>,
    onAddExceptionClick: () -> Unit,
    categories: List<WebCategory>,
    categoryBlockChangeLoading: Boolean,
    onCategoryLockChange: (WebCategory, Boolean) -> Unit,
    exceptionBlockChangeLoading: Boolean,
    onExceptionLockChange: (WebException, BlockState) -> Unit,
    onDeleteExceptionClick: (WebException) -> Unit,
) {
    // The when below still runs while loading, so the indicator and the list can appear together.
    if (isLoading) {
        BaseLoading()
    }
    // Tab 0 lists the categories, tab 1 the exceptions
    when (selectedTabIndex) {
        0 -> {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth()
            ) {
                // CategoryListContent returns a function that is applied to this LazyListScope
                // receiver to add the category rows.
                CategoryListContent(
                    categories = categories,
                    categoryBlockChangeLoading = categoryBlockChangeLoading,
                    onCategoryLockChange = onCategoryLockChange
                )(this)
            }
        }

        1 -> {
            // With no exceptions, only NoException is shown and it gets the add callback. The
            // separate add button and list below appear only when at least one exception exists.
            if (exceptions.isEmpty()) {
                NoException(onAddExceptionClick)
            } else {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A full-width row centres the add button horizontally, with 16 dp of space
                    // above and below it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        AddExceptionButton(onAddExceptionClick)
                    }

                    // Only the list is clipped to rounded corners here, while the Column around it
                    // supplies the 16 dp side padding.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp)),
                    ) {
                        // Both the lock-change and delete callbacks are passed through to each
                        // exception row, together with the shared loading flag.
                        ExceptionListContent(
                            exceptions = exceptions,
                            exceptionBlockChangeLoading = exceptionBlockChangeLoading,
                            onExceptionLockChange = onExceptionLockChange,
                            onDeleteExceptionClick = onDeleteExceptionClick
                        )(this)
                    }
                }
            }
        }
    }
}
