package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import de.landavel.safes.amt.domain.model.Exception

class ExceptionItemContentType(
    val items: List<Exception>,
) : (Int) -> Any? {

    /**
     * An out-of-range index throws here even though the result is always null.
     */
    override fun invoke(index: Int): Any? {
        // No content type; the lookup only checks the index.
        items[index]
        return null
    }
}
