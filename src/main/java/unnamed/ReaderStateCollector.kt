/*
 * Routes each value emitted by a flow to one of several handlers chosen by the integer kind,
 * casting the two captured values to the types that handler needs. The caller must pair kind with
 * first and second of matching types, because every branch casts unchecked and a mismatch throws
 * ClassCastException at emit time. The handlers forward reader events into a producer channel,
 * fold interactions into a flag set, apply a reader color theme or menu visibility, repeat a
 * listening job, update a store section, or pass a work spec on.
 */
package unnamed

import android.net.Uri

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import androidx.work.impl.model.WorkSpec

import com.torberio.scoop.databinding.ActivityReaderBinding
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.telnetro.readingsystem.base.PublicationStylePalette

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several call sites; [kind] selects the handling and
 * [first] and [second] hold the values captured for it.
 */
class ReaderStateCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 7 takes the final else branch.
        when (kind) {
            0 -> {
                // Cancellation of the job in first is requested before the event is sent to the
                // producer in second, and send may suspend until the channel accepts the event.
                val event = value as ReaderEvent
                (first as Job).cancel()
                (second as ProducerScope<ReaderEvent>).send(event)
            }
            1 -> {
                val interaction = value as hj5
                val tracker = second as ua6
                val interactions = first as gm7
                // uz4, a64 and qw8 values are passed whole to g, while vz4, b64, rw8 and pw8 pass
                // their field a to l, and any other type leaves the collection unchanged.
                if (interaction is uz4 || interaction is a64 || interaction is qw8) {
                    interactions.g(interaction)
                } else if (interaction is vz4) {
                    interactions.l(interaction.a)
                } else if (interaction is b64) {
                    interactions.l(interaction.a)
                } else if (interaction is rw8) {
                    interactions.l(interaction.a)
                } else if (interaction is pw8) {
                    interactions.l(interaction.a)
                }
                // Flags are rebuilt from zero on each emission by OR-ing the tracker's hovered,
                // focused and pressed bits over the first b entries of a, so they reflect the
                // collection after the update above; for example, one uz4 item and one qw8 item
                // give hovered or pressed.
                var flags = 0;
                for (index in 0 until interactions.b) {
                    val item = interactions.a[index] as hj5?
                    if (item is uz4) {
                        flags = flags or tracker.hovered
                    } else if (item is a64) {
                        flags = flags or tracker.focused
                    } else if (item is qw8) {
                        flags = flags or tracker.pressed
                    }
                }

                (tracker.b as x0b).k(flags)
            }
            2 -> {
                val theme = value as String
                val model = first as ReaderCoreViewModel
                // Theme names match case-sensitively, and any other name gives a null palette,
                // which is copied into the options unchanged.
                val palette = when (theme) {
                    "BLACK" -> {
                        PublicationStylePalette(
                            "#d48872",
                            "#424242",
                            "#303030",
                            "#ffffff",
                            "#ffffffb3",
                        )
                    }

                    "GREEN" -> {
                        PublicationStylePalette(
                            "#A3CCE3",
                            "#C6ECD0",
                            "#C5E7CE",
                            "#2F4839",
                            "#AAEDBBB3",
                        )
                    }

                    "BROWN" -> {
                        PublicationStylePalette(
                            "#FF6E31",
                            "#CFB997",
                            "#F9F5E7",
                            "#AA5656",
                            "#A7727D",
                        )
                    }

                    else -> {
                        null
                    }
                }

                // The options are rebuilt by copying in the new palette and handed to the reader
                // view, and only then does the activity in second reinitialise its reading color
                // theme.
                val opt = model.getReaderViewOptions()
                val styleOpt = opt.publicationStyleOptions
                val newStyleOpt = styleOpt.copy(palette = palette)
                val newOpt = opt.copy(publicationStyleOptions = newStyleOpt)

                model.getReaderView().setOptions(newOpt)
                (second as ReaderActivity).initReadingColorTheme()
            }
            3 -> {
                val type = value as String
                val activity = first as ReaderActivity
                val binding = second as ActivityReaderBinding
                // The visibility update waits until the activity lifecycle is at least started, so
                // this emission suspends until then.
                activity.lifecycle.withStarted {
                    val isBook = type.equals("BOOK", ignoreCase = true)
                    val coreViewModel = activity.getCoreViewModel()
                    // The menu is enabled for any book, and for other types only when
                    // menuRestricted is false; the match ignores case, so "book" also counts.
                    coreViewModel.menuEnabled.value = isBook || !activity.getCoreViewModel().menuRestricted
                    // Highlight and notes menus are only shown for books that are not PDFs.
                    val showAnnotationMenus =
                        isBook && activity.getCoreViewModel().contentFormat != ContentFormat.PDF.value
                    binding.tvMenuHighlight.setVisibleOrGone(showAnnotationMenus)
                    binding.tvMenuNotes.setVisibleOrGone(showAnnotationMenus)
                }
            }
            4 -> {
                val uri = value as Uri?
                val activity = second as ReaderActivity
                // A null URI does nothing. Otherwise a new runListening coroutine is launched in
                // the view model scope about once a second while the scope in first is active, so
                // emit returns only when that scope stops being active or this coroutine is
                // cancelled during the delay.
                if (uri != null) {
                    while ((first as CoroutineScope).isActive){
                        val coreViewModel = activity.getCoreViewModel()
                        // The analytics listening value is rebuilt with false on every pass of the
                        // loop.
                        val analyticsListening = activity.buildAnalyticsListening(false)

                        coreViewModel.viewModelScope.launch {
                            coreViewModel.runListening(
                                analyticsListening = analyticsListening,
                            )
                        }
                        delay(1000.milliseconds)
                    }
                }

            }
            5 -> {
                val interaction = value as hj5
                val scope = second as CoroutineScope
                val handler = first as yw9
                // qw8 goes to e, rw8 and pw8 both go to f, and any other interaction is handed
                // with the scope to b's b.
                if (interaction is qw8) {
                    handler.e(interaction)
                } else if (interaction is rw8) {
                    handler.f()
                } else if (interaction is pw8) {
                    handler.f()
                } else {
                    handler.b.b(interaction, scope)
                }
            }
            6 -> {
                val interaction = value as hj5
                val node = first as bx9
                val scope = second as CoroutineScope
                // sw8 interactions go to c1 when the node's w is set and to x's g otherwise, while
                // every other interaction updates the state layer with the scope.
                if (interaction is sw8) {
                    if (node.w) {
                        node.c1(interaction)
                    } else {
                        node.x.g(interaction)
                    }
                } else {
                    node.updateStateLayer(interaction, scope)
                }
            }
            // The section id taken from the section in second is passed along with the scroll
            // event to the store view model.
            7 -> (first as StoreViewModel).updateRecommendationSection(
                (second as StoreRecommendationSection).sectionId,
                value as ListScrollEvent,
            )
            else -> (first as m38).c(second as WorkSpec, value as s62)
        }
    }
}
