/*
 * A suspend callable that runs previous on its receiver, cast to ReaderViewImpl.
 */
package unnamed

class PreviousFunctionRef(private val receiver: Any?) {
	suspend operator fun invoke() = (receiver as ReaderViewImpl).previous()
}
