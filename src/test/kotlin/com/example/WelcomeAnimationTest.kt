/*
 * Steps the welcome animations on a manual clock and samples one Animatable. start turns
 * autoAdvance off before setContent, so the LaunchedEffect's animation moves only when a test
 * advances the clock.
 */
package com.example

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.junit4.v2.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class WelcomeAnimationTest {
    @get:Rule
    val rule = createComposeRule()

    private val value = Animatable(0f)

    private fun start(animation: suspend () -> Unit) {
        rule.mainClock.autoAdvance = false
        rule.setContent { LaunchedEffect(Unit) { animation() } }
    }

    @Test
    fun alphaReachesOpaqueAt700Ms() {
        start { animateWelcomeAlpha(value) }
        // After 350 ms the animation is midway. At 684 ms it is still short of 1. At 716 ms it has
        // passed the 700 ms end and settled exactly at 1.
        rule.mainClock.advanceTimeBy(350)
        assertTrue(value.value > 0f && value.value < 1f)
        rule.mainClock.advanceTimeBy(334)
        assertTrue(value.value < 1f)
        rule.mainClock.advanceTimeBy(32)
        assertEquals(1f, value.value)
        assertTrue(!value.isRunning)
    }

    @Test
    fun scaleOvershootsThenSettlesAtOne() {
        start { animateWelcomeScale(value) }
        var highest = 0f
        // 300 frames are enough for the spring to overshoot above 1 and then settle exactly at 1.
        repeat(300) {
            rule.mainClock.advanceTimeByFrame()
            highest = maxOf(highest, value.value)
        }
        assertTrue(highest > 1f)
        assertEquals(1f, value.value)
        assertTrue(!value.isRunning)
    }
}
