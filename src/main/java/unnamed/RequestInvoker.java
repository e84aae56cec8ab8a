/*
 * Runs one fingerprint request and reports the outcome to one of two callbacks. It takes the
 * engine result from the owner, and on success asks four fingerprinters for their parts with the
 * given mode, then hashes the concatenated parts into a FingerprintResult. Any throwable raised
 * along the way is stored as a failure result. A success goes to onSuccess, while a failure sends
 * the shared fallback to onFailure and passes the exception to the fingerprint logger.
 */
package unnamed;

public final class RequestInvoker extends LambdaBase implements Function0 {
    public final DeviceFingerprint owner;
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final SignalStability mode;

    public RequestInvoker(DeviceFingerprint owner, Function1 onSuccess, Function1 onFailure, SignalStability mode) {
        super(0);
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Object box = DeviceFingerprint._access$getImpl_d1pmJ48(this.owner);
        // If the owner's result is already a failure, the engine block is skipped and that failure
        // flows to the check below.
        if (ResultBox.isSuccess_impl(box)) {
            FingerprintEngine engine = (FingerprintEngine) box;
            engine.getClass();
            SignalStability stability = this.mode;
            stability.getClass();
            DeviceFingerprint.Fingerprinters fingerprinters = engine.fingerprinters;
            // Without fingerprinters the requirement failure is raised through
            // RequirementErrors.fail, and neither callback is invoked on this path.
            if (fingerprinters == null) {
                RequirementErrors.fail("Failed requirement.");
                return null;
            }
            Object attempt;
            // Parts are taken in the order first, second, fifth, fourth and joined with no
            // separator, so the hashed string and the resulting fingerprint depend on that order.
            try {
                String firstPart = fingerprinters.firstFingerprinter.fingerprint(stability);
                String secondPart = fingerprinters.secondFingerprinter.fingerprint(stability);
                String thirdPart = fingerprinters.fifthFingerprinter.fingerprint(stability);
                String fourthPart = fingerprinters.fourthFingerprinter.fingerprint(stability);
                Hasher hasher = engine.fingerprinters.hashing.hasher;
                String combined = firstPart + secondPart + thirdPart + fourthPart;
                FingerprintResult result = new FingerprintResult(((HasherImpl) hasher).hash(combined));
                attempt = ResultBox.constructor_impl(result);
            } catch (Throwable e) {
                attempt = ResultBox.constructor_impl(ResultFailures.createFailure(e));
            }
            // The new result replaces the engine result, so the check below sees the outcome of
            // this attempt.
            box = ResultBox.box_impl(attempt);
        }
        Object finalResult = ResultUtils.flatten(ResultBox.constructor_impl(box));
        Throwable exception = ResultBox.exceptionOrNull_impl(finalResult);
        if (exception == null) {
            this.onSuccess.invoke(finalResult);
        } else {
            // onFailure receives the fallback rather than the exception; the exception itself only
            // reaches the logger.
            FallbackProvider.INSTANCE.getClass();
            ResponseInterceptorChain fallback = FallbackProvider.fallback;
            this.onFailure.invoke(fallback);
            ReportingLogger.ePleaseReport(FingerprintLogger.INSTANCE, exception);
        }

        return Unit.INSTANCE;
    }

}
