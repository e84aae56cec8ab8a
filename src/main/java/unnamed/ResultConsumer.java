/*
 * Listener that, for each result, casts it to ConsumeResult and passes it with the request's
 * purchase token to PurchaseRepositoryImpl.onConsumed.
 */
package unnamed;

public final class ResultConsumer implements ResultListener {
    public final PurchaseRepository repository;
    public final ConsumeRequest source;

    public ResultConsumer(PurchaseRepository repository, ConsumeRequest source) {
        this.repository = repository;
        this.source = source;
    }

    @Override
    public final void onResult(ResultEvent result) {
        // A result that is not a ConsumeResult throws ClassCastException, as does a repository
        // that is not a PurchaseRepositoryImpl.
        ConsumeResult consumeResult = (ConsumeResult) result;
        String purchaseToken = this.source.purchaseToken;

        ((PurchaseRepositoryImpl) this.repository).onConsumed(consumeResult, purchaseToken);
    }
}
