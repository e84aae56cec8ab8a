/*
 * Abstract consumer of window insets that keeps one insets value per type in ten slots, one for
 * each type bit from 1 to 512. The constructor snapshots the provider's bounding rectangles per
 * type, and setInsets fills slots. applyInsets then pushes the slots to the subclass setters,
 * merging the first two into system insets and falling back to the provider when either is unset.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsConsumer {

   /**
    * Allocated on the first setInsets call; while it is null, applyInsets does nothing.
    */
   public CompatInsets[] insetsByType;

   public final Rect[][] primaryRects = new Rect[10][];

   public final Rect[][] secondaryRects = new Rect[10][];

   public final InsetsCompat provider;

   public InsetsConsumer() {
      this(new InsetsCompat((InsetsCompat) null));
   }

   public InsetsConsumer(InsetsCompat provider) {
      this.provider = provider;
      // Called from the constructor, so an override of initRects runs before a subclass's own
      // fields are initialized.
      this.initRects(provider);
   }

   public abstract InsetsCompat createBuilder();

   // Stores the insets for every type bit that is set in types.
   public void setInsets(int types, CompatInsets insets) {
      if (this.insetsByType == null) {
         this.insetsByType = new CompatInsets[10];
      }

      // i takes the ten values 1, 2, 4 and so on up to 512; types 0b101 stores the same insets
      // under the slots for bits 1 and 4.
      for (int i = 1; i <= 512; i <<= 1) {
         if ((types & i) != 0) {
            int index = InsetsIndex.indexOf(i);
            this.insetsByType[index] = insets;
         }
      }
   }

   public final void applyInsets() {
      CompatInsets[] insetsByType = this.insetsByType;
      if (insetsByType != null) {
         CompatInsets insets1 = insetsByType[0];
         CompatInsets insets2 = this.insetsByType[1];
         InsetsCompat provider = this.provider;
         if (insets2 == null) {
            insets2 = provider.impl.getInsets(2);
         }
         if (insets1 == null) {
            insets1 = provider.impl.getInsets(1);
         }
         CompatInsets systemInsets = CompatInsets.max(insets1, insets2);
         this.setSystemInsets(systemInsets);

         CompatInsets insets3 = this.insetsByType[InsetsIndex.indexOf(16)];
         if (insets3 != null) {
            this.setStableInsets(insets3);
         }

         CompatInsets insets4 = this.insetsByType[InsetsIndex.indexOf(32)];
         if (insets4 != null) {
            this.setTappableInsets(insets4);
         }

         CompatInsets insets5 = this.insetsByType[InsetsIndex.indexOf(64)];
         if (insets5 != null) {
            this.setMandatoryInsets(insets5);
         }
      }
   }

   public void initRects(InsetsCompat insets) {
      for (int i = 1; i <= 512; i <<= 1) {
         List list = insets.impl.getBoundingRects(i);
         int index = InsetsIndex.indexOf(i);
         this.primaryRects[index] = (Rect[]) list.toArray(new Rect[list.size()]);

         // Type 8 gets no ignoring-visibility rectangles, so its secondaryRects slot stays null.
         if (i != 8) {
            list = insets.impl.getBoundingRectsIgnoringVisibility(i);
            this.secondaryRects[index] = (Rect[]) list.toArray(new Rect[list.size()]);
         }
      }
   }

   public abstract void setSystemInsets(CompatInsets insets);

   public void setTappableInsets(CompatInsets insets) {
   }

   public void setStableInsets(CompatInsets insets) {
   }

   public void setMandatoryInsets(CompatInsets insets) {
   }

   public abstract void setVisibleInsets(CompatInsets insets);
}
