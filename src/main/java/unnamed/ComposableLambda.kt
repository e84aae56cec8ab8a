/*
 * Packs several small Compose UI bodies into one Function3 object, chosen by an integer key, so
 * one class can serve as many different content lambdas. Calls to invoke with keys 0 through 9 go
 * to the single content lambda, whose when-branch on the same key picks what to draw. Key 10 does
 * nothing. Keys 7 and 9 treat their first argument as SnackbarData or BoxScope, so callers must
 * pass that type for those keys.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class KeyedComposableLambda(
    private val key: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // Keys 0..9: composable bodies, called with (scope, composer, changed flags)
    private val content: @Composable (Any?) -> Unit = { scope ->
        when(key) {
            0 -> Text(
                `text`="Buka Pengaturan",
            )

            1 -> Text(
                `text`="Nanti Saja",
            )

            2 -> Text(
                `text`="Kembali ke Pustaka Contoh",
            )

            3 -> Text(
                `text`="Kembali ke Pustaka Contoh",
            )

            4 -> Text(
                `text`="Izinkan Akses",
            )

            5 -> Text(
                `text`="Nanti Saja",
            )

            6 -> Text(
                `text`="Kembali ke Pustaka Contoh",
            )

            // The first argument must be SnackbarData here; any other value fails the cast with a
            // ClassCastException.
            7 -> Snackbar(
                snackbarData=scope as SnackbarData,
            )

            8 -> Spacer(
                modifier=Modifier.width(148.dp).height(268.dp),
            )

            // A BoxScope receiver is needed because matchParentSize and align are only available
            // inside a Box.
            9 -> with(scope as BoxScope) {
                // This is drawn first, so the colored fill sits behind the two ornament images
                // that follow.
                Box(
                    modifier=Modifier.matchParentSize().background(Color(0xFFC8DDEE)),
                )
                Image(
                    painter=painterResource(R.drawable.bg_store_recommended_section_ornament_bottom_left),
                    contentDescription=null,
                    modifier=Modifier.align(Alignment.BottomStart),
                )
                Image(
                    painter=painterResource(R.drawable.bg_store_recommended_section_ornament_top_right),
                    contentDescription=null,
                    modifier=Modifier.align(Alignment.TopEnd),
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The composable lambda can be cast to Function3 because its compiled form takes the
        // composer and change flags as extra arguments, so p2 and p3 pass straight through.
        when(key) {
            in 0..9 -> (content as Function3<Any?, Any?, Any?, Any?>)(p1, p2, p3)

            10 -> {
            }

            else -> throw p3 as Exception
        }
        // Every key that does not throw returns Unit, the same as a Unit-returning composable
        // body.
        return Unit
    }
}
