/*
 * Runs one of three SQL operations against a DbStatement, chosen by kind: kind 0 reads one
 * checkout row for a user into a CheckoutEntity, kind 1 sets the streak row's remind-later time,
 * and any other kind sets its daily reminder time. The object carries only the user id, the long
 * value and kind; invoke receives the DbStatement, then prepares, binds, steps and closes the
 * statement in one call. It returns the entity or null for kind 0 and Unit for the updates.
 */
package unnamed;

import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutUpdater implements Function1 {
    /**
     * Selects the operation in invoke: 0 is the checkout query, 1 the remind-later update,
     * anything else the daily reminder update.
     */
    public final int kind;
    /**
     * Always bound as the first SQL parameter: as the orderId in the kind 0 query and as the new
     * time in both updates.
     */
    public final long timeMillis;
    public final int userId;

    /**
     * Always builds a kind 0 query; the DAO argument is not stored.
     */
    public CheckoutUpdater(long timeMillis, int userId, CheckoutPurchaseDaoImpl checkoutPurchaseDaoImpl) {
        this.kind = 0;
        this.timeMillis = timeMillis;
        this.userId = userId;
    }


    /**
     * Argument order is userId, kind, timeMillis, which differs from the other constructor.
     */
    public CheckoutUpdater(int userId, int kind, long timeMillis) {
        this.kind = kind;
        this.timeMillis = timeMillis;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            int userId = this.userId;
            long timeMillis = this.timeMillis;
            // The argument must be a DbStatement; anything else throws ClassCastException, which
            // the outer catch rethrows unchanged.
            DbStatement dbStatement = (DbStatement) obj;
            switch (i) {
                case 0:
                    CheckoutPurchaseDaoImpl.Companion companion = CheckoutPurchaseDaoImpl.Companion;
                    // getClass() on a null argument throws NullPointerException before any SQL is
                    // prepared.
                    dbStatement.getClass();
                    SqliteStatement statement = dbStatement.prepare("SELECT * FROM checkout WHERE orderId = ? AND userId == ?");
                    try {
                        // Parameters are one-based: 1 is orderId and 2 is userId.
                        statement.bindLong(1, timeMillis);
                        statement.bindLong(2, userId);
                        // Each column index is looked up by name once, before stepping; a missing
                        // column throws from getColumnIndexOrThrow.
                        int orderIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderId");

                        int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");

                        int paymentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paymentId");

                        int developerPayloadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "developerPayload");

                        int productSkuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productSku");

                        int orderNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderNumber");

                        int checkoutStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "checkoutStatus");

                        int offerNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offerName");

                        int finalPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "finalPrice");
                        // Stays null when no row matches, so callers get null rather than an
                        // exception.
                        CheckoutEntity checkoutEntity = null;
                        // Only the first row is read; any further matching rows are ignored.
                        if (statement.step()) {
                            long orderId = statement.getLong(orderIdIndex);
                            // userId is read as a long column and narrowed to int.
                            int rowUserId = (int) statement.getLong(userIdIndex);
                            long paymentId = statement.getLong(paymentIdIndex);
                            String developerPayload = statement.getText(developerPayloadIndex);
                            String productSku = statement.getText(productSkuIndex);
                            String orderNumber = statement.getText(orderNumberIndex);
                            String statusName = statement.getText(checkoutStatusIndex);
                            CheckoutStatus checkoutStatus = null;
                            // Maps the stored text to a CheckoutStatus by hash code first and then
                            // equals, so a string with a colliding hash still fails to match; any
                            // text other than Created, PaymentInProcess or Validated goes to
                            // throwIllegalArgument with the value in the message.
                            switch (statusName.hashCode()) {
                                case -1601759544:
                                    if (statusName.equals("Created")) {
                                        checkoutStatus = CheckoutStatus.Created;
                                        break;
                                    } else {
                                        ThrowHelpers.throwIllegalArgument("Can't convert value to enum, unknown value: ".concat(statusName));
                                        break;
                                    }
                                case -922509756:
                                    if (statusName.equals("PaymentInProcess")) {
                                        checkoutStatus = CheckoutStatus.PaymentInProcess;
                                        break;
                                    } else {
                                        ThrowHelpers.throwIllegalArgument("Can't convert value to enum, unknown value: ".concat(statusName));
                                        break;
                                    }
                                case 894183918:
                                    if (statusName.equals("Validated")) {
                                        checkoutStatus = CheckoutStatus.Validated;
                                        break;
                                    } else {
                                        ThrowHelpers.throwIllegalArgument("Can't convert value to enum, unknown value: ".concat(statusName));
                                        break;
                                    }
                                default:
                                    ThrowHelpers.throwIllegalArgument("Can't convert value to enum, unknown value: ".concat(statusName));
                                    break;
                            }
                            // Arguments follow the CheckoutEntity constructor order; offerName and
                            // finalPrice are read inline here.
                            checkoutEntity = new CheckoutEntity(orderId, rowUserId, paymentId, developerPayload, productSku, orderNumber, checkoutStatus, statement.getText(offerNameIndex), statement.getDouble(finalPriceIndex));
                        }
                        return checkoutEntity;
                    } finally {
                        statement.close();
                    }
                case 1:
                    StreaksDaoImpl.Companion companion2 = StreaksDaoImpl.Companion;
                    dbStatement.getClass();
                    SqliteStatement remindLaterStatement = dbStatement.prepare("UPDATE streaks SET remindMeLaterTimeMillis = ? WHERE userId = ?");
                    try {
                        remindLaterStatement.bindLong(1, timeMillis);
                        remindLaterStatement.bindLong(2, userId);
                        // A single step runs the UPDATE; when no streak row has this userId
                        // nothing changes and Unit is still returned.
                        remindLaterStatement.step();
                        return Unit.INSTANCE;
                    } finally {
                        remindLaterStatement.close();
                    }
                // Every kind other than 0 or 1 lands here, negative values included.
                default:
                    StreaksDaoImpl.Companion companion3 = StreaksDaoImpl.Companion;
                    dbStatement.getClass();
                    SqliteStatement dailyReminderStatement = dbStatement.prepare("UPDATE streaks SET dailyReminderTimeMillis = ? WHERE userId = ?");
                    try {
                        dailyReminderStatement.bindLong(1, timeMillis);
                        dailyReminderStatement.bindLong(2, userId);
                        dailyReminderStatement.step();
                        return Unit.INSTANCE;
                    } finally {
                        dailyReminderStatement.close();
                    }
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves invoke as the same object without wrapping,
            // since Function1.invoke declares no checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable
        // propagates; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(th).
        throw (T) thrown;
    }
}
