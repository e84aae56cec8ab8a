/*
 * One class builds insert statements for thirteen kinds of rows, and the int given to the
 * constructor picks the kind. createQuery returns the SQL text for the chosen table, and bind
 * fills that statement's ? placeholders from one entity object. Both methods switch on the same
 * entityType, so they must agree on column count and order. Values 0 to 11 each select one table,
 * and any other value falls to the WorkTag insert. No state is held apart from entityType, so one
 * instance can bind any number of rows of its kind.
 */
package unnamed;

import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkTag;

import com.torberio.scoop.data.local.entity.account.AccountEntity;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening;
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity;
import com.torberio.scoop.data.local.entity.streaks.StreaksEntity;
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity;
import com.torberio.scoop.domain.entity.ItemLibrary;

public final class EntityInsertAdapter extends InsertionAdapter {
    // Selects which table/entity this adapter handles
    public final int entityType;

    /**
     * The type value is not checked. A negative number or one above 11 silently selects the
     * WorkTag statement and binding.
     */
    public EntityInsertAdapter(int i) {
        super();
        this.entityType = i;
    }

    /**
     * The conflict clause differs by table. OR REPLACE overwrites an existing row with the same
     * key, and OR IGNORE leaves the old row and skips the new one. Plain INSERT, used for
     * google_billing_purchase and analyticsListening, makes SQLite raise a constraint error if a
     * unique or primary key constraint is hit.
     */
    @Override
    public final String createQuery() {
        // Each case number here must mean the same entity as the same number in bind, or the
        // placeholders would be filled from the wrong object.
        switch (this.entityType) {
            case 0:
                return "INSERT OR REPLACE INTO `account` (`userId`) VALUES (?)";
            case 1:
                // Nine placeholders match bind indices 1 to 9, with orderId last because it is the
                // only one that may be bound as NULL.
                return "INSERT INTO `google_billing_purchase` (`purchaseToken`,`productId`,`accountId`,`profileId`,`purchaseTime`,`purchaseState`,`acknowledged`,`consumed`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            case 3:
                // nullif(?, 0) yields NULL when the bound id equals 0. For example, id 0 is stored
                // as NULL and id 7 is stored as 7.
                return "INSERT OR REPLACE INTO `historySearch` (`text`,`id`) VALUES (?,nullif(?, 0))";
            case 4:
                return "INSERT OR IGNORE INTO `analyticsAppOpens` (`deviceId`,`deviceModel`,`clientId`,`ipAddress`,`dateTime`,`userId`,`sessionName`) VALUES (?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR IGNORE INTO `analyticsDownloads` (`deviceId`,`deviceModel`,`clientId`,`ipAddress`,`dateTime`,`userId`,`itemId`,`downloadStatus`,`sessionName`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT INTO `analyticsListening` (`userId`,`itemId`,`actionState`,`currentPage`,`playbackProgressPercentage`) VALUES (?,?,?,?,?)";
            case 7:
                // The list has 39 placeholders; the last wraps id in nullif the same way as
                // historySearch, so an id of 0 is written as NULL. Adding a column means adding it
                // here and to the matching bind index.
                return "INSERT OR REPLACE INTO `itemLibrary` (`itemId`,`brandId`,`editionCode`,`name`,`fileType`,`filePath`,`image`,`downloadId`,`createdAt`,`metaKey`,`userId`,`isPremium`,`itemType`,`issueNumber`,`slug`,`thumbnail`,`isAllowDownload`,`isActive`,`progressReading`,`openPage`,`recentSelector`,`maxPage`,`fontFamily`,`fontScale`,`lineHeight`,`textAlign`,`readingMode`,`animationStyle`,`theme`,`isComicOrManga`,`alreadySynced`,`lastReadTime`,`categoriesSlug`,`isPreviewFile`,`isAdultContent`,`lastListenTime`,`isAudioSummary`,`isOnsite`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 8:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `streaks` (`userId`,`dailyReminderTimeMillis`,`isReminderEnabled`,`lastAchieveDate`,`achievedStreakCount`,`shouldShowReadingReminder`,`hasStreaksEndDialogBeenShown`,`remindMeLaterTimeMillis`,`reminderCount`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
            case 11:
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            // Reached for type 12 and for every value outside 0 to 11.
            default:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        }
    }

