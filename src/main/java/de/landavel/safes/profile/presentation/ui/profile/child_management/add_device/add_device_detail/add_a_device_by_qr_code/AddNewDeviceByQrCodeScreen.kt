/*
 * Shows a pair code as a QR image for another device to scan, and moves on once the view model
 * reports an added device. The screen collects deviceAdd starting from null, and a LaunchedEffect
 * calls onAddDevice whenever a non-null value arrives. The content encodes the pair code into a
 * bitmap once per code and draws it scaled into a fixed 208dp box; if encoding fails, the box
 * stays empty.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

@Composable
fun AddNewDeviceByQrCodeScreen(
    pairCode: String,
    onBack: () -> Unit,
    onAddDevice: () -> Unit,
    viewModel: AddNDeviceByQrCodeViewModel = hiltViewModel()
) {
    // The initial null keeps the effect below idle until the view model emits a real value.
    val state = viewModel.deviceAdd.collectAsState(initial = null)
    // The effect is keyed on the value itself, so it restarts only when the value changes: two
    // equal non-null emissions in a row call onAddDevice once.
    LaunchedEffect(state.value) {
        // Null means no device has been added yet, so nothing happens.
        when(state.value){
            null -> {}
            else -> {
                onAddDevice()
            }
        }
    }
    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.add_a_device,
                onBack = onBack
            )
        }
    ) {
        AddNewDeviceByQrCodeContent(
            qrCode = pairCode
        )
    }
}

@Composable
private fun AddNewDeviceByQrCodeContent(
    qrCode: String,
) {
    // Keyed on qrCode, so the 400x400 encode runs again only when the pair code changes, not on
    // every recomposition.
    val qrBitmap = remember(qrCode) { mutableStateOf(getQrBitmap(qrCode)) }

    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Divider(color = colors.primaryShadow7)
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = (34 + 12).dp),
                text = stringResource(id = R.string.use_qr_description),
                style = Type.medium.body2,
                color = colors.onBackground,
                textAlign = TextAlign.Center
            )
            // The 400 px bitmap is scaled down to fill this 208dp box through matchParentSize.
            Box(
                modifier = Modifier
                    .padding(top = 38.dp)
                    .size(208.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The value is null when encoding threw, and then no image is drawn.
                qrBitmap.value?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                    )
                }
            }
        }
    }
}

// Encodes the pair code as a 400x400 QR bitmap without margin; null if encoding fails.
private fun getQrBitmap(qrCode: String): Bitmap? = runCatching {
    // MARGIN 0 drops the quiet zone, so the code reaches the image edges, and runCatching turns
    // any encoder exception into null.
    BarcodeEncoder().encodeBitmap(
        qrCode,
        BarcodeFormat.QR_CODE,
        400,
        400,
        mapOf(EncodeHintType.MARGIN to 0)
    )
}.getOrNull()
