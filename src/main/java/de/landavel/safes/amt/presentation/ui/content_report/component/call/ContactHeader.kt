/*
 * Draws a full-width white header block with a bold overline title above a thin divider. When
 * isFirst is true, the block gets rounded top corners and 12dp of extra space above the title;
 * otherwise it has square corners and the title sits at the block's top edge.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ContactHeader(title: String, isFirst :Boolean) {
    // The palette from AppColor supplies both the title color and the divider color.
    AppColor { appColors ->
        val shape = if (isFirst) RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp) else RectangleShape

        // Background comes before padding in the chain, so the white shape also fills the 12dp
        // side padding.
        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = shape
                )
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the first header gets top spacing; later ones rely on no gap above the title.
            if(isFirst){
                Spacer(Modifier.height(12.dp))
            }

            // The divider's vertical padding puts 12dp between this title and the line.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = appColors.primaryShadow3,
                textAlign = TextAlign.Start,
                style = Type.bold.overline
            )

            //line
            Divider(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()
                    .height(1.dp),
                color = appColors.primaryShadow6
            )
        }
    }
}
