package unnamed;

public final class EventData extends TransportEvent {
   public final Integer code;
   public final Object payload;
   public final EventPriority priority;
   public final ProductInfo productData;
   public final BinaryPayload eventContext;

   public EventData(Integer code, Object payload, EventPriority priority, ProductInfo productData, BinaryPayload eventContext) {
      this.code = code;
      if (payload == null) {
         Logger5.i("Null payload");
         throw null;
      } else {
         this.payload = payload;
         if (priority == null) {
            Logger5.i("Null priority");
            throw null;
         } else {
            this.priority = priority;
            this.productData = productData;
            this.eventContext = eventContext;
         }
      }
   }

   public Integer getCode() {
      return this.code;
   }

   public BinaryPayload getEventContext() {
      return this.eventContext;
   }

   public Object getPayload() {
      return this.payload;
   }

   public EventPriority getPriority() {
      return this.priority;
   }

   public ProductInfo getProductData() {
      return this.productData;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof TransportEvent) {
         TransportEvent event = (TransportEvent)other;
         Integer code = this.code;
         if (code == null ? event.getCode() == null : code.equals(event.getCode())) {
            if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
               ProductInfo productData = this.productData;
               if (productData == null ? event.getProductData() == null : productData.equals(event.getProductData())) {
                  BinaryPayload eventContext = this.eventContext;
                  BinaryPayload otherContext = event.getEventContext();
                  return eventContext == null ? otherContext == null : eventContext.equals(otherContext);
               }
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public int hashCode() {
      Integer code = this.code;
      int codeHash = code == null ? 0 : code.hashCode();
      int payloadHash = this.payload.hashCode();
      int priorityHash = this.priority.hashCode();
      ProductInfo productData = this.productData;
      int productDataHash = productData == null ? 0 : productData.hashCode();
      BinaryPayload eventContext = this.eventContext;
      return (((((codeHash ^ 1000003) * 1000003 ^ payloadHash) * 1000003 ^ priorityHash) * 1000003 ^ productDataHash) * 1000003 ^ (eventContext == null ? 0 : eventContext.hashCode()));
   }

   public String toString() {
      return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + this.eventContext + "}";
   }
}
