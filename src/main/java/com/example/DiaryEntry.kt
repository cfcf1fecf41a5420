package com.example

/**
 * One diary entry as the export list shows it. mood and weather are shown as text (an emoji, for
 * example) and dateMs is epoch milliseconds.
 */
data class DiaryEntry(
    val id: String,
    val mood: String,
    val weather: String,
    val dateMs: Long,
    val content: String
)
