/*
 * An immutable snapshot of one service method's HTTP call settings, copied field by field from an
 * InvocationConfigBuilder. The base URL is read from the builder's factory, not from the builder
 * itself. parameterHandlers refers to the builder's own array, so any later change to that array
 * also shows here.
 */
package unnamed;

import java.lang.reflect.Method;

public final class InvocationConfig {
   public final Class serviceClass;
   public final Method method;
   public final BaseUrl baseUrl;
   public final String httpMethod;
   public final String relativeUrl;
   public final Headers headers;
   public final ContentType contentType;
   public final boolean hasBody;
   public final boolean isFormEncoded;
   public final boolean isMultipart;
   public final FieldWriter[] parameterHandlers;
   public final boolean isSuspendFunction;

   public InvocationConfig(InvocationConfigBuilder builder) {
      this.serviceClass = builder.serviceClass;
      this.method = builder.method;
      this.baseUrl = builder.factory.baseUrl;
      this.httpMethod = builder.httpMethod;
      this.relativeUrl = builder.relativeUrl;
      this.headers = builder.headers;
      this.contentType = builder.contentType;
      this.hasBody = builder.hasBody;
      this.isFormEncoded = builder.isFormEncoded;
      this.isMultipart = builder.isMultipart;
      this.parameterHandlers = builder.parameterHandlers;
      this.isSuspendFunction = builder.isSuspendFunction;
   }
}
