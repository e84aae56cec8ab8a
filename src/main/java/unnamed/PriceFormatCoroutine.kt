/*
 * Runs the price-field formatting step as a suspend lambda. invoke calls create to copy the
 * captured binding, dialog, current chip text and listener into a fresh instance, then runs
 * invokeSuspend straight away. The body never suspends, so invoke returns Unit synchronously.
 * currentPriceText is shared through a Ref, so the comparison sees whatever value the caller holds
 * when the body runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.text.Editable
import com.torberio.scoop.databinding.DialogFragmentFilterSearchBinding
import com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.CoroutineScope
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Formats the typed price of the minimum field (priceField 0) or the maximum field (any other value)
 * and clears the selected price chip when the digits differ from the current price text.
 */
class PriceFormatCoroutine(
    val editable: Editable?,
    val binding: DialogFragmentFilterSearchBinding,
    val dialog: NewSearchFilterBottomSheetDialog,
    val currentPriceText: Ref.ObjectRef<String?>,
    val onPriceChipChecked: ChipGroup.OnCheckedStateChangeListener,
    completion: Continuation<*>?,
    val priceField: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Null or empty input, or input with no digits, leaves the fields, the reset button and the
     * chips untouched.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        if (editable != null && editable.length != 0) {
            // Only digits survive, so a typed "1.500.000" becomes "1500000", which the
            // Indonesian-locale formatter writes back as "1.500.000" with the cursor placed after
            // it.
            val cleanText = (
                    if (priceField == 0) {
                        editable.toString().trim()
                    } else {
                        editable.toString()
                    }
                    ).run { filter { it.isDigit() } }
            if (cleanText.isNotEmpty()) {
                val priceValueEditText = if (priceField == 0) binding.etPriceMin else binding.etPriceMax
                try {
                    // More than 19 digits overflows Long and throws NumberFormatException, which
                    // lands in the catch: a toast is shown and the field is emptied.
                    val price = cleanText.toLong()
                    val formatter: NumberFormat = NumberFormat
                        .getNumberInstance(Locale("in", "ID"))
                    val formatted: String = formatter.format(price)
                    priceValueEditText.setText(formatted)
                    priceValueEditText.setSelection(formatted.length)
                } catch (e: Throwable) {
                    dialog.showCustomToast(
                        "Format harga tidak sesuai. Silakan coba lagi.",
                    )
                    priceValueEditText.setText("")
                }
                dialog.updateResetButtonVisibility()
                val currentCustomRange = cleanText
                // Compared against the digits-only text, not the formatted one. The listener is
                // detached while clearing so that unchecking the chip does not fire
                // onPriceChipChecked, then reattached.
                if (currentPriceText.element != currentCustomRange) {
                    binding.chipGroupPrice
                        .setOnCheckedStateChangeListener(null as ChipGroup.OnCheckedStateChangeListener?)
                    binding.chipGroupPrice.clearCheck()
                    binding.chipGroupPrice
                        .setOnCheckedStateChangeListener(onPriceChipChecked)
                }
            }
        }
        return Unit
    }

    /**
     * The scope value is ignored. priceField is normalized so that 0 stays the minimum field and
     * every other value becomes 1, the maximum.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = PriceFormatCoroutine(
            editable,
            binding,
            dialog,
            currentPriceText,
            onPriceChipChecked,
            completion,
            when (priceField) {
                0 -> 0
                else -> 1
            },
        )
        return created
    }

    public override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as PriceFormatCoroutine).invokeSuspend(Result.success(Unit))
}
