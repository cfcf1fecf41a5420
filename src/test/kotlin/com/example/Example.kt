/*
 * Runs the export content by itself in a 420 by 720 dp desktop window, using four sample entries.
 * ExportOptionsDialogContent is called once, outside application, and only its returned composable
 * runs inside the Surface. As a result, the exportAll and selectedIds states it receives live for
 * the whole run and are not rebuilt on recomposition.
 */
package com.example

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState

// The example that starts the library: the export dialog's content in a desktop window. It prints
// what onConfirm receives and when onDismiss runs.
fun main() {
    val now = System.currentTimeMillis()
    // 86,400,000 ms is one day, so the entries run from three days ago up to now. The first
    // entry's content contains a line break.
    val entries = listOf(
        DiaryEntry("1", "😊", "☀", now - 3 * 86_400_000L, "早起去公园跑步\n空气很好"),
        DiaryEntry("2", "😢", "☂", now - 2 * 86_400_000L, "下雨了，待在家里读书"),
        DiaryEntry("3", "😐", "☁", now - 86_400_000L, "平常的一天"),
        DiaryEntry("4", "😄", "❄", now, "朋友生日聚会，玩到很晚")
    )
    val content = ExportOptionsDialogContent(
        exportAll = mutableStateOf(true),
        selectedIds = mutableStateListOf(),
        entries = entries,
        onDismiss = { println("onDismiss") },
        onConfirm = { println("onConfirm: $it") }
    )
    application {
        Window(
            onCloseRequest = ::exitApplication,
            title = "ExportOptionsDialogContent",
            state = rememberWindowState(width = 420.dp, height = 720.dp)
        ) {
            // The Surface supplies the dark backdrop and sets iosTextPrimary as the default text
            // color for any text that sets none.
            Surface(Modifier.fillMaxSize(), color = Color(0xFF1C1C1E), contentColor = iosTextPrimary) {
                content()
            }
        }
    }
}
