/*
 * Implements a (Composer, Int) -> Unit function whose body is fixed by a slot number given at
 * construction, so one class can serve as the content of many different composable call sites.
 * Every call to invoke takes the same path: it asks the composer whether the body must run,
 * brackets the body with trace events only while a trace is being recorded, and otherwise skips to
 * the end of the current group. Slots 0 to 9, 18 and 24 emit nothing between their trace events.
 * The other slots draw text, icons, images, buttons or whole screens through helper objects. The
 * only state shared between calls is the composer's slot table, where slots with click handlers
 * keep their PreviewCallback instances.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel

// Composable singleton lambdas from several screens, merged into one class and picked by slot.
class SingletonLambda(val slot: Int) : Function2<Composer, Int, Unit> {
    /**
     * The changed bitmask comes from the caller, and only its two lowest bits are checked here. It
     * is also passed unchanged to traceEventStart. Nothing is returned, because all output goes to
     * the composer as side effects.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // This is read once so that every remember check below compares against the same sentinel.
        // A remembered slot that still holds this value has never been written.
        val empty = Composer.Empty
        when (slot) {
            // Slot 0, like slots 1 to 9, only decides whether to run and emits trace events; it
            // draws nothing.
            0 -> {
                // When changed and 3 equals 2, the first argument is false and the composer may
                // skip the body. For example, changed = 2 gives false, while changed = 0 or
                // changed = 3 gives true and the body runs. The lowest bit goes in as the flags
                // argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The start event is emitted only while tracing is active. It carries the key,
                    // the caller's changed mask, -1 and the label string, all as given.
                    if (isTraceInProgress()) {
                        traceEventStart(1330190992, changed, -1,
                                "com.torberio.scoop.presentation.reader.compose.core.ComposableSingletons\$ReaderTopAppBarKt.lambda\$1330190992.<anonymous> (ReaderTopAppBar.kt:108)")
                    }
                    // This closes the event opened above. Any content added to this branch must
                    // sit between the two calls so that trace spans nest correctly.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // This path is taken when the composer lets the body be skipped. Jumping past
                    // the group leaves the output of the previous run in place.
                    composer.skipToGroupEnd()
                }
            }
            // Slot 1 is empty like slot 0 and differs only in its trace key and label.
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1224647794, changed, -1,
                                "com.torberio.scoop.core.ui.compose.component.ComposableSingletons\$Scaffold2Kt.lambda\$-1224647794.<anonymous> (Scaffold2.kt:85)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 2 is another empty body, with its own trace key and label.
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1495547006, changed, -1,
                                "com.torberio.scoop.core.ui.compose.component.ComposableSingletons\$Scaffold2Kt.lambda\$1495547006.<anonymous> (Scaffold2.kt:86)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 3 is the last of the empty bodies for this group of labels.
            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1584812702, changed, -1,
                                "com.torberio.scoop.core.ui.compose.component.ComposableSingletons\$Scaffold2Kt.lambda\$1584812702.<anonymous> (Scaffold2.kt:88)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slots 4 to 9 repeat the same empty shape. Only the trace key and label change, so a
            // trace shows which slot ran.
            4 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(866784315, changed, -1,
                                "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$866784315.<anonymous> (Scaffold.kt:181)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1714259275, changed, -1,
                                "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$1714259275.<anonymous> (Scaffold.kt:182)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1406416085, changed, -1,
                                "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$-1406416085.<anonymous> (Scaffold.kt:184)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(566090785, changed, -1,
                                "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$566090785.<anonymous> (Scaffold.kt:307)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1624772335, changed, -1,
                                "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$-1624772335.<anonymous> (Scaffold.kt:308)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1341284559, changed, -1,
                                "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$-1341284559.<anonymous> (Scaffold.kt:310)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 10 draws the no-internet error screen. Slot 13 makes the identical call, so a
            // change to that screen affects both slots.
            10 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1757154211, changed, -1,
                                "com.torberio.scoop.presentation.search.searchResult.ComposableSingletons\$SearchResultActivityKt.lambda\$1757154211.<anonymous> (SearchResultActivity.kt:281)")
                    }
                    // 0 is passed as the change mask of that screen, so no parameter state is
                    // forwarded to it.
                    SmartPinSessionErrorScreens.SmartPinSessionNoInternetErrorScreen(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 11 draws the empty search result screen with a fixed sample name and a
            // remembered callback.
            11 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1319464133, changed, -1,
                                "com.torberio.scoop.presentation.search.searchResult.compose.ComposableSingletons\$SearchResultSmartPinEmptyKt.lambda\$1319464133.<anonymous> (SearchResultSmartPinEmpty.kt:100)")
                    }
                    // The value is read from the composer's current slot. On the first run the
                    // slot holds the empty sentinel, so PreviewCallback(8) is created and stored
                    // there. Later runs get the same instance back, which keeps the callback
                    // identity stable across recompositions.
                    var onAction = composer.rememberedValue()
                    if (onAction == empty) {
                        onAction = PreviewCallback(8)
                        composer.updateRememberedValue(onAction)
                    }
                    // The last two ints are masks handed to the callee unchanged. The cast relies
                    // on the stored value being the PreviewCallback stored above.
                    SearchResultSmartPinEmptyScreens.SearchResultSmartPinEmpty("alex p", onAction as Function0<Unit>, null, composer, 54, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 12 wraps the content held in SearchResultSmartPinEmptySingletons.surfaceContent
            // in a Surface.
            12 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-422901879, changed, -1,
                                "com.torberio.scoop.presentation.search.searchResult.compose.ComposableSingletons\$SearchResultSmartPinEmptyKt.lambda\$-422901879.<anonymous> (SearchResultSmartPinEmpty.kt:99)")
                    }
                    // Every Surface argument except the content is passed as null, 0 or 0.0f. The
                    // content lambda comes from another holder object and is not built here.
                    SurfaceComposables.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0f, SearchResultSmartPinEmptySingletons.surfaceContent, composer, 1572864, 63)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 13 draws the same no-internet screen as slot 10, under a different trace key.
            13 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2054782825, changed, -1,
                                "com.torberio.scoop.presentation.store.showAllOffer.ComposableSingletons\$ShowAllOfferActivityKt.lambda\$2054782825.<anonymous> (ShowAllOfferActivity.kt:224)")
                    }
                    SmartPinSessionErrorScreens.SmartPinSessionNoInternetErrorScreen(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 14 draws a primary button whose label content is
            // SmartPinErrorStateSingletons.primaryButtonLabel.
            14 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1541929995, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$1541929995.<anonymous> (SmartPinErrorStateScreen.kt:188)")
                    }
                    // This follows the same remember pattern as slot 11. PreviewCallback(9) is
                    // created only while the slot is still empty, and after that it is reused.
                    var onClick = composer.rememberedValue()
                    if (onClick == empty) {
                        onClick = PreviewCallback(9)
                        composer.updateRememberedValue(onClick)
                    }
                    // Only the click handler and the label are set. The other button arguments are
                    // null or false, and the masks are passed through.
                    ProductButtons.ProductPrimaryButton(onClick as Function0<Unit>, null, false, null, SmartPinErrorStateSingletons.primaryButtonLabel, composer, 24582, 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slots 15 and 16 draw a fixed title and a fixed body text. Every other Text parameter
            // is left at 0, null or false.
            15 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1871700702, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$-1871700702.<anonymous> (SmartPinErrorStateScreen.kt:201)")
                    }
                    // The string is a literal, so it does not change with locale or resources.
                    TextComposables.Text__4IGK_g("Aktifkan GPS untuk Scan QR", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 16 is the body text that goes with the title in slot 15.
            16 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1635530879, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$-1635530879.<anonymous> (SmartPinErrorStateScreen.kt:204)")
                    }
                    TextComposables.Text__4IGK_g("Aktifkan GPS di perangkatmu agar kami bisa memverifikasi lokasimu saat scan QR.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 17 draws a primary button labelled by gpsPrimaryButtonLabel. Its handler is
            // PreviewCallback(11), while slot 19 uses PreviewCallback(10), so the two buttons
            // never share an instance.
            17 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1163191233, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$-1163191233.<anonymous> (SmartPinErrorStateScreen.kt:207)")
                    }
                    // The handler is remembered in this group's own slot and created on the first
                    // run only.
                    var onClick = composer.rememberedValue()
                    if (onClick == empty) {
                        onClick = PreviewCallback(11)
                        composer.updateRememberedValue(onClick)
                    }
                    ProductButtons.ProductPrimaryButton(onClick as Function0<Unit>, null, false, null, SmartPinErrorStateSingletons.gpsPrimaryButtonLabel, composer, 24582, 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 18 is an empty body that emits only trace events.
            18 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(882783748, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$882783748.<anonymous> (SmartPinErrorStateScreen.kt:81)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 19 draws the outlined counterpart of the button in slot 17, labelled by
            // gpsOutlinedButtonLabel.
            19 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-927021410, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$-927021410.<anonymous> (SmartPinErrorStateScreen.kt:212)")
                    }
                    // The same remember step applies, this time with PreviewCallback(10).
                    var onClick = composer.rememberedValue()
                    if (onClick == empty) {
                        onClick = PreviewCallback(10)
                        composer.updateRememberedValue(onClick)
                    }
                    ProductButtons.ProductOutlinedButton(onClick as Function0<Unit>, null, false, null, SmartPinErrorStateSingletons.gpsOutlinedButtonLabel, composer, 24582, 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 20 draws the back icon tinted with the neutral 700 color. Slot 25 draws the
            // same icon.
            20 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1296454110, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$-1296454110.<anonymous> (SmartPinErrorStateScreen.kt:88)")
                    }
                    // The content description is null, which marks the icon as decorative for
                    // accessibility. The painter's stability flag is OR-ed into the mask that goes
                    // to the icon.
                    IconComposables.Icon_ww6aTOc(PainterResources.painterResource(Drawables.ic_back, composer, 0), null, null, AppColors.getNeutral700(), composer,
                            ResourcePainter.`$stable` or 0x30, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slots 21 and 22 draw the fixed title and body text for the unregistered QR error
            // state.
            21 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(131838344, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$131838344.<anonymous> (SmartPinErrorStateScreen.kt:182)")
                    }
                    TextComposables.Text__4IGK_g("QR Code Tidak Terdaftar", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 22 is the longer body text that goes with the title in slot 21.
            22 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-829786871, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons\$SmartPinErrorStateScreenKt.lambda\$-829786871.<anonymous> (SmartPinErrorStateScreen.kt:185)")
                    }
                    // All other Text parameters stay at their zero or null values, as in the other
                    // text slots.
                    TextComposables.Text__4IGK_g("Maaf, QR Code yang Anda scan tidak valid atau sudah tidak aktif. Silakan tanyakan kepada petugas toko untuk mendapatkan QR Code terbaru.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 23 draws the checklist image, with no modifier, content description or scale
            // given.
            23 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2107456529, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.core.ComposableSingletons\$SmartPinFeatureItemKt.lambda\$-2107456529.<anonymous> (SmartPinFeatureItem.kt:40)")
                    }
                    ImageComposables.Image(PainterResources.painterResource(Drawables.ic_smartpin_feature_checklist, composer, 0), null, null, null, null,
                            0.0f, null, composer, ResourcePainter.`$stable` or 0x30, 124)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 24 is an empty body that emits only trace events.
            24 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1051246040, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.ComposableSingletons\$SmartPinLandingScreenKt.lambda\$-1051246040.<anonymous> (SmartPinLandingScreen.kt:179)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 25 draws the same back icon and tint as slot 20, under its own trace key.
            25 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1624070982, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.ComposableSingletons\$SmartPinLandingScreenKt.lambda\$1624070982.<anonymous> (SmartPinLandingScreen.kt:186)")
                    }
                    IconComposables.Icon_ww6aTOc(PainterResources.painterResource(Drawables.ic_back, composer, 0), null, null, AppColors.getNeutral700(), composer,
                            ResourcePainter.`$stable` or 0x30, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 26 draws the logo at a fixed height of 48 dp.
            26 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1922092799, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.ComposableSingletons\$SmartPinLandingScreenKt.lambda\$1922092799.<anonymous> (SmartPinLandingScreen.kt:278)")
                    }
                    val logo = PainterResources.painterResource(Drawables.ic_smartpin_logo, composer, 0)
                    // The fit scale keeps the image's aspect ratio inside the 48 dp tall bounds.
                    val contentScale = ContentScales.fit
                    ImageComposables.Image(logo, null, SizeModifiers.height_3ABfNKs(UiModifier.Companion, DpUnit.constructor_impl(48.0f)), null, contentScale,
                            0.0f, null, composer, ResourcePainter.`$stable` or 0x61b0, 104)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 27 draws the hero image 248 dp tall. It passes no content scale, so the Image
            // default applies.
            27 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1139147432, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.ComposableSingletons\$SmartPinLandingScreenKt.lambda\$1139147432.<anonymous> (SmartPinLandingScreen.kt:294)")
                    }
                    ImageComposables.Image(PainterResources.painterResource(Drawables.img_smartpin_landing_hero, composer, 0), null,
                            SizeModifiers.height_3ABfNKs(UiModifier.Companion, DpUnit.constructor_impl(248.0f)), null, null, 0.0f, null,
                            composer, ResourcePainter.`$stable` or 0x1b0, 120)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Slot 28 draws the heading text across the full width, centered, in the neutral 700
            // color.
            28 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1126984360, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.ComposableSingletons\$SmartPinLandingScreenKt.lambda\$1126984360.<anonymous> (SmartPinLandingScreen.kt:312)")
                    }
                    // The style, color and alignment are read before the call, and each is passed
                    // in its own argument position.
                    val style = AppTypography.heading
                    val neutral700 = AppColors.getNeutral700()
                    val textAlign = TextAlignment.center
                    TextComposables.Text__4IGK_g("Selamat Membaca!", SizeModifiers.`fillMaxWidth$default`(UiModifier.Companion, 0.0f, 1, null),
                            neutral700, 0L, null, null, null, 0L, null, TextAlignment.box_impl(textAlign), 0L, 0, false, 0, 0, null,
                            style, composer, 54, 0, 65016)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any slot other than 0 to 28, negatives included, ends up here and renders the
                // full landing content with sample state.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(767308355, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.ComposableSingletons\$SmartPinLandingScreenKt.lambda\$767308355.<anonymous> (SmartPinLandingScreen.kt:355)")
                    }
                    // The state object is built again on every run of the body and is not
                    // remembered, so LandingContent gets a fresh instance each time. The location
                    // fields go into InitialLocationModel as given.
                    val landingState = SmartPinLandingUiState(SmartPinLocationState(InitialLocationModel("Example Store Central", "", 0.0, 0.0, 0, 0), true))
                    // Five remembered reads follow in a fixed order. Each read moves to the next
                    // slot in the group, so their order and count must stay the same across runs.
                    // Otherwise one callback would be read from another's slot, and the cast below
                    // could receive the wrong handler.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback == empty) {
                        firstCallback = PreviewCallback(14)
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback == empty) {
                        secondCallback = PreviewCallback(15)
                        composer.updateRememberedValue(secondCallback)
                    }
                    var thirdCallback = composer.rememberedValue()
                    if (thirdCallback == empty) {
                        thirdCallback = PreviewCallback(16)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    // The ids run 14, 15, 16, 12, 13 in argument order, so the fourth and fifth
                    // handlers carry the lower ids.
                    var fourthCallback = composer.rememberedValue()
                    if (fourthCallback == empty) {
                        fourthCallback = PreviewCallback(12)
                        composer.updateRememberedValue(fourthCallback)
                    }
                    var fifthCallback = composer.rememberedValue()
                    if (fifthCallback == empty) {
                        fifthCallback = PreviewCallback(13)
                        composer.updateRememberedValue(fifthCallback)
                    }
                    // The callbacks go in the same order they were remembered. The stability flag
                    // of SmartPinLandingUiState is OR-ed into the mask passed to LandingContent.
                    SmartPinLandingComposables.LandingContent(landingState, firstCallback as Function0<Unit>, secondCallback as Function0<Unit>,
                            thirdCallback as Function0<Unit>, fourthCallback as Function0<Unit>, fifthCallback as Function0<Unit>, composer,
                            SmartPinLandingUiState.`$stable` or 0x36db0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping here keeps the landing content from the previous run, sample state
                    // included.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
