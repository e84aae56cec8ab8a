/*
 * Describes parameters made of a key and a nonce, with an abstract builder that produces them.
 */
package unnamed;

public abstract class CryptoParams{
    public abstract byte[] getKey();

    public abstract byte[] getNonce();

    public static abstract class Builder{
        public abstract DefaultCryptoParams build();

        public abstract DefaultCryptoParamsBuilder setKey(byte[] value);

        public abstract DefaultCryptoParamsBuilder setNonce(byte[] value);
    }

    /**
     * Returns a new DefaultCryptoParamsBuilder, whose setters return that concrete builder so
     * calls can be chained.
     */
    public static Builder builder() {
        return new DefaultCryptoParamsBuilder();
    }
}
