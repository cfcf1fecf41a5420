/*
 * Renders the body of a dialog that asks for a four-digit numeric passcode. The caller owns
 * codeValue: the text field writes filtered input into it, and the confirm button reads it back.
 * The button calls onConfirm only when exactly four digits have been entered, and otherwise shows
 * a toast. The dismiss button calls onDismiss directly, without checking the input.
 */
package com.example

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

/**
 * Holds only caller-supplied state and callbacks, so the caller can read or reset the typed digits
 * between recompositions.
 */
internal class PasscodeDialogContent(private val codeValue: MutableState<String>, private val onDismiss: () -> Unit, private val onConfirm: (String) -> Unit, private val context: Context) {
  @Composable
  operator fun invoke() {
    Column(modifier = Modifier.padding(28.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
      Text(text = "开启日记加密", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = iosTextPrimary)
      Spacer(modifier = Modifier.height(12.dp))
      Text(text = "请输入4位数字作为安全锁密码", color = iosTextSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
      Spacer(modifier = Modifier.height(24.dp))
      // The number keyboard does not block pasted or other non-digit text, so the filter below is
      // what keeps the value numeric.
      OutlinedTextField(value = codeValue.value, onValueChange = { newValue ->
        // Only digits, at most four of them
        if (newValue.all(Char::isDigit) && newValue.length <= 4) {
          // Rejected edits keep the old value. For example, typing a fifth digit onto "1234"
          // leaves "1234", and "12a" leaves "12". An empty string passes the check, so clearing
          // the field works.
          codeValue.value = newValue
        }
      }, modifier = Modifier.fillMaxWidth(0.6f).height(64.dp), textStyle = TextStyle(color = iosTextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center), singleLine = true, visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), colors = OutlinedTextFieldDefaults.colors(focusedTextColor = iosTextPrimary, unfocusedTextColor = iosTextPrimary, focusedContainerColor = Color.White.copy(alpha = 0.05f), unfocusedContainerColor = Color.White.copy(alpha = 0.05f), focusedBorderColor = iosBlue, unfocusedBorderColor = Color.White.copy(alpha = 0.08f)))
      Spacer(modifier = Modifier.height(32.dp))
      // Weights 1 and 1.5 split the width left after the 16dp gap, giving the confirm button 60%
      // of it.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
        // Dismissing leaves codeValue untouched.
        TextButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
          Text(text = "暂不加密", color = iosTextSecondary, fontSize = 15.sp)
        }
        Button(onClick = {
          if (codeValue.value.length == 4) {
            onConfirm(codeValue.value)
          } else {
            Toast.makeText(context, "密码必须是4位数字", Toast.LENGTH_SHORT).show()
          }
        }, modifier = Modifier.weight(1.5f), shape = RoundedCornerShape(16.dp), colors = ButtonDefaults.buttonColors(containerColor = iosBlue)) {
          Text(text = "设置密码并保存", color = Color.White, fontWeight = FontWeight.SemiBold)
        }
      }
    }
  }
}
