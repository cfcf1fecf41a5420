/*
 * Builds the shared body of an option card: a Row padded 16 dp holding a text column and a
 * trailing radio mark, spaced 12 dp apart. The single isSelected flag drives both the title color
 * and the mark, so the two cannot disagree. The export option cards reuse this layout.
 */
package com.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of one option card: a title, its description lines and a mark in accentColor that shows
 * isSelected. The card around it takes the clicks, so the mark itself has no click handler.
 */
@Composable
fun ImportModeOption(
    title: String,
    description: String,
    isSelected: Boolean,
    accentColor: Color
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // weight(1f) gives the text column whatever width the mark leaves, so a long description
        // wraps instead of pushing the mark off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                color = if (isSelected) accentColor else iosTextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(6.dp))
            Text(description, color = iosTextSecondary, fontSize = 12.sp, lineHeight = 18.sp)
        }
        // Unselected, the mark is white at 20% alpha, which stays faint against the dark palette.
        RadioButton(
            selected = isSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = accentColor,
                unselectedColor = Color.White.copy(alpha = 0.2f)
            )
        )
    }
}
