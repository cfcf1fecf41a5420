/*
 * Runs the passcode content under Robolectric, which provides the application context the content
 * takes and records toasts. Tests type into the single text field, found by its set-text action.
 * They then check the shared code state, the confirmed list and the latest toast.
 */
package com.example

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasscodeDialogContentTest {
    @get:Rule
    val rule = createComposeRule()

    private val code = mutableStateOf("")
    private val confirmed = mutableListOf<String>()
    private var dismissed = 0

    private fun open() {
        // Arguments in order: code state, onDismiss, onConfirm, context. The content is built once
        // and its composable is then set on screen.
        val content = PasscodeDialogContent(code, { dismissed++ }, { confirmed += it }, RuntimeEnvironment.getApplication())
        rule.setContent { content() }
    }

    private fun type(text: String) = rule.onNode(hasSetTextAction()).performTextInput(text)

    @Test
    fun fourDigitsAreConfirmed() {
        open()
        type("2580")
        rule.onNodeWithText("设置密码并保存").performClick()
        rule.onNodeWithText("暂不加密").performClick()
        assertEquals(listOf("2580"), confirmed)
        assertEquals(1, dismissed)
        // No toast for a valid four-digit code.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun fieldTakesDigitsOnlyAndAtMostFour() {
        open()
        type("12")
        // "a" is rejected as a whole, leaving "12".
        type("a")
        assertEquals("12", code.value)
        // "345" would make five digits, "12345", so the whole input is rejected rather than cut to
        // "123".
        type("345")
        assertEquals("12", code.value)
        // "34" brings it to exactly four. The following "5" would make five and is rejected.
        type("34")
        type("5")
        assertEquals("1234", code.value)
        // Clearing is accepted, so an empty value passes the filter.
        rule.onNode(hasSetTextAction()).performTextClearance()
        assertEquals("", code.value)
    }

    @Test
    fun shortCodeShowsAToastAndConfirmsNothing() {
        open()
        type("123")
        rule.onNodeWithText("设置密码并保存").performClick()
        // Three digits fail the length rule: a toast appears and onConfirm is never called.
        assertEquals("密码必须是4位数字", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), confirmed)
    }
}
