/*
 * Handles a tab tap by index. It fires the family callback for tab 0 or the school callback for
 * tab 1, then animates the pager to that page in the given scope.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerTabClick(
    private val onFamilyClick: () -> Unit,
    private val onSchoolClick: () -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Any other index triggers no callback but still scrolls.
        when (it) {
            0 -> onFamilyClick()
            1 -> onSchoolClick()
        }
        scope.launch {
            pagerState.animateScrollToPage(it)
        }
    }
}
