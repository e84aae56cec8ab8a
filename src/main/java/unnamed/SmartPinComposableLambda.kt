/*
 * Maps a numeric id to one fixed piece of Compose UI. The class stores the id at construction, and
 * its invoke operator, called during composition, branches on that id. Each branch emits a
 * Surface, a Text, a sized Spacer, a category section, a bottom sheet or an embedded view binding.
 * Because lambdaId is a val, an instance always renders the same branch. Surface content and sheet
 * layouts come from other objects, so the class keeps no state beyond the id.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel

// Composable lambda bodies of the SmartPin screens; lambdaId selects which one runs.
class SmartPinComposableLambda(val lambdaId: Int) {
    /**
     * This must run inside a composable scope. Calling the instance like a function, for example
     * SmartPinComposableLambda(4)(), emits the Text of branch 4.
     */
    @Composable
    operator fun invoke() {
        // Ids 0 through 28 each have their own branch. Any other value, including a negative one,
        // falls to the else branch and inflates RecommendationSectionInflater.
        when (lambdaId) {
            0 -> Surface(content = LandingScreenComposables.surfaceContent)
            // Branches 1 to 19 show fixed strings with default styling. Some texts repeat:
            // branches 2 and 5 share one string, as do branches 4 and 17.
            1 -> Text(text = "Perangkat Tidak Dikenali")
            2 -> Text(text = "Untuk menggunakan Baca SmartPin, silakan aktifkan izin lokasi melalui pengaturan perangkat kamu.")
            3 -> Text(text = "Kami tidak dapat memverifikasi perangkat ini. Silakan gunakan perangkat yang tepercaya atau coba lagi setelah perangkat berhasil diverifikasi.")
            4 -> Text(text = "Izin Lokasi Diperlukan")
            5 -> Text(text = "Untuk menggunakan Baca SmartPin, silakan aktifkan izin lokasi melalui pengaturan perangkat kamu.")
            6 -> Text(text = "QR Code Tidak Terdaftar")
            7 -> Text(text = "Maaf, QR Code yang Anda scan tidak valid atau sudah tidak aktif. Silakan tanyakan kepada petugas toko untuk mendapatkan QR Code terbaru.")
            8 -> Text(text = "Sinyal GPS Anda kurang kuat untuk memverifikasi posisi Anda di dalam toko. Silakan aktifkan Wi-Fi untuk meningkatkan akurasi lokasi.")
            9 -> Text(text = "Terjadi Kesalahan")
            10 -> Text(text = "Aktifkan GPS untuk Scan QR")
            11 -> Text(text = "Aktifkan GPS di perangkatmu agar kami bisa memverifikasi lokasimu saat scan QR.")
            12 -> Text(text = "Akurasi Lokasi Lemah")
            13 -> Text(text = "Pelanggaran Keamanan Terdeteksi")
            14 -> Text(text = "Kami mendeteksi adanya aplikasi GPS tiruan yang aktif. Silakan nonaktifkan aplikasi tersebut untuk dapat mengakses fitur ini.")
            15 -> Text(text = "Di Luar Jangkauan Baca SmartPin")
            16 -> Text(text = "Bacaan ini hanya bisa diakses di area tertentu.\n Tapi tenang, kamu tetap bisa membaca lewat Pustaka Daring")
            17 -> Text(text = "Izin Lokasi Diperlukan")
            18 -> Text(text = "Tidak Ada Koneksi Internet")
            19 -> Text(text = "Sepertinya koneksi internet kamu sedang bermasalah. Coba periksa koneksi dan muat ulang halaman ini.")
            20 -> Text(text = "Kategori Buku Populer", color = neutral700, style = AppTextStyles.sectionTitle)
            // This is a full-width block with a fixed 96 dp height. Its rounded 16 dp background
            // takes its color from a color resource.
            21 -> Spacer(modifier = Modifier.fillMaxWidth().height(96.0.dp).background(color = colorResource(R.color.shimmer_placeholder), shape = RoundedCornerShape(16.0.dp)))
            22 -> {
                // Sample data: four identical categories
                val listBuilder = ArrayList<OnsiteCatalogModel.Category>(4)
                // The list gets four entries with the same name and code, so the section receives
                // duplicate categories.
                repeat(4) {
                    val categoryName = "Teen & Young Adult Fiction"
                    val categoryCode = "teen-young-adult-fiction"
                    listBuilder.add(OnsiteCatalogModel.Category(categoryName, categoryCode))
                }
                // The arguments false, 2 and 8 are passed by position, and both callbacks are
                // no-ops.
                SmartPinProductListCategorySection(false, 2, 8, listBuilder, {}, {})
            }
            23 -> Surface(content = CategorySectionComposables.surfaceContent)
            24 -> {
                // Empty padding and a no-op dismiss mean the sheet's dismiss action has no effect
                // here.
                EmptyBottomSheet(padding = PaddingValues(), onDismiss = {})
            }
            25 -> Surface(content = EmptyBottomSheetComposables.surfaceContent)
            26 -> EndSessionBottomSheet(padding = PaddingValues(), onDismiss = {}, onEndSession = {})
            // Branches 23, 25 and 27 each wrap content taken from a separate object in a Surface.
            27 -> Surface(content = EndSessionBottomSheetComposables.surfaceContent)
            28 -> Text(text = "Rekomendasi Hari Ini", color = neutral700, style = AppTextStyles.sectionTitle)
            else -> AndroidViewBinding(RecommendationSectionInflater)
        }
    }
}
