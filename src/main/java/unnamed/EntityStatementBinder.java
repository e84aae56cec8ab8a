/*
 * Binds entity fields to the parameters of one of three SQL statements, chosen by kind. Kind 0
 * updates a billing purchase by token, kind 1 deletes a search history row by id, and any other
 * kind updates an analytics listening row by user and item. bind must fill the parameters in the
 * same order as the placeholders in createQuery for the same kind. Nullable fields are bound as
 * SQL NULL.
 */
package unnamed;

import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening;
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity;
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity;

public final class EntityStatementBinder extends FallbackInserter {
    public final int kind;
    public EntityStatementBinder(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0: {
                PurchaseEntity purchase = (PurchaseEntity) obj;
                // The getClass calls throw NullPointerException when the statement or the entity
                // is null, before any parameter is bound.
                sqliteStatement.getClass();
                purchase.getClass();
                sqliteStatement.bindText(1, purchase.getPurchaseToken());
                sqliteStatement.bindText(2, purchase.getProductId());
                sqliteStatement.bindText(3, purchase.getAccountId());
                sqliteStatement.bindText(4, purchase.getProfileId());
                sqliteStatement.bindLong(5, purchase.getPurchaseTime());
                sqliteStatement.bindLong(6, (long) purchase.getPurchaseState());
                // Booleans are stored as integers, so acknowledged true binds 1 and false binds 0.
                sqliteStatement.bindLong(7, (long) (purchase.getAcknowledged() ? 1 : 0));
                sqliteStatement.bindLong(8, (long) (purchase.getConsumed() ? 1 : 0));
                String orderId = purchase.getOrderId();
                // A purchase without an order id gets NULL in the orderId column rather than an
                // empty string.
                if (orderId == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindText(9, orderId);
                }
                // The tenth placeholder is the WHERE key, so the same token both sets the column
                // and selects the row.
                sqliteStatement.bindText(10, purchase.getPurchaseToken());
                return;
            }
            case 1: {
                SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity) obj;
                sqliteStatement.getClass();
                searchHistoryEntity.getClass();
                // The id is the only parameter of the delete statement.
                sqliteStatement.bindLong(1, searchHistoryEntity.getId());
                return;
            }
            default: {
                AnalyticsListening listening = (AnalyticsListening) obj;
                sqliteStatement.getClass();
                listening.getClass();
                sqliteStatement.bindLong(1, listening.getUserId());
                sqliteStatement.bindLong(2, listening.getItemId());
                sqliteStatement.bindText(3, listening.getActionState());
                // A missing page binds NULL; page 3 binds the long 3.
                Integer currentPage = listening.getCurrentPage();
                if (currentPage == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, (long) currentPage.intValue());
                }
                Float playbackProgressPercentage = listening.getPlaybackProgressPercentage();
                if (playbackProgressPercentage == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    // The Float widens to double for binding, so 0.5f binds 0.5.
                    sqliteStatement.bindDouble(5, playbackProgressPercentage.floatValue());
                }
                // Parameters 6 and 7 repeat the user and item ids to fill the WHERE clause.
                sqliteStatement.bindLong(6, listening.getUserId());
                sqliteStatement.bindLong(7, listening.getItemId());
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        // Uses the same kind mapping as bind, so the placeholder counts match: 10 for kind 0, 1
        // for kind 1, and 7 otherwise.
        switch (this.kind) {
            case 0:
                return "UPDATE `google_billing_purchase` SET `purchaseToken` = ?,`productId` = ?,`accountId` = ?,`profileId` = ?,`purchaseTime` = ?,`purchaseState` = ?,`acknowledged` = ?,`consumed` = ?,`orderId` = ? WHERE `purchaseToken` = ?";
            case 1:
                return "DELETE FROM `historySearch` WHERE `id` = ?";
            default:
                return "UPDATE `analyticsListening` SET `userId` = ?,`itemId` = ?,`actionState` = ?,`currentPage` = ?,`playbackProgressPercentage` = ? WHERE `userId` = ? AND `itemId` = ?";
        }
    }
}
