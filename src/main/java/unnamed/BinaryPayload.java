/*
 * Abstract payload exposing raw bytes, a digest and a content type; builder() always returns a new
 * DefaultPayloadBuilder.
 */
package unnamed;

public abstract class BinaryPayload {
  public static PayloadBuilder builder() {
    return new DefaultPayloadBuilder();
  }

  public abstract byte[] getPayload();

  public abstract byte[] getDigest();

  public abstract String getContentType();

  public abstract static class PayloadBuilder {
  }
}
