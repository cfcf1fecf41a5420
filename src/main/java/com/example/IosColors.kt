/*
 * Holds the shared palette as top-level ARGB Color constants.
 */
package com.example

import androidx.compose.ui.graphics.Color

// 深色 iOS 风格配色：主文字浅色，次要文字灰色，蓝色为强调色
val iosBlue = Color(0xFF0A84FF)
val iosTextPrimary = Color(0xFFF2F2F7)
val iosTextSecondary = Color(0xFF8E8E93)
