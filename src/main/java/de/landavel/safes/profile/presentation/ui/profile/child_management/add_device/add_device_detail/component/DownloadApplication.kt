package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder

import de.landavel.safes.base.presentation.ui.component.AppColor

/**
 * Download card for the platform app: the link as text and as a QR code, over the platform's
 * background image.
 */
@Composable
internal fun DownloadApplication(link: String, imageId: Int) = AppColor { appColors ->
    // Encoded again only when the link changes; an empty link or a failed encode leaves no QR code.
    val qrBitmapState = remember(link) { mutableStateOf(getLinkQrBitmap(link)) }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(20.dp),
        color = appColors.background,
        elevation = 8.dp
    ) {
        DownloadApplicationQrLayout(appColors, link, imageId, qrBitmapState)
    }
}

private fun getLinkQrBitmap(link: String): Bitmap? = link.takeIf { it.isNotEmpty() }?.let {
    runCatching {
        BarcodeEncoder().encodeBitmap(it, BarcodeFormat.QR_CODE, 400, 400, mapOf(EncodeHintType.MARGIN to 0))
    }.getOrNull()
}
