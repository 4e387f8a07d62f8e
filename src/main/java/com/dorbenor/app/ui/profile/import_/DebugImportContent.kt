package com.dorbenor.app.ui.profile.import_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The debug import screen: back, and the two pickers whose file is imported (DebugImportFragment). */
@Composable
fun DebugImportContent(onBack: () -> Unit, onPickDocument: () -> Unit, onPickAnyFile: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text("Back") }
        Text("Import sleep sessions from a CSV file")
        Button(onClick = onPickDocument, modifier = Modifier.fillMaxWidth()) { Text("Pick document") }
        Button(onClick = onPickAnyFile, modifier = Modifier.fillMaxWidth()) { Text("Pick any file") }
    }
}
