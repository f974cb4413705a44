/*
 * Turns a list of web categories into lazy-list rows: invoking the object adds one CategoryItem
 * per category, in list order, then one bottom spacer item. Each row reports its category and the
 * new checked value to onCategoryLockChange, and all rows share one loading flag.
 */
package de.landavel.safes.web.presentation.ui.configuration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import de.landavel.safes.web.domain.model.WebCategory
import de.landavel.safes.web.presentation.ui.configuration.component.CategoryItem

internal class CategoryListContent(
    private val categories: List<WebCategory>,
    private val categoryBlockChangeLoading: Boolean,
    private val onCategoryLockChange: (WebCategory, Boolean) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // With three categories, index 0 is marked first and index 2 last; a single category
            // is both first and last.
            itemsIndexed(
                items = categories
            ) { index, category ->
                CategoryItem(
                    item = category,
                    isLastItem = index == categories.size - 1,
                    isFirstItem = index == 0,
                    onItemCheckChanged = { onCategoryLockChange(category, it) },
                    isLoading = categoryBlockChangeLoading
                )
            }
            item(content = ComposableSingletonsWebFilterConfigurationScreenKt.categoryListBottomSpacer)
        }
    }
}
