/*
 * Packs one of six suspendable tasks into an object holding a numeric kind, an optional target, a
 * payload and a boolean flag, and runs the matching task when run is called. The kind alone
 * decides how target and payload are cast, so callers must pair them to match. The flag means
 * something different in each branch: a key-callback argument, an image-load option, part of a
 * posted pair, a flow selector, or an animation target.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import com.torberio.scoop.databinding.ViewInstagramStoryBinding
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.profile.ProfileViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.loadImageProductForCapture
import com.torberio.scoop.presentation.uikit.extension.newGeneratePdfKey

class UiTaskSuspendLambda(
   private val kind: Int,
   private val target: Any?,
   private val payload: Any,
   private val flag: Boolean
) {
   /**
    * Fixes kind at 2, whose branch reads only the payload, so the target can stay null.
    */
   constructor(viewModel: ProfileViewModel, flag: Boolean) : this(2, null, viewModel, flag)

   /**
    * Takes the same fields in a different order; the kind is not checked, so any value outside 0
    * to 4 runs the animation branch.
    */
   constructor(target: Any?, flag: Boolean, payload: Any, kind: Int) : this(kind, target, payload, flag)

   // kind selects which task this instance runs
   suspend fun run() {
      when (this.kind) {
         0 -> {
            // These casts sit outside the try below, so a mismatched target or payload throws a
            // ClassCastException that skips the error logging.
            val activity = this.target as DetailProductActivity
            val product = this.payload as DetailProductUiModel

            try {
               val currentItem = activity.viewModel.selectedIndex
               val item = activity.viewModel.itemLibraryRepository.getItemLibrary(currentItem)
               val metaKey = item?.metaKey
               val lifecycleScope = activity.lifecycleScope
               val itemIndex = activity.viewModel.selectedIndex
               val r1 = activity.configPrefs.get("R1")
               val pdfSalt = activity.configPrefs.get("PDF_SALT")
               val r2 = activity.configPrefs.get("R2")
               val brandId = product.brandId
               val r3 = activity.configPrefs.get("R3")
               // A null metaKey throws while the arguments are evaluated, so newGeneratePdfKey is
               // never called and the catch dismisses the download UI and logs the error; the
               // success callback forwards the flag, and the error callback receives a String
               // message.
               lifecycleScope.newGeneratePdfKey(
                  itemIndex,
                  r1,
                  pdfSalt,
                  r2,
                  brandId,
                  r3,
                  metaKey ?: throw IllegalStateException("Meta key is null"),
                  { keyResult ->
                     DetailProductKeyHandler.onKeyGenerated(
                        activity,
                        product,
                        this.flag,
                        keyResult as KeyGenerationResult
                     )
                  },
                  { errorMessage -> DetailProductActionHandler.onError(activity, errorMessage as String) }
               )
            } catch (error: Exception) {
               activity.viewModel.dismissDownloadUi()
               val title = activity.getString(StringResources.error_reader)
               val message = activity.getString(StringResources.error_processing_file)
               activity.logFileError(title, message, error)
            }
         }

         1 -> {
            val binding = this.target as ViewInstagramStoryBinding
            val imageUrl = this.payload as String
            binding.ivCover.loadImageProductForCapture(imageUrl, this.flag)
         }

         2 -> {
            val viewModel = this.payload as ProfileViewModel
            val detailUseCase = viewModel.loginRepository
            // The returned version filters the preview-file query; the posted pair holds true when
            // at least one row comes back, plus the unchanged flag.
            val latestItem =
               (viewModel.userRepository as ScoopRemoteRepository).getLastVersion()
            val previewBook =
               (detailUseCase as DeauthorizeRepository).itemLibraryDao.getAllIsPreviewFiles(
                  latestItem
               )
            val hasPreview = previewBook.isNotEmpty()
            viewModel.loadingState.postValue(Event(Pair(hasPreview, this.flag)))
         }

         3 -> {
            val bookHolder = this.target as ImageLoaderHolder
            // True emits the payload on primaryFlow, false on secondaryFlow.
            val contentFlow = if (this.flag) bookHolder.primaryFlow else bookHolder.secondaryFlow
            val content = this.payload as ImageLoadRequest
            (contentFlow as ExposedFlowHolder).emit(content)
         }

         4 -> {
            val session = this.target as RoomDatabase
            val connectionManager = session.connectionManager
            // The flag and the payload, cast to a String array, go into the block together with
            // the database.
            connectionManager.f.h0(
               false,
               DatabaseTablesBlock(session, this.flag, this.payload as Array<String>, null)
            )
         }

         else -> {
            val controller = this.target as Animatable<Float, AnimationVector1D>
            // Every unmatched kind lands here, negative ones included; animateTo suspends run
            // until the animation ends or is cancelled.
            val targetVal = if (this.flag) 1.0F else 0.8F
            controller.animateTo(targetVal, this.payload as AnimationSpec<Float>)
         }
      }
   }
}
