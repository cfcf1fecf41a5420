/*
 * Renders the body of an export dialog where the user either exports every diary entry or picks a
 * subset, then confirms or cancels. The exportAll flag and the selectedIds list are state held by
 * the caller. The option cards write the flag, the entry list is given the selection list, and
 * changes to either redraw this content. While the flag is false the entry list animates in below
 * the second card. Confirming passes the caller either null or a copy of the selected ids, and
 * cancelling only calls onDismiss.
 */
package com.example

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.spring
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 导出选项对话框内容。
 */
internal class ExportOptionsDialogContent(
    private val exportAll: MutableState<Boolean>,
    private val selectedIds: SnapshotStateList<String>,
    private val entries: List<DiaryEntry>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (List<String>?) -> Unit
) : @Composable () -> Unit {
    /**
     * The class implements a composable function type; a composable calls an instance as
     * content(), since the compiler gives it no bridge for being passed on as a function value.
     */
    @Composable
    override fun invoke() {
        // Padding comes before alignment, so every child, including the full-width cards, sits
        // inside a 24dp inset.
        Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                "安全备份导出",
                color = iosTextPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "可选择导出全部日记或挑选部分生成备份包",
                color = iosTextSecondary,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))

            // 选项 1：导出全部
            // Both option cards read the same flag, so exactly one of them is highlighted at any
            // time.
            val bg1 = if (exportAll.value) iosBlue.copy(alpha = 0.12f) else Color.White.copy(
                alpha = 0.03f
            )
            // The chosen card gets a 2dp blue outline and the other a 1dp faint white one, so the
            // choice shows in the border as well as the fill.
            val border1 = BorderStroke(
                if (exportAll.value) 2.dp else 1.dp,
                if (exportAll.value) iosBlue else Color.White.copy(alpha = 0.08f)
            )
            // Tapping only sets the flag and leaves selectedIds untouched, so switching back to
            // subset mode shows the earlier picks again.
            Surface(
                onClick = { exportAll.value = true },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = bg1,
                border = border1
            ) {
                ExportAllOption(exportAll)
            }

            Spacer(Modifier.height(8.dp))

            // 选项 2：导出选定
            val bg2 = if (!exportAll.value) iosBlue.copy(alpha = 0.12f) else Color.White.copy(
                alpha = 0.03f
            )
            val border2 = BorderStroke(
                if (!exportAll.value) 2.dp else 1.dp,
                if (!exportAll.value) iosBlue else Color.White.copy(alpha = 0.08f)
            )
            // Setting the flag false both highlights this card and reveals the entry list below.
            Surface(
                onClick = { exportAll.value = false },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = bg2,
                border = border2
            ) {
                ExportSelectedOption(exportAll)
            }

            // weight(1f, false) caps the list at the height left after the fixed-size children,
            // keeping the buttons below it in view, while a short list keeps its own height
            // instead of being stretched.
            AnimatedVisibility(
                visible = !exportAll.value,
                modifier = Modifier.weight(1f, false),
                enter = expandVertically(spring()) + fadeIn(),
                exit = shrinkVertically(spring()) + fadeOut()
            ) {
                // The list is given the same selectedIds instance that isEnabled and confirmExport
                // read.
                ExportEntryList(selectedIds, entries)
            }

            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.textButtonColors(contentColor = iosTextSecondary)
                ) {
                    ExportCancelLabel()
                }

                // Subset mode with nothing picked disables export. For example, exportAll false
                // with an empty selectedIds gives false, while exportAll true enables the button
                // whatever the list holds.
                val isEnabled = exportAll.value || selectedIds.isNotEmpty()
                IosButton(
                    onClick = { confirmExport(onConfirm, selectedIds, exportAll) },
                    text = "开始导出",
                    modifier = Modifier.weight(1.5f),
                    enabled = isEnabled
                )
            }
        }
    }

    // 导出全部时传 null，否则传选中的日记 id 列表
    private fun confirmExport(
        onConfirm: (List<String>?) -> Unit,
        selectedIds: SnapshotStateList<String>,
        exportAll: MutableState<Boolean>
    ) {
        // Export-all takes precedence over any leftover selection: with exportAll true and
        // selectedIds ["a","b"], the callback still gets null.
        if (exportAll.value) {
            onConfirm(null)
        } else {
            // toList copies the snapshot list, so later selection changes don't alter what the
            // caller received. For example, ["a","b"] in subset mode is passed as a separate list.
            onConfirm(selectedIds.toList())
        }
    }
}
