/*
 * Fades a welcome element in by tweening the caller's alpha animation to 1f over 700 ms.
 */
package com.example

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun animateWelcomeAlpha(alpha: Animatable<Float, AnimationVector1D>) {
    // Suspends until the value reaches 1f.
    alpha.animateTo(
        targetValue   = 1f,
        animationSpec = tween(durationMillis = 700)
    )
}
