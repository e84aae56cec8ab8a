/*
 * Immutable Event implementation holding five values: payload and priority are required, while
 * code, productData and eventContext may be null. The constructor checks the two required values
 * before it stores anything. Equality, hashing and the text form all cover the same five fields,
 * and only the three optional ones get null-aware handling.
 */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.EventContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class EventData extends Event {
   public final Integer code;
   public final Object payload;
   public final Priority priority;
   public final ProductData productData;
   public final EventContext eventContext;

   /**
    * Payload is checked before priority, so a null payload is reported even when priority is also
    * null. Each failure passes a message to Logger5.reportNull, and then throw null raises a
    * NullPointerException.
    */
   public EventData(Integer code, Object payload, Priority priority, ProductData productData, EventContext eventContext) {
      this.code = code;
      if (payload == null) {
         Logger5.reportNull("Null payload");
         throw null;
      } else {
         this.payload = payload;
         if (priority == null) {
            Logger5.reportNull("Null priority");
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

   public EventContext getEventContext() {
      return this.eventContext;
   }

   public Object getPayload() {
      return this.payload;
   }

   public Priority getPriority() {
      return this.priority;
   }

   public ProductData getProductData() {
      return this.productData;
   }

   /**
    * Compares against any Event through its getters, not just EventData, so another Event
    * implementation with equal field values counts as equal.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof Event) {
         Event event = (Event)other;
         Integer code = this.code;
         if (code == null ? event.getCode() == null : code.equals(event.getCode())) {
            // This side needs no null check because the constructor rejects a null payload or
            // priority.
            if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
               ProductData productData = this.productData;
               if (productData == null ? event.getProductData() == null : productData.equals(event.getProductData())) {
                  EventContext eventContext = this.eventContext;
                  EventContext otherContext = event.getEventContext();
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
      ProductData productData = this.productData;
      int productDataHash = productData == null ? 0 : productData.hashCode();
      EventContext eventContext = this.eventContext;
      // Each step XORs in one field's hash and then multiplies by 1000003, and a null field
      // contributes 0. For example, a null code makes the first term 0 ^ 1000003 = 1000003.
      return (((((codeHash ^ 1000003) * 1000003 ^ payloadHash) * 1000003 ^ priorityHash) * 1000003 ^ productDataHash) * 1000003 ^ (eventContext == null ? 0 : eventContext.hashCode()));
   }

   public String toString() {
      return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + this.eventContext + "}";
   }
}
