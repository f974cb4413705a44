package de.landavel.safes.safe_search.presentation.ui.configuration

import androidx.compose.foundation.lazy.LazyListScope
import de.landavel.safes.safe_search.domain.model.Category
import de.landavel.safes.safe_search.presentation.ui.configuration.component.CategoryItem

/**
 * Builds the lazy list content for the Categories tab.
 *
 * @param categories The list of categories to display.
 * @param categoryBlockChangeLoading Whether a category lock state is currently being changed.
 * @param onCategoryLockChange Callback when a category's lock state changes.
 */
internal class CategoriesLazyListBuilder(
    private val categories: List<Category>,
    private val categoryBlockChangeLoading: Boolean,
    private val onCategoryLockChange: (Category, Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null key, rows are keyed by position, so adding or removing a category moves
        // remembered row state onto its neighbours.
        scope.items(
            count = categories.size,
            key = null,
            contentType = { null },
        ) { index ->
            val category = categories[index]
            // A single category is both first and last. The one loading flag disables every row,
            // not only the row being changed.
            CategoryItem(
                item = category,
                isLastItem = index == categories.lastIndex,
                isFirstItem = index == 0,
                onItemCheckChanged = { onCategoryLockChange(category, it) },
                isLoading = categoryBlockChangeLoading,
            )
        }

        // Added even when categories is empty.
        scope.item(content = ComposableSingletonsSafeSearchConfigurationScreenKt.categoriesBottomSpacer)
    }
}
