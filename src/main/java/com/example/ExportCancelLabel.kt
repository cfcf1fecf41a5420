/*
 * Renders the cancel label at 15 sp and sets no color itself.
 */
package com.example

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// 取消按钮的文字，颜色取自按钮的 contentColor
@Composable
fun ExportCancelLabel() {
    Text("取消", fontSize = 15.sp)
}
