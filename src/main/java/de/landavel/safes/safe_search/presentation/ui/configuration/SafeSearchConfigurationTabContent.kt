/*
 * Draws the body of the safe-search configuration screen for the selected tab, using state and
 * callbacks captured when the object is built. The category tab hands its list items to
 * CategoriesLazyListBuilder. The exception tab shows either an empty-state prompt or an add button
 * above a list built by ExceptionsLazyListBuilder. User actions leave only through the injected
 * callbacks, and the class keeps no mutable state, so it must be rebuilt with new values to show
 * changes.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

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
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.model.Category
import de.landavel.safes.safe_search.domain.model.Exception
import de.landavel.safes.safe_search.presentation.ui.configuration.component.AddExceptionButton
import de.landavel.safes.safe_search.presentation.ui.configuration.component.NoException

internal class SafeSearchConfigurationTabContent(
    private val isLoading: Boolean,
    private val selectedTabIndex: Int,
    private val exceptions: List<Exception>,
    private val onAddExceptionClick: () -> Unit,
    private val categories: List<Category>,
    private val categoryBlockChangeLoading: Boolean,
    private val onCategoryLockChange: (Category, Boolean) -> Unit,
    private val exceptionBlockChangeLoading: Boolean,
    private val onExceptionLockChange: (Exception, BlockState) -> Unit,
    private val onDeleteExceptionClick: (Exception) -> Unit
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(paddingValues: Int) {
        // There is no early return, so while loading the spinner and the selected tab's content
        // are composed together. A tab index other than 0 or 1 adds nothing beyond that spinner.
        if (isLoading) {
            BaseLoading()
        }

        // Tab 0 lists the categories, tab 1 the exceptions
        if (selectedTabIndex == 0) {

            // The category loading flag and the lock callback go to the item builder, so changes
            // report back through onCategoryLockChange.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth(),
                content = CategoriesLazyListBuilder(
                    categories,
                    categoryBlockChangeLoading,
                    onCategoryLockChange,
                ),
            )
        } else if (selectedTabIndex == 1) {
            // An empty list shows the empty-state view, which triggers the same add action as the
            // button shown when entries exist.
            if (exceptions.isEmpty()) {
                NoException(onAddExceptionClick)
            } else {
                // The add button sits in its own full-width centered row above the list, with
                // vertical padding to separate it.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 16.dp,
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        AddExceptionButton(onAddExceptionClick)
                    }

                    // Only the list is clipped to rounded corners, not the button row above it.
                    // Lock and delete actions on each entry go out through the two callbacks
                    // passed to the builder.
                    LazyColumn(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .fillMaxWidth(),
                        content = ExceptionsLazyListBuilder(
                            exceptions,
                            exceptionBlockChangeLoading,
                                    onExceptionLockChange,
                            onDeleteExceptionClick,
                        ),
                    )
                }
            }
        }
    }
}
