/*
 * Mirrors the export-all card by reading the negated exportAll.value, so one state selects exactly
 * one of them; it never writes it.
 */
package com.example

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// 导出选定：exportAll 为 false 时选中，下方列表中勾选要导出的日记
@Composable
fun ExportSelectedOption(exportAll: MutableState<Boolean>) {
    ImportModeOption(
        title = "导出选定",
        description = "在下方列表中勾选要导出的日记",
        isSelected = !exportAll.value,
        accentColor = iosBlue
    )
}
