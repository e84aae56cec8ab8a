/*
 * Writes a field table to a message writer slot by slot, and reports the table's name and slot
 * count.
 */
package unnamed;

public final class FieldWriter2 implements FieldWriter {
   public final MessageSchema.FieldTable table;

   public FieldWriter2(MessageSchema.FieldTable table) {
      this.table = table;
   }

   @Override
   public final void writeTo(MessageWriter writer) {
      MessageSchema.FieldTable table = this.table;
      int length = table.types.length;

      // Slot 0 is unused; each slot's type code selects the writer call.
      for(int index = 1; index < length; ++index) {
         // Code 1 maps to int, 2 to long, 3 to string, 4 to bytes and 5 to null; any other code
         // writes nothing for that slot.
         int type = table.types[index];
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  if (type != 4) {
                     if (type == 5) {
                        writer.writeNull(index);
                     }
                  } else {
                     byte[] bytes = table.bytesValues[index];
                     // A null byte array in a slot typed 4, or a null string in a slot typed 3,
                     // throws a NullPointerException here.
                     bytes.getClass();
                     writer.writeBytes(index, bytes);
                  }
               } else {
                  String text = table.stringValues[index];
                  text.getClass();
                  writer.writeString(index, text);
               }
            } else {
               // writeLong takes the value before the index, unlike the other calls.
               writer.writeLong(table.longValues[index], index);
            }
         } else {
            writer.writeInt(index, table.intValues[index]);
         }
      }

   }

   @Override
   public final int getFieldCount() {
      // Counts slot 0 too, so a table with four types reports 4 but writes at most 3 fields.
      return this.table.types.length;
   }

   @Override
   public final String getName() {
      return this.table.name;
   }
}
