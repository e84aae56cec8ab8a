package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberio.scoop.R
import com.torberio.scoop.SmartPinLandingFactory
import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import com.torberio.scoop.presentation.uikit.extension.startAppSystemSettings
import com.torberio.scoop.presentation.uikit.extension.startLocationSystemSettings

/**
 * The smart pin landing page: loads the location [locationId] and checks the device against it.
 * A validated location shows its name and the way to its products; an error shows what went
 * wrong with a retry and a close.
 */
@Composable
fun SmartPinLandingContent(
    locationId: String,
    source: SmartPinAnalyticsSource,
    onDismiss: () -> Unit,
    onActionSuccess: () -> Unit,
) {
    val viewModel = hiltViewModel<SmartPinLandingViewModel, SmartPinLandingFactory>(
        creationCallback = { factory -> factory.create(locationId, source) }
    )
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The location permission is asked first (SwitchedLambda case 18): fine location goes on to
    // the check, a refusal shows its error.
    var permissionError by remember { mutableStateOf<ErrorPayload?>(null) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        permissionError = (context as? Activity)?.let { LocationPermissions.resolveLocationPermissionResult(it, permissions) }
        if (permissionError == null) viewModel.getLocation()
    }

    LaunchedEffect(viewModel) {
        if (LocationPermissions.isFineLocationPermissionGranted(context)) viewModel.getLocation()
        else permissionLauncher.launch(LocationPermissions.SMARTPIN_LOCATION_PERMISSIONS)
    }

    // The location check has gone through once the state carries its event.
    val validated = state.events.filterIsInstance<LocationEngineEvent>().firstOrNull()

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (val content = permissionError?.let { ErrorState2(it) } ?: state.content) {
                // Nothing loads while the permission is being asked.
                is DefaultContent -> if (LocationPermissions.isFineLocationPermissionGranted(context)) CircularProgressIndicator()
                is Loaded -> Text(text = content.locationInfo.name, textAlign = TextAlign.Center)
                is LoadedState -> {
                    Text(text = content.model.name, textAlign = TextAlign.Center)
                    if (validated != null) {
                        Button(onClick = {
                            // SmartPinProductListActivity, with the location under its LOCATION_INFO_ARG; the landing
                            // then closes, so Back does not return to it (the first commit's DispatchLambda 29).
                            context.startActivity(
                                Intent().setClassName(context, PRODUCT_LIST_ACTIVITY)
                                    .putExtra("location_info", validated.locationInfo)
                            )
                            onActionSuccess()
                            (context as? Activity)?.finish()
                        }) {
                            Text(text = stringResource(R.string.product))
                        }
                    } else {
                        CircularProgressIndicator()
                        Text(text = stringResource(R.string.smartpin_landing_checking))
                    }
                }
                is ErrorState2 -> {
                    Text(
                        text = if (content.errorState is LocationErrorWithRetryState || content.errorState is LocationErrorWithSettingsState) {
                            "Izin Lokasi Diperlukan"
                        } else {
                            stringResource(content.errorState.messageRes())
                        },
                        textAlign = TextAlign.Center,
                    )
                    // Location off: the first action opens the device's location settings; a
                    // permission to be given in settings opens the app's settings
                    // (SmartPinLocationErrorStateScreen, LambdaAdapter2 17).
                    if (content.errorState is LocationOff || content.errorState is LocationErrorWithSettingsState) {
                        Button(onClick = { if (content.errorState is LocationOff) context.startLocationSystemSettings() else context.startAppSystemSettings() }) {
                            Text(text = "Buka Pengaturan")
                        }
                    }
                    Button(onClick = {
                        if (permissionError != null) permissionLauncher.launch(LocationPermissions.SMARTPIN_LOCATION_PERMISSIONS)
                        else viewModel.retry()
                    }) {
                        Text(text = stringResource(R.string.text_retry))
                    }
                    OutlinedButton(onClick = onDismiss) {
                        Text(text = stringResource(R.string.close))
                    }
                }
            }
        }
    }
}

private const val PRODUCT_LIST_ACTIVITY =
    "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity"

/** The text that tells the user what a smart pin error means. */
private fun ErrorPayload.messageRes(): Int = when (this) {
    is LocationOff -> R.string.smartpin_error_location_off
    is LowAccuracyErrorState -> R.string.smartpin_error_low_accuracy
    is MockLocationErrorState -> R.string.smartpin_error_mock_location
    is OutOfRadiusErrorState -> R.string.smartpin_error_out_of_radius
    is QrErrorState -> R.string.smartpin_error_qr
    is NoInternetErrorState -> R.string.smartpin_error_no_internet
    else -> R.string.smartpin_error_general
}
