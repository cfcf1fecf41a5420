/*
 * Renders the body of a backup-import dialog: a header, two selectable cards bound to one shared
 * boolean state, an optional warning and a cancel/confirm row. The caller owns overwriteMode.
 * Tapping a card writes it, and every card color, border width, the warning and the confirm tint
 * read it, so one change restyles both cards together on recomposition. Confirm passes the current
 * value to onConfirm, while cancel only calls onDismiss and leaves the state untouched.
 */
package com.example

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * In overwriteMode, false selects incremental merge and true selects full overwrite. This function
 * never resets it, so the last choice stays for as long as the caller keeps the same state object.
 */
@Composable
fun ImportOptionsDialogContent(
    overwriteMode: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onConfirm: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "安全备份导入",
            color = iosTextPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            "配置数据恢复逻辑，保障隐私安全",
            color = iosTextSecondary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Incremental import option
        Surface(
            onClick = { overwriteMode.value = false },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = if (!overwriteMode.value) iosBlue.copy(alpha = 0.12f)
            else Color.White.copy(alpha = 0.03f),
            border = BorderStroke(
                width = if (!overwriteMode.value) 2.dp else 1.dp,
                color = if (!overwriteMode.value) iosBlue else Color.White.copy(
                    alpha = 0.08f
                )
            )
        ) {
            // isSelected is the negation of overwriteMode, so exactly one of the two cards is
            // marked selected at any moment.
            ImportModeOption(
                title = "增量导入 (智能合并)",
                description = """• 使用最新数据覆盖/更新密钥（基于指纹匹配）。
• 保护您的历史记录（加密聊天、聊天室、AI记忆）不被误删！
• 强烈建议！日常同步备份请使用此选项！""".trimIndent(),
                isSelected = !overwriteMode.value,
                accentColor = iosBlue
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Full overwrite restore option
        Surface(
            onClick = { overwriteMode.value = true },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = if (overwriteMode.value) Color(0x22FF5252)
            else Color.White.copy(alpha = 0.03f),
            border = BorderStroke(
                width = if (overwriteMode.value) 2.dp else 1.dp,
                color = if (overwriteMode.value) Color(0xFFFF5252) else Color.White.copy(
                    alpha = 0.08f
                )
            )
        ) {
            // Uses the same solid red as this card's selected border. The selected background
            // above is that red with a low alpha, so the red marks this option as the destructive
            // one.
            ImportModeOption(
                title = "全量覆盖恢复 (清空重置)",
                description = """• 完全清空当前手机上的 ALL 现有的密钥、聊天记录及记忆。
• 丢弃本地数据，仅保留您备份文件里的内容！（仅限新机换机时使用）
• 注意：操作不可逆！""".trimIndent(),
                isSelected = overwriteMode.value,
                accentColor = Color(0xFFFF5252)
            )
        }

        // The warning shows only while overwrite is chosen. Its leading spacer sits inside the
        // condition, so no extra gap is left when the warning is hidden.
        if (overwriteMode.value) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                "⚠️ 警告：覆盖导入将会永久清空当前本地数据，请务必提前确认！",
                color = Color(0xFFFFD54F),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Weights 1f and 1.5f split the width left after the 16.dp gap in a 2:3 ratio. For
        // example, 316dp of width leaves 300dp, which gives 120dp to cancel and 180dp to confirm.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.weight(1f)
            ) { Text("取消", color = iosTextSecondary, fontSize = 15.sp) }

            // The lambda reads overwriteMode when clicked rather than when composed, so onConfirm
            // always receives the latest selection. The tint turns red while overwrite is
            // selected.
            IosButton(
                onClick = { onConfirm(overwriteMode.value) },
                text = "确认导入",
                modifier = Modifier.weight(1.5f),
                tintColor = if (overwriteMode.value) Color(0xFFFF5252) else iosBlue
            )
        }
    }
}
