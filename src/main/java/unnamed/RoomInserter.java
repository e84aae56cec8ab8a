/*
 * A Room insertion adapter that serves four tables from one class, chosen by kind: 0 is bookmark,
 * 1 is checkout, 2 is highlightAndNote and any other value is analyticsReadings. createQuery
 * supplies the SQL, and bind fills its placeholders from an entity. owner is the DAO for that kind
 * and is cast to reach its converters. The parameter indices in bind must follow the column order
 * in createQuery.
 */
package unnamed;

import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity;
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading;
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity;

import java.util.Date;

public final class RoomInserter extends EntityInsertionAdapter {
    /**
     * Selects both the SQL string and the binding branch. Values other than 0, 1 and 2 fall
     * through to analytics.
     */
    public final int kind;
    /**
     * Must be the DAO matching kind. A mismatch fails with ClassCastException only when bind
     * reaches the cast, which for bookmarks happens only when a date is present.
     */
    public final Object owner;

    public RoomInserter(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SqliteStatement statement, Object item) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                // Nullable fields bind SQL NULL explicitly, while page, tocPosition and content
                // are bound without a null check.
                BookmarkEntity entity = (BookmarkEntity) item;
                Integer itemId = entity.getItemId();
                if (itemId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, itemId.intValue());
                }
                String sourceUrl = entity.getSourceUrl();
                if (sourceUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sourceUrl);
                }
                String selectors = entity.getSelectors();
                if (selectors == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, selectors);
                }
                statement.bindString(4, entity.getPage());
                statement.bindString(5, entity.getTocPosition());
                statement.bindString(6, entity.getContent());
                // A null date skips the converter and stores NULL in createdAt. Otherwise the
                // DAO's converter turns the date into milliseconds.
                Date date = entity.getDate();
                Long createdAt;
                if (date == null) {
                    createdAt = null;
                } else {
                    createdAt = ((BookmarkDaoImpl) owner).dateConverter.fromDateToTimeMillis(date);
                }
                if (createdAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, createdAt);
                }
                statement.bindLong(8, entity.getUserId());
                // Booleans are stored as 0 or 1.
                statement.bindLong(9, (long) (entity.isOnsite() ? 1 : 0));
                // The query wraps this value in nullif(?, 0), so a bookmarkId of 0 is inserted as
                // NULL. A nonzero id under INSERT OR REPLACE replaces any row that conflicts with
                // it on a unique column.
                statement.bindLong(10, entity.getBookmarkId());
                return;
            }
            case 1: {
                // Checkout uses a plain INSERT, so a constraint conflict raises an error instead
                // of replacing the row.
                CheckoutEntity entity = (CheckoutEntity) item;
                statement.bindLong(1, entity.getOrderId());
                statement.bindLong(2, entity.getUserId());
                statement.bindLong(3, entity.getPaymentId());
                statement.bindString(4, entity.getDeveloperPayload());
                statement.bindString(5, entity.getProductSku());
                statement.bindString(6, entity.getOrderNumber());
                // The status enum is stored as the text produced by the DAO's converter.
                statement.bindString(7, CheckoutDaoImpl._access$__CheckoutStatus_enumToString((CheckoutDaoImpl) owner, entity.getCheckoutStatus()));
                statement.bindString(8, entity.getOfferName());
                // The price is bound as a floating-point REAL.
                statement.bindDouble(9, entity.getFinalPrice());
                return;
            }
            case 2: {
                // Unlike bookmarks, itemId and date are bound without null checks here, and the
                // date always passes through the DAO converter.
                HighlightAndNoteEntity entity = (HighlightAndNoteEntity) item;
                HighlightAndNoteDaoImpl dao = (HighlightAndNoteDaoImpl) owner;
                statement.bindLong(1, entity.getItemId());
                String sourceUrl = entity.getSourceUrl();
                if (sourceUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sourceUrl);
                }
                String selectors = entity.getSelectors();
                if (selectors == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, selectors);
                }
                // The highlight color enum is stored as text produced by the DAO's converter.
                statement.bindString(4, HighlightAndNoteDaoImpl.access$__HighlightColor_enumToString(dao, entity.getHighlightColor()));
                String selectedText = entity.getSelectedText();
                if (selectedText == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, selectedText);
                }
                String note = entity.getNote();
                if (note == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, note);
                }
                statement.bindLong(7, entity.getUserId());
                statement.bindLong(8, dao.dateConverter.fromDateToTimeMillis(entity.getDate()));
                statement.bindLong(9, (long) (entity.isOnsite() ? 1 : 0));
                // Follows the same nullif(?, 0) rule as bookmarkId, so an id of 0 is inserted as
                // NULL.
                statement.bindLong(10, entity.getId());
                return;
            }
            default: {
                // Analytics rows use INSERT OR IGNORE, so a row that conflicts with an existing
                // one is dropped without an error.
                AnalyticsReading reading = (AnalyticsReading) item;
                statement.bindString(1, reading.getDeviceId());
                statement.bindString(2, reading.getDeviceModel());
                statement.bindLong(3, reading.getClientId());
                statement.bindString(4, reading.getIpAddress());
                statement.bindString(5, reading.getDateTime());
                statement.bindString(6, reading.getUserId());
                statement.bindLong(7, reading.getItemId());
                statement.bindString(8, reading.getPageOrientation());
                statement.bindLong(9, reading.getDuration());
                statement.bindLong(10, reading.getMaxDuration());
                statement.bindString(11, reading.getOnlineStatus());
                // The DAO's list converter flattens the list of page numbers into one string
                // column.
                statement.bindString(12, ((AnalyticsReadingDaoImpl) owner).listConverter.fromIntList(reading.getPageNumber()));
                statement.bindString(13, reading.getSessionName());
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `bookmark` (`itemId`,`sourceUrl`,`selectors`,`page`,`tocPosition`,`content`,`createdAt`,`userId`,`isOnsite`,`bookmarkId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 1:
                return "INSERT INTO `checkout` (`orderId`,`userId`,`paymentId`,`developerPayload`,`productSku`,`orderNumber`,`checkoutStatus`,`offerName`,`finalPrice`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `highlightAndNote` (`itemId`,`sourceUrl`,`selectors`,`highlightColor`,`selectedText`,`note`,`userId`,`date`,`isOnsite`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            default:
                return "INSERT OR IGNORE INTO `analyticsReadings` (`deviceId`,`deviceModel`,`clientId`,`ipAddress`,`dateTime`,`userId`,`itemId`,`pageOrientation`,`duration`,`maxDuration`,`onlineStatus`,`pageNumber`,`sessionName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
