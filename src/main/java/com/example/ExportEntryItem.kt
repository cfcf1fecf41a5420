/*
 * Renders a selectable list of diary entries for export, with one row per entry. ExportEntryList
 * remembers a single date formatter and a single ExportEntryItem renderer, and the LazyColumn
 * calls that renderer for each index. Selection lives only in the caller's SnapshotStateList of
 * entry ids. Both a row click and the checkbox add or remove ids in that list, and rows that read
 * it recompose to show the change.
 */
package com.example

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 导出选定时显示的列表：每个条目一行，由 ExportEntryItem 绘制
@Composable
fun ExportEntryList(selectedIds: SnapshotStateList<String>, entries: List<DiaryEntry>) {
    // The formatter is kept across recompositions and uses the device's default locale, with
    // 24-hour time to the minute.
    val df = remember { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) }
    // The renderer is rebuilt only when one of these keys changes. It holds references to the list
    // and the formatter rather than copies of them.
    val item = remember(entries, selectedIds, df) { ExportEntryItem(entries, selectedIds, df) }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Indices run from 0 until entries.size, so entries[index] stays in bounds. The item scope
        // is passed in explicitly as the renderer's first argument.
        items(entries.size) { index -> item(this, index) }
    }
}

// 表单行：每行一个条目，左侧复选框，中间心情天气与日期→摘要（单行省略），整行可点
private class ExportEntryItem(
    private val entries: List<DiaryEntry>,
    private val selectedIds: SnapshotStateList<String>,
    private val df: SimpleDateFormat
) {
    /**
     * The checked state comes from whether the entry's id is in selectedIds. Because that is
     * snapshot state, any add or remove recomposes the rows that read it.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int){
        val e = entries[index]
        val checked = selectedIds.contains(e.id)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(if (checked) Color.White.copy(0.03f) else Color.Transparent)
                .clickable {
                    // This toggles using the checked value captured at composition. The row click
                    // adds without checking for duplicates, and remove drops only one occurrence,
                    // so a duplicated id keeps the row checked.
                    if (checked) selectedIds.remove(e.id) else selectedIds.add(e.id)
                }
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // 复选框（自定义配色）
            Checkbox(
                checked = checked,
                onCheckedChange = { v ->
                    if (v) {
                        // The contains guard stops the checkbox from adding a second copy of an id
                        // that is already there.
                        if (!selectedIds.contains(e.id)) selectedIds.add(e.id)
                    } else {
                        selectedIds.remove(e.id)
                    }
                },
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = iosBlue,
                    uncheckedColor = Color.White.copy(0.2f),
                    checkmarkColor = Color.Black
                )
            )

            // 中间：心情天气与日期→摘要（单行）
            Column(modifier = Modifier.weight(1f)) {
                // 第一行：心情 天气 + 日期
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Mood and weather are joined by a single space.
                    Text("${e.mood} ${e.weather}", fontSize = 14.sp)
                    // dateMs is read as epoch milliseconds.
                    Text(
                        df.format(Date(e.dateMs)),
                        color = iosTextSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Spacer(Modifier.height(2.dp))
                // Newlines become spaces and the ends are trimmed, so "a\nb " shows as "a b" on
                // one ellipsized line.
                Text(
                    e.content.replace('\n', ' ').trim(),
                    color = iosTextPrimary.copy(0.85f),
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
