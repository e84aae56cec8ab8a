/*
 * Function object whose kind, fixed at construction, picks one branch for its argument. Kinds 0 to
 * 8 convert between SizeState and packed two-value types, or between Rect and AnimationVector4D.
 * Kinds 9 to 25 read one property or return the argument. Kinds 26 to 28, and any kind outside 0
 * to 28, run SQL on a Connection. Kinds that only convert or read return a value, and the SQL
 * kinds return Unit, an id list or a count.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;

import java.util.ArrayList;

public final class MixedQueryFunction implements Function1 {
   public final int kind;

   public MixedQueryFunction(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      try {
         switch(this.kind) {
            case 0: {
               SizeState state = (SizeState)value;
               long high = Float.floatToRawIntBits(state.v1);
               // Packs two floats into one long, with v1's raw bits in the upper 32 and v2's in
               // the lower. The mask stops a negative v2 from sign-extending over the upper half;
               // for example v1 = 1.0f and v2 = 0.0f give 0x3F80000000000000.
               return Offset.box_impl(Offset.constructor_impl(Float.floatToRawIntBits(state.v2) & 0xffffffffL | high << 32));
            }
            case 1: {
               BoundsSnapshot size = (BoundsSnapshot)value;
               // Reverses the packing: the right shift by 32 recovers the upper float's bits, and
               // the mask recovers the lower.
               return new SizeState(Float.intBitsToFloat((int) (size.packedValue >> 32)),
                       Float.intBitsToFloat((int) (0xffffffffL & size.packedValue)));
            }
            case 2: {
               SizeState state = (SizeState)value;
               long high = Float.floatToRawIntBits(state.v1);
               // Same packing as kind 0, boxed as a BoundsSnapshot instead of an Offset.
               return BoundsSnapshot.box_impl(BoundsSnapshot.constructor_impl(Float.floatToRawIntBits(state.v2) & 0xffffffffL | high << 32));
            }
            case 3: {
               IntValueClass offset = (IntValueClass)value;
               return new SizeState(IntValueClass.getX_impl(offset.packedValue), IntValueClass.getY_impl(offset.packedValue));
            }
            case 4: {
               SizeState state = (SizeState)value;
               // Each component is rounded to the nearest int before packing. Math.round(-1.4f) is
               // -1, whose low 32 bits are all ones, so the mask is what keeps roundedX intact in
               // the upper half.
               int roundedX = Math.round(state.v1);
               return IntValueClass.box_impl(IntValueClass.constructor_impl(Math.round(state.v2) & 0xffffffffL | (long) roundedX << 32));
            }
            case 5: {
               PackedSize size = (PackedSize)value;
               long packed = size.packedValue;
               // Both halves are read back as signed ints, with the upper half as the first
               // component.
               return new SizeState((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 6: {
               SizeState state = (SizeState)value;
               // negative components are clamped to zero
               int roundedWidth = Math.round(state.v1);
               int width = roundedWidth < 0 ? 0 : roundedWidth;
               int roundedHeight = Math.round(state.v2);
               // Example: (-2.6, 3.4) rounds to -3 and 3, clamps to width 0 and height 3, and
               // packs to 3.
               return PackedSize.box_impl(PackedSize.constructor_impl((long) width << 32
                       | (roundedHeight >= 0 ? roundedHeight : 0) & 0xffffffffL));
            }
            case 7: {
               Rect rect = (Rect)value;
               // Fields map one to one in left, top, right, bottom order, and kind 8 is the
               // inverse.
               return new AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom);
            }
            case 8: {
               AnimationVector4D vector = (AnimationVector4D)value;
               return new Rect(vector.v1, vector.v2, vector.v3, vector.v4);
            }
            case 9:
               return ((AnimationVector1D)value).value;
            // Kinds 10 to 21 each return one field of the InsetsController.
            case 10:
               return ((InsetsController)value).lastInsets;
            case 11:
               return ((InsetsController)value).flags;
            case 12:
               return ((InsetsController)value).ime;
            case 13:
               return ((InsetsController)value).statusBars;
            case 14:
               return ((InsetsController)value).navigationBars;
            case 15:
               return ((InsetsController)value).captionBar;
            case 16:
               return ((InsetsController)value).systemGestures;
            case 17:
               return ((InsetsController)value).tappableElement;
            case 18:
               return ((InsetsController)value).displayCutout;
            case 19:
               return ((InsetsController)value).mandatorySystemGestures;
            case 20:
               return ((InsetsController)value).systemBars;
            case 21:
               return ((InsetsController)value).waterfall;
            case 22:
               // Kinds 22 and 23 return the argument unchanged once it passes the ScopeHolder
               // cast; any other type throws ClassCastException.
               return (ScopeHolder)value;
            case 23:
               return (ScopeHolder)value;
            case 24:
               return ((CombinedLoadStates)value).getRefresh();
            case 25:
               // Gives the runtime class's simple name, so subclasses report their own name.
               return ((Component)value).getClass().getSimpleName();
            case 26: {
               Connection connection = (Connection)value;
               WorkProgressDaoImpl.Companion companion = WorkProgressDaoImpl.Companion;
               // Deletes every WorkProgress row, and the statement is closed in finally even when
               // step throws.
               SqliteStatement statement = connection.prepare("DELETE FROM WorkProgress");
               try {
                  statement.step();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 27: {
               Connection connection = (Connection)value;
               androidx.work.impl.model.b.a companion = androidx.work.impl.model.b.Companion;
               // Collects column 0 as text for each matching row; no matches give an empty list,
               // not null.
               SqliteStatement statement = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)");
               ArrayList ids;
               try {
                  ids = new ArrayList<>();
                  while (statement.step()) {
                     ids.add(statement.getText(0));
                  }
               } finally {
                  statement.close();
               }
               return ids;
            }
            case 28: {
               Connection connection = (Connection)value;
               androidx.work.impl.model.b.a companion = androidx.work.impl.model.b.Companion;
               SqliteStatement statement = connection.prepare("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
               int count;
               try {
                  // A query that yields no row gives 0, and the long count is narrowed to int.
                  count = statement.step() ? (int) statement.getLong(0) : 0;
               } finally {
                  statement.close();
               }
               return count;
            }
            default: {
               Connection connection = (Connection)value;
               androidx.work.impl.model.b.a companion = androidx.work.impl.model.b.Companion;
               // Deletes a row in state 2, 3 or 5 only when no dependency names it as the
               // prerequisite of a spec outside those states. Example: A in state 2 with dependent
               // B in state 1 is kept until B also reaches 2, 3 or 5.
               SqliteStatement statement = connection.prepare("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
               try {
                  statement.step();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows checked exceptions from the statement calls unchanged
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