    /**
     * Casts obj to the entity class for entityType. An object of another class throws
     * ClassCastException before anything is bound. Placeholder indices start at 1 and follow the
     * column order of createQuery.
     */
    @Override
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        switch (this.entityType) {
            case 0:
                AccountEntity accountEntity = (AccountEntity) obj;
                // Calling getClass on both references throws NullPointerException when either is
                // null. A null statement or entity therefore fails here, before any partial
                // binding happens.
                sqliteStatement.getClass();
                accountEntity.getClass();
                sqliteStatement.bindLong(1, accountEntity.getUserId());
                return;
            case 1:
                PurchaseEntity purchaseEntity = (PurchaseEntity) obj;
                sqliteStatement.getClass();
                purchaseEntity.getClass();
                sqliteStatement.bindText(1, purchaseEntity.getPurchaseToken());
                sqliteStatement.bindText(2, purchaseEntity.getProductId());
                sqliteStatement.bindText(3, purchaseEntity.getAccountId());
                sqliteStatement.bindText(4, purchaseEntity.getProfileId());
                sqliteStatement.bindLong(5, purchaseEntity.getPurchaseTime());
                sqliteStatement.bindLong(6, purchaseEntity.getPurchaseState());
                // Booleans are stored as integers, true as 1 and false as 0, and the same mapping
                // is used for every boolean column in this method.
                sqliteStatement.bindLong(7, purchaseEntity.getAcknowledged() ? 1L : 0L);
                sqliteStatement.bindLong(8, purchaseEntity.getConsumed() ? 1L : 0L);
                // Only orderId is checked for null in this case, and a missing value becomes SQL
                // NULL through bindNull rather than bindText.
                String orderId = purchaseEntity.getOrderId();
                if (orderId == null) {
                    sqliteStatement.bindNull(9);
                    return;
                } else {
                    sqliteStatement.bindText(9, orderId);
                    return;
                }
            case 2:
                Dependency dependency = (Dependency) obj;
                sqliteStatement.getClass();
                dependency.getClass();
                sqliteStatement.bindText(1, dependency.getWorkSpecId());
                sqliteStatement.bindText(2, dependency.getPrerequisiteId());
                return;
            case 3:
                SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity) obj;
                sqliteStatement.getClass();
                searchHistoryEntity.getClass();
                sqliteStatement.bindText(1, searchHistoryEntity.getText());
                // This id goes into the nullif slot, so a new search entry whose id is 0 is
                // inserted with a NULL id.
                sqliteStatement.bindLong(2, searchHistoryEntity.getId());
                return;
            case 4:
                AnalyticsAppOpen analyticsAppOpen = (AnalyticsAppOpen) obj;
                sqliteStatement.getClass();
                analyticsAppOpen.getClass();
                sqliteStatement.bindText(1, analyticsAppOpen.getDeviceId());
                sqliteStatement.bindText(2, analyticsAppOpen.getDeviceModel());
                // clientId is bound as an integer column, unlike the neighbouring device and
                // network fields, which are bound as text.
                sqliteStatement.bindLong(3, analyticsAppOpen.getClientId());
                sqliteStatement.bindText(4, analyticsAppOpen.getIpAddress());
                sqliteStatement.bindText(5, analyticsAppOpen.getDateTime());
                sqliteStatement.bindText(6, analyticsAppOpen.getUserId());
                sqliteStatement.bindText(7, analyticsAppOpen.getSessionName());
                return;
            case 5:
                AnalyticsDownload analyticsDownload = (AnalyticsDownload) obj;
                sqliteStatement.getClass();
                analyticsDownload.getClass();
                sqliteStatement.bindText(1, analyticsDownload.getDeviceId());
                sqliteStatement.bindText(2, analyticsDownload.getDeviceModel());
                sqliteStatement.bindLong(3, analyticsDownload.getClientId());
                sqliteStatement.bindText(4, analyticsDownload.getIpAddress());
                sqliteStatement.bindText(5, analyticsDownload.getDateTime());
                sqliteStatement.bindText(6, analyticsDownload.getUserId());
                sqliteStatement.bindLong(7, analyticsDownload.getItemId());
                sqliteStatement.bindText(8, analyticsDownload.getDownloadStatus());
                sqliteStatement.bindText(9, analyticsDownload.getSessionName());
                return;
            case 6:
                AnalyticsListening analyticsListening = (AnalyticsListening) obj;
                sqliteStatement.getClass();
                analyticsListening.getClass();
                sqliteStatement.bindLong(1, analyticsListening.getUserId());
                sqliteStatement.bindLong(2, analyticsListening.getItemId());
                sqliteStatement.bindText(3, analyticsListening.getActionState());
                // The boxed page number is unboxed only after the null check, so a missing page
                // becomes NULL instead of throwing on intValue.
                Integer currentPage = analyticsListening.getCurrentPage();
                if (currentPage == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, currentPage.intValue());
                }
                Float playbackProgressPercentage = analyticsListening.getPlaybackProgressPercentage();
                if (playbackProgressPercentage == null) {
                    sqliteStatement.bindNull(5);
                    return;
                } else {
                    // bindFloat takes the value first and the index second, the reverse of
                    // bindLong and bindText.
                    sqliteStatement.bindFloat(playbackProgressPercentage.floatValue(), 5);
                    return;
                }
            case 7:
                ItemLibrary itemLibrary = (ItemLibrary) obj;
                sqliteStatement.getClass();
                itemLibrary.getClass();
                // Indices 1 to 39 follow the itemLibrary column list one for one; itemId goes
                // first and id goes last.
                sqliteStatement.bindLong(1, itemLibrary.getItemId());
                sqliteStatement.bindLong(2, itemLibrary.getBrandId());
                sqliteStatement.bindText(3, itemLibrary.getEditionCode());
                sqliteStatement.bindText(4, itemLibrary.getName());
                sqliteStatement.bindLong(5, itemLibrary.getFileType());
                sqliteStatement.bindText(6, itemLibrary.getFilePath());
                sqliteStatement.bindText(7, itemLibrary.getImage());
                sqliteStatement.bindLong(8, itemLibrary.getDownloadId());
                sqliteStatement.bindText(9, itemLibrary.getCreatedAt());
                sqliteStatement.bindText(10, itemLibrary.getMetaKey());
                sqliteStatement.bindLong(11, itemLibrary.getUserId());
                sqliteStatement.bindLong(12, itemLibrary.isPremium() ? 1L : 0L);
                sqliteStatement.bindText(13, itemLibrary.getItemType());
                sqliteStatement.bindText(14, itemLibrary.getIssueNumber());
                sqliteStatement.bindText(15, itemLibrary.getSlug());
                sqliteStatement.bindText(16, itemLibrary.getThumbnail());
                sqliteStatement.bindLong(17, itemLibrary.isAllowDownload() ? 1L : 0L);
                sqliteStatement.bindLong(18, itemLibrary.isActive() ? 1L : 0L);
                sqliteStatement.bindLong(19, itemLibrary.getProgressReading());
                sqliteStatement.bindLong(20, itemLibrary.getOpenPage());
                // recentSelector and fontFamily are the only fields in this case that are checked
                // for null and may become NULL.
                String recentSelector = itemLibrary.getRecentSelector();
                if (recentSelector == null) {
                    sqliteStatement.bindNull(21);
                } else {
                    sqliteStatement.bindText(21, recentSelector);
                }
                sqliteStatement.bindLong(22, itemLibrary.getMaxPage());
                String fontFamily = itemLibrary.getFontFamily();
                if (fontFamily == null) {
                    sqliteStatement.bindNull(23);
                } else {
                    sqliteStatement.bindText(23, fontFamily);
                }
                // The float settings use the same value-then-index order for bindFloat as in the
                // listening case.
                sqliteStatement.bindFloat(itemLibrary.getFontScale(), 24);
                sqliteStatement.bindFloat(itemLibrary.getLineHeight(), 25);
                sqliteStatement.bindText(26, itemLibrary.getTextAlign());
                sqliteStatement.bindLong(27, itemLibrary.getReadingMode());
                sqliteStatement.bindLong(28, itemLibrary.getAnimationStyle());
                sqliteStatement.bindText(29, itemLibrary.getTheme());
                sqliteStatement.bindLong(30, itemLibrary.isComicOrManga() ? 1L : 0L);
                sqliteStatement.bindLong(31, itemLibrary.getAlreadySynced() ? 1L : 0L);
                sqliteStatement.bindText(32, itemLibrary.getLastReadTime());
                sqliteStatement.bindText(33, itemLibrary.getCategoriesSlug());
                sqliteStatement.bindLong(34, itemLibrary.isPreviewFile() ? 1L : 0L);
                sqliteStatement.bindLong(35, itemLibrary.isAdultContent() ? 1L : 0L);
                sqliteStatement.bindLong(36, itemLibrary.getLastListenTime());
                sqliteStatement.bindLong(37, itemLibrary.isAudioSummary() ? 1L : 0L);
                sqliteStatement.bindLong(38, itemLibrary.isOnsite() ? 1L : 0L);
                // id fills the nullif placeholder, so 0 lets the row be inserted with a NULL id.
                sqliteStatement.bindLong(39, itemLibrary.getId());
                return;
            case 8:
                Preference preference = (Preference) obj;
                sqliteStatement.getClass();
                preference.getClass();
                sqliteStatement.bindText(1, preference.getKey());
                // A null long_value is stored as NULL. The key is always bound as text.
                Long value = preference.getValue();
                if (value == null) {
                    sqliteStatement.bindNull(2);
                    return;
                } else {
                    sqliteStatement.bindLong(2, value.longValue());
                    return;
                }
            case 9:
                StreaksEntity streaksEntity = (StreaksEntity) obj;
                sqliteStatement.getClass();
                streaksEntity.getClass();
                sqliteStatement.bindLong(1, streaksEntity.getUserId());
                // Both reminder times are boxed Longs and each is checked for null on its own. The
                // remaining streak fields are bound directly.
                Long dailyReminderTimeMillis = streaksEntity.getDailyReminderTimeMillis();
                if (dailyReminderTimeMillis == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, dailyReminderTimeMillis.longValue());
                }
                sqliteStatement.bindLong(3, streaksEntity.isReminderEnabled() ? 1L : 0L);
                sqliteStatement.bindText(4, streaksEntity.getLastAchieveDate());
                sqliteStatement.bindLong(5, streaksEntity.getAchievedStreakCount());
                sqliteStatement.bindLong(6, streaksEntity.getShouldShowReadingReminder() ? 1L : 0L);
                sqliteStatement.bindLong(7, streaksEntity.getHasStreaksEndDialogBeenShown() ? 1L : 0L);
                Long remindMeLaterTimeMillis = streaksEntity.getRemindMeLaterTimeMillis();
                if (remindMeLaterTimeMillis == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindLong(8, remindMeLaterTimeMillis.longValue());
                }
                sqliteStatement.bindLong(9, streaksEntity.getReminderCount());
                return;
            case 10:
                SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
                sqliteStatement.getClass();
                systemIdInfo.getClass();
                // workSpecId and systemId are read as fields, and generation is read through its
                // getter.
                sqliteStatement.bindText(1, systemIdInfo.workSpecId);
                sqliteStatement.bindLong(2, systemIdInfo.getGeneration());
                sqliteStatement.bindLong(3, systemIdInfo.systemId);
                return;
            case 11:
                WorkName workName = (WorkName) obj;
                sqliteStatement.getClass();
                workName.getClass();
                sqliteStatement.bindText(1, workName.getName());
                sqliteStatement.bindText(2, workName.getWorkSpecId());
                return;
            // Any unmatched entityType casts obj to WorkTag, so an adapter built with an
            // unexpected number expects WorkTag rows.
            default:
                WorkTag workTag = (WorkTag) obj;
                sqliteStatement.getClass();
                workTag.getClass();
                sqliteStatement.bindText(1, workTag.getTag());
                sqliteStatement.bindText(2, workTag.getWorkSpecId());
                return;
        }
    }
}
