/*
 * Drives the export content through its visible texts and toggleable nodes, recording what each
 * callback receives. Every test first calls open, which sets the shared exportAll state and then
 * builds the content. Results are read from confirmed: a null entry means export all, and a list
 * holds the picked ids.
 */
package com.example

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ExportOptionsDialogContentTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The timestamps are 86,400,000 ms, one day, apart. The first is the one the last test formats
     * under UTC.
     */
    private val entries = listOf(
        DiaryEntry("a", "😊", "☀️", 1773480600000L, "早起跑步\n心情不错"),
        DiaryEntry("b", "😢", "🌧", 1773567000000L, "下雨了"),
        DiaryEntry("c", "😐", "⛅", 1773653400000L, "平常的一天")
    )
    private val exportAll = mutableStateOf(true)
    private val selectedIds = mutableStateListOf<String>()
    /**
     * The element type is nullable because confirming in export-all mode passes null rather than a
     * list of ids.
     */
    private val confirmed = mutableListOf<List<String>?>()
    private var dismissed = 0

    private fun open(all: Boolean) {
        exportAll.value = all
        // Arguments in order: exportAll, selectedIds, entries, onDismiss, onConfirm.
        val content = ExportOptionsDialogContent(exportAll, selectedIds, entries, { dismissed++ }, { confirmed += it })
        rule.setContent { content() }
    }

    /**
     * The index counts toggleable nodes on screen, taken here as the toggle for entries[index].
     */
    private fun box(index: Int) = rule.onAllNodes(isToggleable())[index]

    @Test
    fun exportsAllOrThePickedEntriesInPickOrder() {
        open(all = true)
        // In export-all mode the entry list is not shown, so no row text exists.
        rule.onNodeWithText("下雨了").assertDoesNotExist()
        rule.onNodeWithText("开始导出").performClick()
        assertEquals(listOf<List<String>?>(null), confirmed)

        // Picking "b" by its row text and then "a" by its toggle yields ["b", "a"]. The order
        // follows the picks, not the list.
        rule.onNodeWithText("导出选定").performClick()
        rule.onNodeWithText("下雨了").performClick()
        box(0).performClick()
        rule.onNodeWithText("开始导出").performClick()
        assertEquals(listOf(null, listOf("b", "a")), confirmed)

        rule.onNodeWithText("取消").performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun rowAndCheckboxToggleOneSelectionAndConfirmNeedsAPick() {
        open(all = false)
        // The click on the disabled button must do nothing; the empty confirmed list checked at
        // the end proves it.
        rule.onNodeWithText("开始导出").assertIsNotEnabled().performClick()
        // The row click and the toggle flip the same selection. Two flips each for "c" leave
        // nothing picked.
        rule.onNodeWithText("平常的一天").performClick()
        box(2).assertIsOn()
        rule.onNodeWithText("开始导出").assertIsEnabled()
        box(2).performClick()
        box(2).assertIsOff()
        rule.onNodeWithText("平常的一天").performClick()
        box(2).performClick()
        rule.onNodeWithText("开始导出").assertIsNotEnabled()
        assertEquals(emptyList<String>(), selectedIds)
        assertEquals(emptyList<List<String>?>(), confirmed)
    }

    @Test
    fun picksSurviveASwitchToAllWhichConfirmsNull() {
        open(all = false)
        // The pick of "b" survives switching to export all and back, while confirming in between
        // still passes null.
        box(1).performClick()
        rule.onNodeWithText("导出全部").performClick()
        rule.onNodeWithText("开始导出").performClick()
        rule.onNodeWithText("导出选定").performClick()
        box(1).assertIsOn()
        rule.onNodeWithText("开始导出").performClick()
        assertEquals(listOf(null, listOf("b")), confirmed)
    }

    @Test
    fun rowShowsMoodWeatherDateAndContentOnOneLine() {
        val zone = TimeZone.getDefault()
        // The default zone is forced to UTC so the formatted date is fixed. The finally block
        // restores it for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            open(all = false)
            rule.onNodeWithText("😊 ☀️").assertExists()
            rule.onNodeWithText("2026-03-14 09:30").assertExists()
            // The line break in the content appears as a space, keeping the row on one line.
            rule.onNodeWithText("早起跑步 心情不错").assertExists()
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
