/*
 * Implements the checkout and purchase DAO over a Room database as suspending calls. Every method
 * wraps its arguments in a block object and hands it, with __db, to RoomCoroutineUtils. Status
 * changes on purchases and checkouts go through performInTransactionSuspending. Lookups and
 * upserts go through performSuspending with two flags: true and false for lookups, false and true
 * for upserts. The insert helpers are built once in the constructor and shared by later calls on
 * the same instance.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao;
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity;
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CheckoutPurchaseDaoImpl implements CheckoutPurchaseDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public final RoomDatabase __db;
    /**
     * Built once in the constructor from two collaborators each; unlike the checkout ones,
     * purchaseEntityAdapter's collaborators do not receive this DAO.
     */
    public final UniqueInsertHelper checkoutEntityAdapter;
    public final UniqueInsertHelper purchaseEntityAdapter;

    public CheckoutPurchaseDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.checkoutEntityAdapter = new UniqueInsertHelper(new RoomInserter(this, 1), new CheckoutFallback(this));
        this.purchaseEntityAdapter = new UniqueInsertHelper(new EntityInsertAdapter(1), new EntityStatementBinder(0));
    }

    /**
     * Turns each of the three CheckoutStatus constants into its exact name string. A constant not
     * listed reaches throwNoWhenBranchMatched, and a null status throws NullPointerException from
     * the switch itself.
     */
    public static final String _access$__CheckoutStatus_enumToString(CheckoutPurchaseDaoImpl dao, CheckoutStatus status) {
        switch (status) {
            case Created:
                return "Created";
            case PaymentInProcess:
                return "PaymentInProcess";
            case Validated:
                return "Validated";
            default:
                CueErrorReporter.throwNoWhenBranchMatched();
                return null;
        }
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object acknowledgePurchase(String purchaseToken, int i, Continuation<? super Integer> continuation) {
        // The trailing 0 here, against 1 in consumePurchase, is the only difference between the
        // two calls, so PurchaseTransactionBlock picks its work from it.
        return RoomCoroutineUtils.performInTransactionSuspending(this.__db, new PurchaseTransactionBlock(this, purchaseToken, i, null, 0), continuation);
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object consumePurchase(String purchaseToken, int i, Continuation<? super Integer> continuation) {
        return RoomCoroutineUtils.performInTransactionSuspending(this.__db, new PurchaseTransactionBlock(this, purchaseToken, i, null, 1), continuation);
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object getCheckoutOrderById(long checkoutId, int i, Continuation<? super CheckoutEntity> continuation) {
        CheckoutUpdater checkoutUpdater = new CheckoutUpdater(checkoutId, i, this);
        // The block gets the id, the int argument and this DAO, and it runs through
        // performSuspending rather than inside a transaction.
        return RoomCoroutineUtils.performSuspending(this.__db, true, false, checkoutUpdater, continuation);
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object getPurchaseByPurchaseToken(String purchaseToken, int i, Continuation<? super PurchaseEntity> continuation) {
        return RoomCoroutineUtils.performSuspending(this.__db, true, false, new RoomQuery(purchaseToken, i, 0), continuation);
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object getSinglePurchase(long id, String token, Continuation<? super PurchaseEntity> continuation) {
        return RoomCoroutineUtils.performSuspending(this.__db, true, false, new SinglePurchaseQuery(token, 0, id), continuation);
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object paymentInProcessCheckout(long checkoutId, int i, Continuation<? super Integer> continuation) {
        // Same pattern as the purchase methods: CheckoutStatusBlock gets 0 here and 1 in
        // validateCheckout.
        return RoomCoroutineUtils.performInTransactionSuspending(this.__db, new CheckoutStatusBlock(this, checkoutId, i, null, 0), continuation);
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object upsertCheckout(CheckoutEntity checkoutEntity, Continuation<? super Unit> continuation) {
        Object performSuspending = RoomCoroutineUtils.performSuspending(this.__db, false, true, new MultiCaseLambda(25, this, checkoutEntity), continuation);
        // If the call suspended, the COROUTINE_SUSPENDED marker must be returned as is so the
        // caller waits for resumption; otherwise the block's result is dropped and Unit is
        // returned.
        return performSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? performSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object upsertPurchase(PurchaseEntity purchaseEntity, Continuation<? super Unit> continuation) {
        Object performSuspending = RoomCoroutineUtils.performSuspending(this.__db, false, true, new MultiCaseLambda(26, this, purchaseEntity), continuation);
        // Same suspension handling as upsertCheckout, with MultiCaseLambda getting 26 instead of
        // 25 and the purchase entity.
        return performSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? performSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
    public final Object validateCheckout(long checkoutId, int i, Continuation<? super Integer> continuation) {
        return RoomCoroutineUtils.performInTransactionSuspending(this.__db, new CheckoutStatusBlock(this, checkoutId, i, null, 1), continuation);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
