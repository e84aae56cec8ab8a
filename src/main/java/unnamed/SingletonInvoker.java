/*
 * Zero-argument function whose behavior is chosen by the kind number given at construction. invoke
 * switches on kind, reads the INSTANCE field of one singleton holder class, and returns a result.
 * Reading a static field initializes its class if that has not happened yet, so calling invoke
 * also ensures that holder is set up. Kind 3 is the only case that returns a number; every other
 * case returns Unit.
 */
package unnamed;

public final class SingletonInvoker implements Function0 {
    /**
     * Fixed for the life of the object. Values 0 through 28 each have their own case, and anything
     * else, including negatives, falls to the default.
     */
    public final int kind;

    public SingletonInvoker(int k) {
        kind = k;
    }

    @Override
    public Object invoke() {
        // Several kinds share a holder. Kinds 0 to 3 read AudioSummarySingletons, 4 and 5 read
        // SmartPinOutOfRadiusSingletons, and 6 and 7 read SmartPinLimitSingletons. Kinds 9 to 11
        // read SmartPinErrorStateSingletons, 12 to 16 read ComposableSingletons4, 19 and 20 read
        // ComposableSingletons2, and 23 to 26 read BookSingletons. Within a group, every kind
        // except 3 gives the same observable result, a holder read followed by Unit.
        switch (kind) {
            case 0: {
                AudioSummarySingletons singletons = AudioSummarySingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 1: {
                AudioSummarySingletons singletons = AudioSummarySingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 2: {
                AudioSummarySingletons singletons = AudioSummarySingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 3: {
                AudioSummarySingletons singletons = AudioSummarySingletons.INSTANCE;
                // The long is boxed to a Long, so callers must cast the Object result to Long and
                // not treat it as Unit. For example, new SingletonInvoker(3).invoke() yields
                // 5400000L.
                return 5400000L;
            }
            case 4: {
                SmartPinOutOfRadiusSingletons singletons = SmartPinOutOfRadiusSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 5: {
                SmartPinOutOfRadiusSingletons singletons = SmartPinOutOfRadiusSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 6: {
                SmartPinLimitSingletons singletons = SmartPinLimitSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 7: {
                SmartPinLimitSingletons singletons = SmartPinLimitSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 8: {
                SearchResultSmartPinEmptySingletons singletons = SearchResultSmartPinEmptySingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 9: {
                SmartPinErrorStateSingletons singletons = SmartPinErrorStateSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 10: {
                SmartPinErrorStateSingletons singletons = SmartPinErrorStateSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 11: {
                SmartPinErrorStateSingletons singletons = SmartPinErrorStateSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 12: {
                ComposableSingletons4 singletons = ComposableSingletons4.INSTANCE;
                return Unit.INSTANCE;
            }
            case 13: {
                ComposableSingletons4 singletons = ComposableSingletons4.INSTANCE;
                return Unit.INSTANCE;
            }
            case 14: {
                ComposableSingletons4 singletons = ComposableSingletons4.INSTANCE;
                return Unit.INSTANCE;
            }
            case 15: {
                ComposableSingletons4 singletons = ComposableSingletons4.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16: {
                ComposableSingletons4 singletons = ComposableSingletons4.INSTANCE;
                return Unit.INSTANCE;
            }
            case 17: {
                ProductListCategorySingletons singletons = ProductListCategorySingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18: {
                EmptyBottomSheetSingletons singletons = EmptyBottomSheetSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 19: {
                ComposableSingletons2 singletons = ComposableSingletons2.INSTANCE;
                return Unit.INSTANCE;
            }
            case 20: {
                ComposableSingletons2 singletons = ComposableSingletons2.INSTANCE;
                return Unit.INSTANCE;
            }
            case 21: {
                RecommendationSectionSingletons singletons = RecommendationSectionSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 22: {
                ReadingSingletons singletons = ReadingSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 23: {
                BookSingletons singletons = BookSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 24: {
                BookSingletons singletons = BookSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 25: {
                BookSingletons singletons = BookSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 26: {
                BookSingletons singletons = BookSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 27: {
                FilterSingletons singletons = FilterSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            case 28: {
                CartSingletons singletons = CartSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any kind outside 0 to 28, such as -1 or 29, and reads
                // DefaultSingletons.
                DefaultSingletons singletons = DefaultSingletons.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }
}
