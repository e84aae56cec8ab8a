/*
 * Runs one of six fixed SQL statements on the connection passed to invoke(), chosen by the kind
 * given at construction, and binds the stored int and String as its parameters. Kinds 0, 1 and 3
 * read rows and map them into a purchase entity, a list of library items or a system id record.
 * Kinds 2, 4 and the default delete or update rows and return Unit. Each case prepares its own
 * statement and closes it both after success and before rethrowing a failure.
 */
package unnamed;
import androidx.room.util.CursorUtil;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.work.impl.model.SystemIdInfo;

import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity;
import com.torberio.scoop.domain.entity.ItemLibrary;

import java.util.ArrayList;

public final class RoomQuery implements Function1 {
    // Selects which statement invoke() runs
    public final int kind;
    /**
     * Bound as profileId in kind 0, userId in kind 1, generation in kinds 2, 3 and the default,
     * and stop_reason in kind 4.
     */
    public final int $userId;
    /**
     * Bound as purchaseToken in kind 0, itemType in kind 1 and the work spec id in the other
     * kinds.
     */
    public final String $source;

    /**
     * Takes the int first. It sets the same three fields as the String-first constructor below, so
     * both argument orders build the same object.
     */
    public RoomQuery(int i3, String str, int i4) {
        this.kind = i4;
        this.$userId = i3;
        this.$source = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String orderId;
        switch (this.kind) {
            case 0:
                Connection _connection = (Connection) obj;
                // Placeholders are 1-based: 1 takes the token and 2 the profile id.
                SqliteStatement prepare = _connection.prepare("SELECT * FROM google_billing_purchase WHERE purchaseToken = ? AND profileId == ?");
                try {
                    int i3 = this.$userId;
                    prepare.bindText(1, this.$source);
                    prepare.bindLong(2, i3);
                    // Column indexes are looked up by name once, before stepping. A missing column
                    // throws here before any row is read, and the catch still closes the
                    // statement.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(prepare, "purchaseToken");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(prepare, "productId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(prepare, "accountId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(prepare, "profileId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(prepare, "purchaseTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(prepare, "purchaseState");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(prepare, "acknowledged");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(prepare, "consumed");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(prepare, "orderId");
                    PurchaseEntity purchaseEntity = null;
                    // Only the first matching row is read. With no match the method returns null.
                    if (prepare.step()) {
                        String text2 = prepare.getText(columnIndexOrThrow);
                        String text3 = prepare.getText(columnIndexOrThrow2);
                        String text4 = prepare.getText(columnIndexOrThrow3);
                        String text5 = prepare.getText(columnIndexOrThrow4);
                        long j = prepare.getLong(columnIndexOrThrow5);
                        int i4 = (int) prepare.getLong(columnIndexOrThrow6);
                        // Booleans are stored as integers, and any nonzero value reads as true: 2
                        // gives true, 0 gives false.
                        boolean z = ((int) prepare.getLong(columnIndexOrThrow7)) != 0;
                        boolean z2 = ((int) prepare.getLong(columnIndexOrThrow8)) != 0;
                        // orderId is the only column of this row checked for null; the others are
                        // read directly.
                        if (prepare.isNull(columnIndexOrThrow9)) {
                            orderId = null;
                        } else {
                            orderId = prepare.getText(columnIndexOrThrow9);
                        }
                        purchaseEntity = new PurchaseEntity(text2, text3, text4, text5, j, i4, z, z2, orderId);
                    }
                    // Closed here on success and in the catch before rethrowing, so the statement
                    // is released either way.
                    prepare.close();
                    return purchaseEntity;
                } catch (Throwable th) {
                    prepare.close();
                    throw th;
                }
            case 1:
                Connection _connection2 = (Connection) obj;
                // Preview files are left out, and rows come back with the highest reading progress
                // first.
                SqliteStatement prepare2 = _connection2.prepare("SELECT * FROM itemLibrary WHERE userId = ? AND isPreviewFile = 0 AND itemType = ? ORDER BY progressReading DESC");
                try {
                    prepare2.bindLong(1, this.$userId);
                    prepare2.bindText(2, this.$source);
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(prepare2, "itemId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(prepare2, "brandId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(prepare2, "editionCode");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(prepare2, "name");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(prepare2, "fileType");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(prepare2, "filePath");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(prepare2, "image");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(prepare2, "downloadId");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(prepare2, "createdAt");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(prepare2, "metaKey");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(prepare2, "userId");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(prepare2, "isPremium");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(prepare2, "itemType");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(prepare2, "issueNumber");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(prepare2, "slug");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(prepare2, "thumbnail");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(prepare2, "isAllowDownload");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(prepare2, "isActive");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(prepare2, "progressReading");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(prepare2, "openPage");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(prepare2, "recentSelector");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(prepare2, "maxPage");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(prepare2, "fontFamily");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(prepare2, "fontScale");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(prepare2, "lineHeight");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(prepare2, "textAlign");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(prepare2, "readingMode");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(prepare2, "animationStyle");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(prepare2, "theme");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(prepare2, "isComicOrManga");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(prepare2, "alreadySynced");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(prepare2, "lastReadTime");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(prepare2, "categoriesSlug");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(prepare2, "isPreviewFile");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(prepare2, "isAdultContent");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(prepare2, "lastListenTime");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(prepare2, "isAudioSummary");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(prepare2, "isOnsite");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(prepare2, "id");
                    // Stays empty when nothing matches, so the caller gets an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList();
                    while (prepare2.step()) {
                        // Integer columns are read as long and narrowed to int, so a stored
                        // 2147483648 would come back as -2147483648.
                        int i5 = (int) prepare2.getLong(columnIndexOrThrow10);
                        int i6 = (int) prepare2.getLong(columnIndexOrThrow11);
                        String text6 = prepare2.getText(columnIndexOrThrow12);
                        String text7 = prepare2.getText(columnIndexOrThrow13);
                        int i7 = (int) prepare2.getLong(columnIndexOrThrow14);
                        String text8 = prepare2.getText(columnIndexOrThrow15);
                        String text9 = prepare2.getText(columnIndexOrThrow16);
                        int i8 = (int) prepare2.getLong(columnIndexOrThrow17);
                        String text10 = prepare2.getText(columnIndexOrThrow18);
                        String text11 = prepare2.getText(columnIndexOrThrow19);
                        int i9 = (int) prepare2.getLong(columnIndexOrThrow20);
                        boolean z3 = ((int) prepare2.getLong(columnIndexOrThrow21)) != 0;
                        String text12 = prepare2.getText(columnIndexOrThrow22);
                        String text13 = prepare2.getText(columnIndexOrThrow23);
                        String text14 = prepare2.getText(columnIndexOrThrow24);
                        String text15 = prepare2.getText(columnIndexOrThrow25);
                        boolean z4 = ((int) prepare2.getLong(columnIndexOrThrow26)) != 0;
                        boolean z5 = ((int) prepare2.getLong(columnIndexOrThrow27)) != 0;
                        int i10 = (int) prepare2.getLong(columnIndexOrThrow28);
                        int i11 = (int) prepare2.getLong(columnIndexOrThrow29);
                        // recentSelector and fontFamily are the only text columns here checked for
                        // null; the rest go straight to getText.
                        String text16 = prepare2.isNull(columnIndexOrThrow30) ? null : prepare2.getText(columnIndexOrThrow30);
                        int i12 = (int) prepare2.getLong(columnIndexOrThrow31);
                        String text17 = prepare2.isNull(columnIndexOrThrow32) ? null : prepare2.getText(columnIndexOrThrow32);
                        double d = prepare2.getDouble(columnIndexOrThrow33);
                        double d3 = prepare2.getDouble(columnIndexOrThrow34);
                        String text18 = prepare2.getText(columnIndexOrThrow35);
                        int i13 = (int) prepare2.getLong(columnIndexOrThrow36);
                        int i14 = (int) prepare2.getLong(columnIndexOrThrow37);
                        String text19 = prepare2.getText(columnIndexOrThrow38);
                        boolean z6 = ((int) prepare2.getLong(columnIndexOrThrow39)) != 0;
                        boolean z7 = ((int) prepare2.getLong(columnIndexOrThrow40)) != 0;
                        String text20 = prepare2.getText(columnIndexOrThrow41);
                        String text21 = prepare2.getText(columnIndexOrThrow42);
                        boolean z8 = ((int) prepare2.getLong(columnIndexOrThrow43)) != 0;
                        boolean z9 = ((int) prepare2.getLong(columnIndexOrThrow44)) != 0;
                        long j2 = prepare2.getLong(columnIndexOrThrow45);
                        boolean z10 = ((int) prepare2.getLong(columnIndexOrThrow46)) != 0;
                        boolean z11 = ((int) prepare2.getLong(columnIndexOrThrow47)) != 0;
                        ItemLibrary itemLibrary2 = new ItemLibrary(i5, i6, text6, text7, i7, text8, text9, i8, text10, text11, i9, z3, text12, text13, text14, text15, z4, z5, i10, i11, text16, i12, text17, d, d3, text18, i13, i14, text19, z6, z7, text20, text21, z8, z9, j2, z10, z11);
                        // The row id is not a constructor argument, so it is set on each item
                        // after it is built.
                        itemLibrary2.setId((int) prepare2.getLong(columnIndexOrThrow48));
                        arrayList.add(itemLibrary2);
                    }
                    prepare2.close();
                    return arrayList;
                } catch (Throwable th2) {
                    prepare2.close();
                    throw th2;
                }
            case 2:
                Connection _connection3 = (Connection) obj;
                // step() runs the delete once and its result is not checked, so deleting zero rows
                // is not an error.
                SqliteStatement prepare3 = _connection3.prepare("DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?");
                try {
                    prepare3.bindText(1, this.$source);
                    prepare3.bindLong(2, this.$userId);
                    prepare3.step();
                    prepare3.close();
                    return Unit.INSTANCE;
                } catch (Throwable th3) {
                    prepare3.close();
                    throw th3;
                }
            case 3:
                Connection _connection4 = (Connection) obj;
                SqliteStatement prepare4 = _connection4.prepare("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
                try {
                    prepare4.bindText(1, this.$source);
                    prepare4.bindLong(2, this.$userId);
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(prepare4, "work_spec_id");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(prepare4, "generation");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(prepare4, "system_id");
                    SystemIdInfo systemIdInfo = null;
                    // At most one record is returned, and it is null when no row matches the id
                    // and generation.
                    if (prepare4.step()) {
                        String text21 = prepare4.getText(columnIndexOrThrow49);
                        int i15 = (int) prepare4.getLong(columnIndexOrThrow50);
                        int i16 = (int) prepare4.getLong(columnIndexOrThrow51);
                        systemIdInfo = new SystemIdInfo(text21, i15, i16);
                    }
                    prepare4.close();
                    return systemIdInfo;
                } catch (Throwable th4) {
                    prepare4.close();
                    throw th4;
                }
            case 4:
                Connection _connection5 = (Connection) obj;
                SqliteStatement prepare5 = _connection5.prepare("UPDATE workspec SET stop_reason=? WHERE id=?");
                try {
                    // Here the int field is bound first, as the new stop reason, and the String
                    // field second, as the id.
                    prepare5.bindLong(1, this.$userId);
                    prepare5.bindText(2, this.$source);
                    prepare5.step();
                    prepare5.close();
                    return Unit.INSTANCE;
                } catch (Throwable th5) {
                    prepare5.close();
                    throw th5;
                }
            default:
                Connection _connection6 = (Connection) obj;
                // The override is set to the largest 64-bit signed value, only where the id
                // matches and the override generation equals the bound int. Rows with another
                // generation are left unchanged.
                SqliteStatement prepare6 = _connection6.prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)");
                try {
                    prepare6.bindText(1, this.$source);
                    prepare6.bindLong(2, this.$userId);
                    prepare6.step();
                    prepare6.close();
                    return Unit.INSTANCE;
                } catch (Throwable th6) {
                    prepare6.close();
                    throw th6;
                }
        }
    }

    /**
     * Sets the same fields as the first constructor; only the argument order differs.
     */
    public RoomQuery(String str, int i3, int i4) {
        this.kind = i4;
        this.$source = str;
        this.$userId = i3;
    }
}
