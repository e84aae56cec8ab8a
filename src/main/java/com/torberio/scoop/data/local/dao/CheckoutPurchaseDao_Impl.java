/*
 * Stores checkout orders and billing purchases in a Room database and reads them back one row at a
 * time, looked up by order id or purchase token together with a user id. The constructor builds
 * two upsertion adapters once, around the shared database. Each adapter turns an entity into an
 * INSERT, and falls back to an UPDATE of the row with the same key when that insert conflicts.
 * Single-row reads bind their arguments to a pooled query, run it with a cancellation signal, and
 * map the first cursor row to an entity or to null. The four status-changing operations run the
 * interface's default bodies inside a single database transaction.
 */
package com.torberio.scoop.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity;
import com.torberio.scoop.data.local.entity.transaction.CheckoutStatus;
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckoutPurchaseDao_Impl implements CheckoutPurchaseDao {
  // Every adapter, query and transaction in this class runs against this one database handle.
  private final RoomDatabase __db;

  // Writes a checkout row keyed by orderId: it inserts first, and when the insert hits a key
  // conflict it updates the existing row instead.
  private final EntityUpsertionAdapter<CheckoutEntity> __upsertionAdapterOfCheckoutEntity;

  private final EntityUpsertionAdapter<PurchaseEntity> __upsertionAdapterOfPurchaseEntity;

  public CheckoutPurchaseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes 1 to 9 must follow the column order in the INSERT text below, because the
    // statement uses positional placeholders.
    this.__upsertionAdapterOfCheckoutEntity = new EntityUpsertionAdapter<CheckoutEntity>(new EntityInsertionAdapter<CheckoutEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CheckoutEntity entity) {
        statement.bindLong(1, entity.getOrderId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getPaymentId());
        statement.bindString(4, entity.getDeveloperPayload());
        statement.bindString(5, entity.getProductSku());
        statement.bindString(6, entity.getOrderNumber());
        // The status is stored as its constant name, for example PaymentInProcess becomes the text
        // "PaymentInProcess", so renaming a constant breaks rows already saved.
        final String _tmp = __CheckoutStatus_enumToString(entity.getCheckoutStatus());
        statement.bindString(7, _tmp);
        statement.bindString(8, entity.getOfferName());
        // The price is bound as a double, so it is stored as a floating-point value and not as an
        // exact decimal.
        statement.bindDouble(9, entity.getFinalPrice());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `checkout` (`orderId`,`userId`,`paymentId`,`developerPayload`,`productSku`,`orderNumber`,`checkoutStatus`,`offerName`,`finalPrice`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<CheckoutEntity>(__db) {
      // Used only when the insert conflicts: it rewrites every column of the row whose orderId
      // matches.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CheckoutEntity entity) {
        statement.bindLong(1, entity.getOrderId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getPaymentId());
        statement.bindString(4, entity.getDeveloperPayload());
        statement.bindString(5, entity.getProductSku());
        statement.bindString(6, entity.getOrderNumber());
        final String _tmp = __CheckoutStatus_enumToString(entity.getCheckoutStatus());
        statement.bindString(7, _tmp);
        statement.bindString(8, entity.getOfferName());
        statement.bindDouble(9, entity.getFinalPrice());
        // Index 10 fills the WHERE clause. For an entity with orderId 42 whose insert conflicts,
        // this runs the UPDATE on the row WHERE orderId = 42.
        statement.bindLong(10, entity.getOrderId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `checkout` SET `orderId` = ?,`userId` = ?,`paymentId` = ?,`developerPayload` = ?,`productSku` = ?,`orderNumber` = ?,`checkoutStatus` = ?,`offerName` = ?,`finalPrice` = ? WHERE `orderId` = ?";
      }
    });
    // Same insert-then-update scheme for purchases, with purchaseToken as the key used for the
    // update.
    this.__upsertionAdapterOfPurchaseEntity = new EntityUpsertionAdapter<PurchaseEntity>(new EntityInsertionAdapter<PurchaseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PurchaseEntity entity) {
        statement.bindString(1, entity.getPurchaseToken());
        statement.bindString(2, entity.getProductId());
        statement.bindString(3, entity.getAccountId());
        statement.bindString(4, entity.getProfileId());
        statement.bindLong(5, entity.getPurchaseTime());
        statement.bindLong(6, entity.getPurchaseState());
        // SQLite has no boolean column type, so each flag is stored as 1 for true and 0 for false,
        // and read back as nonzero means true.
        final int _tmp = entity.getAcknowledged() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getConsumed() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // orderId is the only field here that is checked for null, and a null orderId is stored as
        // SQL NULL. Every other string is bound as it is.
        if (entity.getOrderId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOrderId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `google_billing_purchase` (`purchaseToken`,`productId`,`accountId`,`profileId`,`purchaseTime`,`purchaseState`,`acknowledged`,`consumed`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<PurchaseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PurchaseEntity entity) {
        statement.bindString(1, entity.getPurchaseToken());
        statement.bindString(2, entity.getProductId());
        statement.bindString(3, entity.getAccountId());
        statement.bindString(4, entity.getProfileId());
        statement.bindLong(5, entity.getPurchaseTime());
        statement.bindLong(6, entity.getPurchaseState());
        final int _tmp = entity.getAcknowledged() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getConsumed() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getOrderId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOrderId());
        }
        // The token is bound a second time to pick the row to update, so a conflicting insert for
        // token T rewrites the row WHERE purchaseToken = T.
        statement.bindString(10, entity.getPurchaseToken());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `google_billing_purchase` SET `purchaseToken` = ?,`productId` = ?,`accountId` = ?,`profileId` = ?,`purchaseTime` = ?,`purchaseState` = ?,`acknowledged` = ?,`consumed` = ?,`orderId` = ? WHERE `purchaseToken` = ?";
      }
    });
  }

  // Runs the interface's default paymentInProcessCheckout body inside a Room transaction, so its
  // reads and writes commit together or roll back together.
  @Override
  public Object paymentInProcessCheckout(final long checkoutOrderId, final int userId,
      final Continuation<? super CheckoutEntity> $completion) {
    // Passing this DAO into the default body means any DAO calls it makes share the transaction
    // that withTransaction opened.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CheckoutPurchaseDao.DefaultImpls.paymentInProcessCheckout(CheckoutPurchaseDao_Impl.this, checkoutOrderId, userId, __cont), $completion);
  }

  // Wraps the default validateCheckout body in one transaction, in the same way as
  // paymentInProcessCheckout.
  @Override
  public Object validateCheckout(final long orderId, final int userId,
      final Continuation<? super CheckoutEntity> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CheckoutPurchaseDao.DefaultImpls.validateCheckout(CheckoutPurchaseDao_Impl.this, orderId, userId, __cont), $completion);
  }

  // Wraps the default acknowledgePurchase body in one transaction, so any read and write of the
  // purchase row inside it happen as one unit.
  @Override
  public Object acknowledgePurchase(final String purchaseToken, final int userId,
      final Continuation<? super PurchaseEntity> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CheckoutPurchaseDao.DefaultImpls.acknowledgePurchase(CheckoutPurchaseDao_Impl.this, purchaseToken, userId, __cont), $completion);
  }

  // Wraps the default consumePurchase body in one transaction, in the same way as
  // acknowledgePurchase.
  @Override
  public Object consumePurchase(final String purchaseToken, final int userId,
      final Continuation<? super PurchaseEntity> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CheckoutPurchaseDao.DefaultImpls.consumePurchase(CheckoutPurchaseDao_Impl.this, purchaseToken, userId, __cont), $completion);
  }

  @Override
  public Object upsertCheckout(final CheckoutEntity checkoutEntity,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor instead of the
    // caller's thread, and the suspend call resumes once the callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If upsert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls back any partial write.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfCheckoutEntity.upsert(checkoutEntity);
          // The success mark must come before endTransaction, because endTransaction commits only
          // when this mark has been set.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertPurchase(final PurchaseEntity purchaseEntity,
      final Continuation<? super Unit> $completion) {
    // Same transactional write path as upsertCheckout, but for the purchase adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPurchaseEntity.upsert(purchaseEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCheckoutOrderById(final long orderId, final int userId,
      final Continuation<? super CheckoutEntity> $completion) {
    // The row must match both the order id and the user id, so an order that belongs to a
    // different user reads as null.
    final String _sql = "SELECT * FROM checkout WHERE orderId = ? AND userId == ?";
    // The statement is taken from Room's shared pool with room for two arguments. It has to be
    // released exactly once, which the finally block below does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Cancelling the calling coroutine triggers this signal, which aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CheckoutEntity>() {
      @Override
      @Nullable
      public CheckoutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Columns are found by name because the query uses SELECT *. A missing column throws
          // here instead of reading the wrong field.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
          final int _cursorIndexOfDeveloperPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "developerPayload");
          final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfCheckoutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutStatus");
          final int _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offerName");
          final int _cursorIndexOfFinalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPrice");
          final CheckoutEntity _result;
          // Only the first row is mapped. No rows gives null, and any extra rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpPaymentId;
            _tmpPaymentId = _cursor.getLong(_cursorIndexOfPaymentId);
            final String _tmpDeveloperPayload;
            _tmpDeveloperPayload = _cursor.getString(_cursorIndexOfDeveloperPayload);
            final String _tmpProductSku;
            _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            final CheckoutStatus _tmpCheckoutStatus;
            // The stored text must be one of the three known names, and any other value throws
            // IllegalArgumentException while the row is being read.
            _tmpCheckoutStatus = __CheckoutStatus_stringToEnum(_cursor.getString(_cursorIndexOfCheckoutStatus));
            final String _tmpOfferName;
            _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName);
            final double _tmpFinalPrice;
            _tmpFinalPrice = _cursor.getDouble(_cursorIndexOfFinalPrice);
            _result = new CheckoutEntity(_tmpOrderId,_tmpUserId,_tmpPaymentId,_tmpDeveloperPayload,_tmpProductSku,_tmpOrderNumber,_tmpCheckoutStatus,_tmpOfferName,_tmpFinalPrice);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool, on both the success
          // path and the exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPurchaseByPurchaseToken(final String purchaseToken, final int userId,
      final Continuation<? super PurchaseEntity> $completion) {
    // The userId argument is compared with the profileId column and not with accountId, so callers
    // must pass the id that was stored as profileId.
    final String _sql = "SELECT * FROM google_billing_purchase WHERE purchaseToken = ? AND profileId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, purchaseToken);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PurchaseEntity>() {
      @Override
      @Nullable
      public PurchaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
          final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
          final int _cursorIndexOfAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledged");
          final int _cursorIndexOfConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "consumed");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final PurchaseEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPurchaseToken;
            _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpProfileId;
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            final long _tmpPurchaseTime;
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
            final int _tmpPurchaseState;
            _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
            final boolean _tmpAcknowledged;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAcknowledged);
            // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
            // false.
            _tmpAcknowledged = _tmp != 0;
            final boolean _tmpConsumed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfConsumed);
            _tmpConsumed = _tmp_1 != 0;
            final String _tmpOrderId;
            // orderId is checked for NULL first, so a purchase saved without an order id comes
            // back as null instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _result = new PurchaseEntity(_tmpPurchaseToken,_tmpProductId,_tmpAccountId,_tmpProfileId,_tmpPurchaseTime,_tmpPurchaseState,_tmpAcknowledged,_tmpConsumed,_tmpOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no TypeConverter classes are needed: the only non-primitive
  // column type, CheckoutStatus, is handled by the private methods below.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns a status into the text stored in the checkout table. A null status throws
  // NullPointerException at the switch, because Java cannot switch on null.
  private String __CheckoutStatus_enumToString(@NonNull final CheckoutStatus _value) {
    switch (_value) {
      case Created: return "Created";
      case PaymentInProcess: return "PaymentInProcess";
      case Validated: return "Validated";
      // Reached only by a CheckoutStatus constant that has no case here, so adding a constant
      // needs a matching case in both converters.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The reverse of the converter above. The match is exact and case-sensitive, so "created" or a
  // stray space falls through to the exception.
  private CheckoutStatus __CheckoutStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Created": return CheckoutStatus.Created;
      case "PaymentInProcess": return CheckoutStatus.PaymentInProcess;
      case "Validated": return CheckoutStatus.Validated;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
