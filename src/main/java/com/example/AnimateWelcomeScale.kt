/*
 * Springs the caller's scale animation to full size 1f, suspending until it settles.
 */
package com.example

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

suspend fun animateWelcomeScale(scale: Animatable<Float, AnimationVector1D>) {
    // Medium-bouncy damping can overshoot 1f before settling, and low stiffness slows the motion.
    scale.animateTo(
        targetValue   = 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness    = Spring.StiffnessLow
        )
    )
}
