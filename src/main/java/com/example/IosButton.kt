/*
 * Wraps a Material3 Button with a 52 dp height, 16 dp rounded corners and white content over
 * tintColor. The disabled colors are derived from tintColor (fill at 25% alpha, text as white at
 * 40%), so a red button fades to a pale red rather than a neutral grey.
 */
package com.example

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Filled button in tintColor. enabled is handed to the button, so a disabled one ignores taps and
 * shows a faded tint.
 */
@Composable
fun IosButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tintColor: Color = iosBlue
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = tintColor,
            contentColor = Color.White,
            disabledContainerColor = tintColor.copy(alpha = 0.25f),
            disabledContentColor = Color.White.copy(alpha = 0.4f)
        )
    ) {
        Text(text = text, fontWeight = FontWeight.SemiBold)
    }
}
