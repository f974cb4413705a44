package de.landavel.safes.base.util

import android.content.Context
import android.content.Intent

object ShareUtil {
    /**
     * Opens the system share sheet with data as the shared text of the given MIME type.
     */
    fun share(context: Context, type: String, data: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            putExtra(Intent.EXTRA_TEXT, data)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
