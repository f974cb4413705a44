/*
 * Callable composable that shows a progress indicator while loading is true and the child-location
 * icon otherwise; the flag is fixed per instance, so a change needs a new instance.
 */
package de.landavel.safes.location.presentation.ui.location.live

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator
import de.landavel.safes.location.R

class LoadingOrChildIcon(
    private val loading: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (loading) {
            BaseProgressIndicator(
                modifier = Modifier.padding(8.dp)
            )
        } else {
            // The icon uses 6 dp padding, while the spinner uses 8 dp.
            BaseIcon(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(6.dp),
                iconId = R.drawable.ic_child_location
            )
        }
    }

}
