/*
 * Checks the import options content: which mode onConfirm reports, and that the overwrite warning
 * and a red confirm fill appear only while overwrite is chosen. Colors are verified by sampling a
 * pixel from a capture of the confirm button.
 */
package com.example

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ImportOptionsDialogContentTest {
    @get:Rule
    val rule = createComposeRule()

    private val overwriteMode = mutableStateOf(false)
    private val confirmed = mutableListOf<Boolean>()
    private var dismissed = 0

    private val warning = "⚠️ 警告：覆盖导入将会永久清空当前本地数据，请务必提前确认！"

    // The confirm button's fill, read beside its label.
    private fun buttonTint(): Color {
        // The sample point is an eighth of the width in and halfway down, left of the centered
        // label, so it lands on the fill rather than on text.
        val image = rule.onNodeWithText("确认导入").captureToImage().toPixelMap()
        return image[image.width / 8, image.height / 2]
    }

    @Test
    fun mergesByDefaultAndOverwritesWhenChosen() {
        // overwriteMode starts false, so the first confirm reports false (merge), and the second
        // reports true after picking overwrite.
        rule.setContent { ImportOptionsDialogContent(overwriteMode, { dismissed++ }, { confirmed += it }) }
        rule.onNodeWithText("确认导入").performClick()
        rule.onNodeWithText("全量覆盖恢复 (清空重置)").performClick()
        rule.onNodeWithText("确认导入").performClick()
        rule.onNodeWithText("取消").performClick()
        assertEquals(listOf(false, true), confirmed)
        assertEquals(1, dismissed)
    }

    @Test
    fun warningAndRedButtonOnlyForOverwrite() {
        rule.setContent { ImportOptionsDialogContent(overwriteMode, {}, {}) }
        rule.onNodeWithText(warning).assertDoesNotExist()
        // The comparison is exact, so the sampled pixel must equal the palette constant with no
        // blending.
        assertEquals(iosBlue, buttonTint())

        rule.onNodeWithText("全量覆盖恢复 (清空重置)").performClick()
        rule.onNodeWithText(warning).assertExists()
        assertEquals(Color(0xFFFF5252), buttonTint())

        rule.onNodeWithText("增量导入 (智能合并)").performClick()
        rule.onNodeWithText(warning).assertDoesNotExist()
        assertEquals(iosBlue, buttonTint())
    }
}
