/*
 * Turns a TransactionHistory into a TransactionHistoryUiModel of display strings through the
 * static _access$toUiModel. Created times are reparsed from "yyyy-MM-dd HH:mm:ss Z" text into
 * Indonesian-locale forms, and the raw text is kept on any parse error. Amounts become formatted
 * currency. Gateway 39 or any gateway whose name contains "coupon" hides amounts as "Rp-", and a
 * zero final amount shows "Gratis". The payment due time is shown in the device's zone, or blank
 * once it has passed, and a flag marks waiting or in-process orders on gateway 15.
 */
package unnamed;

import com.torberio.scoop.core.extensions.NumberExtensionKt;
import com.torberio.scoop.data.repository.checkout.CheckoutRepository;
import com.torberio.scoop.domain.model.order.OrderLine;
import com.torberio.scoop.domain.model.order.OrderStatusType;
import com.torberio.scoop.domain.model.order.TransactionHistory;
import com.torberio.scoop.domain.model.order.TransactionHistoryUiModel;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TransactionHistoryUiMapper {
    public final CheckoutRepository source;
    public static final int $stable;
    public static final Companion Companion = new Companion(null);

    static {
        $stable = 8;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Inject
    public TransactionHistoryUiMapper(CheckoutRepository source) {
        this.source = source;
    }

    public static final TransactionHistoryUiModel _access$toUiModel(TransactionHistoryUiMapper mapper, TransactionHistory history) {
        // Gateway 39 and coupon gateways show no amounts
        boolean isUltraPay = history.getPaymentGatewayId() == 39 || StringsKt.contains(history.getPaymentGatewayName(), "coupon", true);

        // Starts as the raw text and is replaced only when parsing and formatting both succeed. An
        // empty string or any exception leaves it unchanged.
        String createdDateTime = history.getCreated();
        try {
            if (createdDateTime.length() != 0) {
                // The Z pattern expects a numeric offset, for example text ending in "12:30:00
                // +0700", and the output spells the month name in Indonesian.
                Date ist = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", new Locale("id", "ID")).parse(createdDateTime);
                if (ist != null) {
                    String outputDate = new SimpleDateFormat("dd MMMM yyyy, HH:mm:ss", new Locale("id", "ID")).format(ist);
                    if (outputDate != null) {
                        createdDateTime = outputDate;
                    }
                }
            }
        }
        catch(Exception e) {
        }

        // Repeats the parse above on its own, but keeps only the day, the month name and the year.
        String createdDate = history.getCreated();
        try {
            if (createdDate.length() != 0) {
                Date ist = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", new Locale("id", "ID")).parse(createdDate);
                if (ist != null) {
                    String outputDate = new SimpleDateFormat("dd MMMM yyyy", new Locale("id", "ID")).format(ist);
                    if (outputDate != null) {
                        createdDate = outputDate;
                    }
                }
            }
        }
        catch(Exception e) {
        }

        double finalAmount = history.getFinalAmount();
        String currency = history.getCurrency();
        // This placeholder survives only for the hidden-amount gateways, because every other case
        // overwrites it below.
        String formattedTotalAmount = "Rp-";
        String formattedFinalAmount;
        if(isUltraPay) {
            formattedFinalAmount = "Rp-";
        }
        else if(NumberExtensionKt.isNullOrZero(Double.valueOf(finalAmount))) {
            formattedFinalAmount = "Gratis";
        }
        else {
            formattedFinalAmount = NumberExtensionKt.toFormattedCurrency(finalAmount, currency);
        }

        if(!isUltraPay) {
            formattedTotalAmount = NumberExtensionKt.toFormattedCurrency(history.getTotalAmount(), history.getCurrency());
        }

        double totalAmount = history.getTotalAmount();
        double finalAmount2 = history.getFinalAmount();
        String currency2 = history.getCurrency();
        // The discount is total minus final with a leading minus: a total of 50000 and a final of
        // 40000 give "-" plus the formatted 10000. If there is no positive difference or either
        // amount is zero, a placeholder is used instead: "-$-" for exactly "USD" and "-Rp-" for
        // anything else. The hidden-amount flag does not affect this value.
        String formattedCurrency = totalAmount <= finalAmount2 || NumberExtensionKt
            .isNullOrZero(Double.valueOf(totalAmount)) || NumberExtensionKt
                .isNullOrZero(Double.valueOf(finalAmount2)) ? Intrinsics
                    .areEqual(currency2, "USD") ? "-$-" : "-Rp-" : Intrinsics.stringPlus("-", NumberExtensionKt
            .toFormattedCurrency(totalAmount - finalAmount2, currency2));

        long orderId = history.getOrderId();
        List<OrderLine> orderLines = history.getOrderLines();
        String orderNumber = history.getOrderNumber();
        OrderStatusType orderStatus = history.getOrderStatus();
        String paymentGatewayName = history.getPaymentGatewayName();
        String referralCode = history.getReferralCode();
        String paymentDueTime = history.getPaymentDueTime();
        String referralDueTimeFormatted;
        try {
            if (paymentDueTime.length() != 0) {
                String date = "yyyy-MM-dd HH:mm:ss Z";
                DateTimeFormatter dft = DateTimeFormatter
                    .ofPattern(date, Locale.getDefault());
                ZonedDateTime paymentDueDate = ZonedDateTime
                    .parse(paymentDueTime, dft);
                // The due instant is moved to the device's zone before it is compared and
                // displayed.
                ZoneId zoneOffsetLocal = ZoneId.systemDefault();
                ZonedDateTime localDueDate = paymentDueDate.withZoneSameInstant(zoneOffsetLocal);
                // Seconds are dropped on both sides of the comparison, so a due time within the
                // current minute still counts as not passed.
                LocalDateTime currentTime = ZonedDateTime.now(zoneOffsetLocal).toLocalDateTime()
                    .withSecond(0).withNano(0);
                // A due time that has already passed is shown as empty
                referralDueTimeFormatted = "";
                if (currentTime.compareTo(localDueDate.toLocalDateTime().withSecond(0)) <= 0) {
                    referralDueTimeFormatted = localDueDate.format(DateTimeFormatter
                        .ofPattern("EEEE, dd MMM yyyy | HH:mm", new Locale("id", "ID")));
                }
            }
            else {
                // An empty due time is passed through unchanged.
                referralDueTimeFormatted = paymentDueTime;
            }
        }
        catch(Exception e) {
            // If ZonedDateTime parsing fails, the raw text goes to DateUtilsKtKt.toFormattedDate
            // with the same output pattern, without the passed-due check, and a null result
            // becomes an empty string.
            paymentDueTime = DateUtilsKtKt.toFormattedDate(paymentDueTime, "EEEE, dd MMM yyyy | HH:mm");
            if(paymentDueTime == null) {
                paymentDueTime = "";
            }

            referralDueTimeFormatted = paymentDueTime;
        }

        // Requires both a waiting or in-process status and gateway 15; any other status or gateway
        // gives false.
        boolean isVa = SetsKt.setOf(new OrderStatusType[]{OrderStatusType.ORDER_WAITING_FOR_PAYMENT, OrderStatusType.ORDER_IN_PROCESS}).contains(history.getOrderStatus()) && history.getPaymentGatewayId() == 15;
        String virtualAccountNumber = history.getVirtualAccountNumber();
        String qrCode = history.getQrCodeImageUrl();
        // The arguments are positional, so their order must match the TransactionHistoryUiModel
        // constructor's parameter list.
        return new TransactionHistoryUiModel(createdDateTime, createdDate, formattedTotalAmount, formattedFinalAmount, formattedCurrency, isUltraPay, orderId, orderLines, orderNumber, orderStatus, paymentGatewayName, referralCode, referralDueTimeFormatted, virtualAccountNumber, qrCode, isVa);
    }
}
