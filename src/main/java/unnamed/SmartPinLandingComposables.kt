/*
 * Ties the location landing screen to its view model. It fetches the location on entry, routes
 * permission and settings clicks, and forwards page-open events to navigation. A stateless
 * composable then draws either an error screen or a scaffold whose background animates between the
 * default and loaded states.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import kotlinx.coroutines.launch

@Composable
fun SmartPinLandingScreen(
    onBackClick: () -> Unit,
    onOpenPageClick: (String) -> Unit,
    onLoginClick: () -> Unit,
    onRetryGetLocation: () -> Unit,
    smartPinLandingViewModel: SmartPinLandingViewModel
) {
    val state by smartPinLandingViewModel.uiState.collectAsStateWithLifecycle()

    val activity = LocalActivity.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The system settings screen returns no useful result. Whatever comes back, location
    // availability is checked again: if enabled the location is fetched, otherwise the view model
    // records the GPS-off error. With no activity, nothing happens.
    val geoPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activity?.startRequestLocation(
                isLocationEnabled = {
                    smartPinLandingViewModel.getLocation()
                },
                isLocationDisabled = {
                    smartPinLandingViewModel.setErrorGpsOff()
                },
            )
        }

    // Settings are opened through the launcher so that returning from them triggers the recheck
    // above.
    val openLocationSettings: () -> Unit = {
        geoPermissionLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    // The location is requested once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        smartPinLandingViewModel.getLocation()
    }

    // Page-open events are collected only between resume and pause. Each resume starts a new
    // collection job, and pausing or leaving composition cancels it.
    LifecycleResumeEffect(Unit) {
        val job = scope.launch {
            smartPinLandingViewModel.openPageEvent.collect { pageToOpen ->
                onOpenPageClick(pageToOpen)
            }
        }
        onPauseOrDispose {
            job.cancel()
        }
    }

    // With permission, the location is fetched directly. Whether a rationale should be shown or
    // permission is simply missing, the same path runs and opens location settings.
    val handleGrantGeoPermissionClick: () -> Unit = {
        context.checkHasLocationPermissionAndHandle(
            hasPermission = {
                smartPinLandingViewModel.getLocation()
            },
            shouldShowPermissionRationale = openLocationSettings,
            doesNotHavePermission = openLocationSettings
        )
    }

    SmartPinLandingContent(
        state = state,
        onBackClick = onBackClick,
        onGrantGeoPermissionClick = handleGrantGeoPermissionClick,
        onLoginClick = onLoginClick,
        onRetryGetLocation = onRetryGetLocation,
        onRequestGrantGeoPermission = openLocationSettings
    )

}

@Composable
fun SmartPinLandingContent(
    state: SmartPinLandingState,
    onBackClick: () -> Unit,
    onGrantGeoPermissionClick: () -> Unit,
    onLoginClick: () -> Unit,
    onRetryGetLocation: () -> Unit,
    onRequestGrantGeoPermission: () -> Unit,
) {
    // Returning early keeps ErrorState out of the transition. That is why the color mapping below
    // can treat it as an error.
    if (state.content is ErrorState) {
        SmartPinLocationErrorStateScreen(
            displayState = state.content.state,
            onRetryGetLocation = onRetryGetLocation,
            onLoginClick = onLoginClick,
            onRequestGrantGeoPermission = onRequestGrantGeoPermission,
        )
        return
    }

    // The transition follows state.content, so switching between DefaultContent and LoadedState
    // animates the background color.
    val transitionState = updateTransition(state.content, label = null)

    val backgroundColor by transitionState.animateColor(label = "ColorAnimation") {
        when (it) {
            is DefaultContent -> Color(0xFFEFEFEF)
            is LoadedState -> Color(0xFFD6DAF5)
            is ErrorState -> error("Invalid displayState $it")
        }
    }

    val isDefaultContent = state.content is DefaultContent

    // The name stays empty unless the content is LoadedState with a non-null location name.
    val locationName = (state.content as? LoadedState)?.locationInfo?.name.orEmpty()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SmartPinTopBar(onBackClick = onBackClick)
        },
        bottomBar = {
            SmartPinBottomBar(
                content = state.content,
                onGrantGeoPermissionClick = onGrantGeoPermissionClick
            )
        }
    ) {

        SmartPinScreenContent(
            backgroundColor = backgroundColor,
            isDefaultContent = isDefaultContent,
            locationName = locationName,
            paddingValues = it
        )
    }

}
