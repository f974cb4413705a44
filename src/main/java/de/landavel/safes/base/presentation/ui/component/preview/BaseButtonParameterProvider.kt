/*
 * Supplies the preview inputs for the button component. Each of the three button types appears
 * once enabled and once disabled, and all of them keep the default label.
 */
package de.landavel.safes.base.presentation.ui.component.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType

class BaseButtonParameterProvider : PreviewParameterProvider<BaseButtonData> {

    /**
     * The getter builds a new sequence on each read. Its six entries come in pairs, enabled first
     * and then disabled.
     */
    override val values: Sequence<BaseButtonData>
        get() = sequenceOf(
            BaseButtonData(),
            BaseButtonData(enabled = false),
            BaseButtonData(type = BaseButtonType.Secondary),
            BaseButtonData(enabled = false, type = BaseButtonType.Secondary),
            BaseButtonData(type = BaseButtonType.Outlined),
            BaseButtonData(enabled = false, type = BaseButtonType.Outlined),
        )

}
