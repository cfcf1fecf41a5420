/*
 * Fills one option card for exporting everything using the shared option layout; it reads
 * exportAll.value and never writes it.
 */
package com.example

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// 导出全部：exportAll 为 true 时选中
@Composable
fun ExportAllOption(exportAll: MutableState<Boolean>) {
    ImportModeOption(
        title = "导出全部",
        description = "将所有日记打包为一个备份文件",
        isSelected = exportAll.value,
        accentColor = iosBlue
    )
}
