package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel

/**
 * The smart pin scanner screen. The camera is a device and is not driven here: the scanned code is
 * handed in through the text field, as a camera would hand in a decoded code. A code whose path is
 * "smartpin/<location id>" leads to that location; any other code is reported as a plain scan.
 */
@Composable
fun SmartPinScannerRoute(
    navigateUp: () -> Unit,
    navigateToLocation: (String) -> Unit,
    onSuccessfulScan: (String) -> Unit,
    viewModel: SmartPinScannerViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()
    var code by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        TextButton(onClick = navigateUp) { Text("Back") }
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Code") }
        )
        Button(
            onClick = {
                viewModel.markScanned()
                val segments = code.trim().toUri().pathSegments
                val index = segments.indexOf("smartpin")
                if (index >= 0 && index + 1 < segments.size) navigateToLocation(segments[index + 1])
                else onSuccessfulScan(code.trim())
            },
            enabled = code.isNotBlank() && state.phase is ScannerPhase.Idle,
            modifier = Modifier.fillMaxWidth()
        ) { Text("Scan") }
    }
}
