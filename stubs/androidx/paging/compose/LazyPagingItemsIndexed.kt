// Stand-in for paging-compose's LazyListScope.itemsIndexed(LazyPagingItems), removed from the served 3.4.0.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** One list item per paged slot; the item is null while its page is not loaded (reading it asks for the load). */
fun <T : Any> LazyListScope.itemsIndexed(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(index: Int, value: T?) -> Unit
) {
    items(count = items.itemCount) { index ->
        itemContent(index, items[index])
    }
}
