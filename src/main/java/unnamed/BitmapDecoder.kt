/*
 * Decodes an image into a bitmap with the platform ImageDecoder and caps how many decodes run at
 * once with a semaphore. The factory accepts only ARGB_8888 and HARDWARE configs, builds an
 * ImageDecoder source from the input and passes its one semaphore to every decoder it creates.
 * During a decode the listener gets this decoder and a flag holder. The holder's final value is
 * returned with the image.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlinx.coroutines.sync.Semaphore

class BitmapDecoder(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val options: Options,
    private val semaphore: Semaphore,
) : SuspendTask {

    override suspend fun decode(): DecodeResult? {
        // Acquired before the try, so the finally block releases only a permit that was actually
        // taken; with the factory default, four decodes can hold permits at once.
        semaphore.acquire()
        try {
            // use closes the input whether decodeBitmap returns or throws.
            return closeable.use {
                val flagHolder = BooleanHolder()

                val bitmap =
                    ImageDecoder.decodeBitmap(
                        source,
                        BitmapDecoderListener(this, flagHolder),
                    )

                DecodeResult(
                    bitmap.asImage(),
                    flagHolder.value,
                )
            }
        } finally {
            semaphore.release()
        }
    }

    // Applies the decode options to the decoder once the image header is known.
    internal fun configureImageDecoderProperties(decoder: ImageDecoder) {
        // Returning false makes an incomplete or corrupt image throw instead of yielding a partly
        // filled bitmap.
        decoder.setOnPartialImageListener { false }
        decoder.setAllocator(
            if (options.bitmapConfig.isHardware) ImageDecoder.ALLOCATOR_HARDWARE else ImageDecoder.ALLOCATOR_SOFTWARE,
        )
        // The low-RAM policy lets the decoder choose a smaller pixel format when the options allow
        // RGB_565.
        decoder.setMemorySizePolicy(
            if (options.allowRgb565) ImageDecoder.MEMORY_POLICY_LOW_RAM else ImageDecoder.MEMORY_POLICY_DEFAULT,
        )
        if (options.colorSpace != null) {
            decoder.setTargetColorSpace(options.colorSpace)
        }
        // The options state premultiplied alpha as a positive choice, so the value is inverted
        // here.
        decoder.setUnpremultipliedRequired(!options.premultipliedAlpha)
    }

    class BitmapDecoderFactory(
        private val semaphore: Semaphore = Semaphore(4),
    ) : DecoderFactory {

        override fun createDecoder(
            input: DecodeInput,
            options: Options,
        ): SuspendTask? =
            when (options.bitmapConfig) {
                // Any other config gets null, as does an input with no usable source.
                Bitmap.Config.ARGB_8888, Bitmap.Config.HARDWARE -> {
                    val decoderSourceOrNull =
                        toImageDecoderSourceOrNull(
                            closeable = input.closeable,
                            options = options,
                            dropSource = false,
                        )

                    decoderSourceOrNull?.let {
                        BitmapDecoder(
                            source = it,
                            closeable = input.closeable,
                            options = options,
                            semaphore = semaphore,
                        )
                    }
                }

                else -> null
            }
    }
}
