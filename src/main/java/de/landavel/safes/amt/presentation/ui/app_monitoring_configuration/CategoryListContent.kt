/*
 * Fills a lazy list with one CategoryListItem per category, followed by a padded spacer. Each
 * row's callback captures its own category, so the lock toggle reports which category changed
 * along with the new Boolean.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.domain.model.Category
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component.CategoryListItem

internal class CategoryListContent(
    private val categories: List<Category>,
    private val categoryBlockChangeLoading: Boolean,
    private val onCategoryLockChange: (Category, Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(count = categories.size) { index: Int ->
            val category = categories[index]
            CategoryListItem(
                category,
                index == categories.size - 1,
                index == 0,
                { onCategoryLockChange(category, it) },
                categoryBlockChangeLoading
            )
        }

        // Spacer
        lazyListScope.item {
            Spacer(modifier = Modifier.padding(20.dp))
        }
    }
}
