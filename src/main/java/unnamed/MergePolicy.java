/*
 * Packs many two-argument functions into one class, picked by the kind given at construction.
 * invoke switches on kind, casts both arguments to the types that case expects and returns its
 * result. Kinds 0 to 9 turn a state object into saveable form, mostly by saving each field with
 * its matching saver under the given SaverScope and gathering the results in a list with fixed
 * positions. Kinds 10 to 26 combine a first and second value by joining lists, keeping the first,
 * or throwing. Kind 27 compares two nodes, and kind 28 and every other kind pair the arguments.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class MergePolicy implements BinaryFunction {
   /**
    * Selects the switch case, and any value outside 0 to 28 falls to the default branch.
    */
   public final int kind;

   public MergePolicy(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Every cast below throws ClassCastException if an argument is not of the type that case
      // expects.
      switch (this.kind) {
         case 0: {
            // The slot order is the saved layout, so reordering these lines changes the index at
            // which each field is stored.
            Object[] values = new Object[9];
            SaverScope scope = (SaverScope)first;
            StateSnapshot state = (StateSnapshot)second;
            // Fields held as primitives go through their type's box_impl before saving, while
            // object fields go straight to their saver.
            values[0] = Savers.save(TextAlignKind.box_impl(state.textAlign), Savers.getSaver(TextAlignKind.Companion), scope);
            values[1] = Savers.save(TextDirectionKind.box_impl(state.textDirection), Savers.getSaver(TextDirectionKind.Companion), scope);
            values[2] = Savers.save(TextUnitValue.box_impl(state.lineHeight), Savers.getSaver(TextUnitValue.Companion), scope);
            values[3] = Savers.save(state.textIndent, Savers.getSaver(TextIndentSpec.Companion), scope);
            // Some fields use savers from PlatformSavers rather than Savers.
            values[4] = Savers.save(state.flags, PlatformSavers.getSaver(Flags.Companion), scope);
            values[5] = Savers.save(state.lineHeightStyle, Savers.getSaver(LineHeightSpec.Companion), scope);
            values[6] = Savers.save(LineBreak.box_impl(state.lineBreak), PlatformSavers.getSaver(LineBreak.Companion), scope);
            values[7] = Savers.save(HyphensKind.box_impl(state.hyphens), Savers.getSaver(HyphensKind.Companion), scope);
            values[8] = Savers.save(state.textMotion, PlatformSavers.getSaver(TextMotion.Companion), scope);
            return CollectionBuilders.arrayListOf(values);
         }
         case 1:
            // Only the url is saved, through the one-argument save, and the SaverScope argument is
            // not read.
            return Savers.save(((UrlAnnotation)second).url);
         case 2: {
            // These 14 slots fix the saved layout of a FullState.
            Object[] values = new Object[14];
            SaverScope scope = (SaverScope)first;
            FullState style = (FullState)second;
            // The foreground colour is read through getColor, while the background is read
            // directly as a field in slot 11.
            PackedColor color = PackedColor.box_impl(style.foreground.getColor());
            PackedColorCompanion colorCompanion = PackedColor.Companion;
            values[0] = Savers.save(color, Savers.getSaver(colorCompanion), scope);
            TextUnitValue fontSize = TextUnitValue.box_impl(style.fontSize);
            TextUnitValueCompanion unitCompanion = TextUnitValue.Companion;
            values[1] = Savers.save(fontSize, Savers.getSaver(unitCompanion), scope);
            values[2] = Savers.save(style.fontWeight, Savers.getSaver(FontWeightSpec.Companion), scope);
            values[3] = Savers.save(style.fontStyle, Savers.getSaver(FontStyleKind.Companion), scope);
            values[4] = Savers.save(style.fontSynthesis, Savers.getSaver(FontSynthesisKind.Companion), scope);
            // Slot 5 always holds the saved value of -1, whatever the style contains.
            values[5] = Savers.save(Integer.valueOf(-1));
            values[6] = Savers.save(style.fontFeatureSettings);
            values[7] = Savers.save(TextUnitValue.box_impl(style.letterSpacing), Savers.getSaver(unitCompanion), scope);
            values[8] = Savers.save(style.baselineShift, Savers.getSaver(BaselineShiftValue.Companion), scope);
            values[9] = Savers.save(style.geometricTransform, Savers.getSaver(GeometricTransform.Companion), scope);
            values[10] = Savers.save(style.localeList, Savers.getSaver(LocaleListSpec.Companion), scope);
            values[11] = Savers.save(PackedColor.box_impl(style.background), Savers.getSaver(colorCompanion), scope);
            values[12] = Savers.save(style.decoration, Savers.getSaver(DecorationSpec.Companion), scope);
            values[13] = Savers.save(style.shadow, Savers.getSaver(ShadowSpec.Companion), scope);
            return CollectionBuilders.arrayListOf(values);
         }
         case 3: {
            Object[] values = new Object[4];
            SaverScope scope = (SaverScope)first;
            PartialState styles = (PartialState)second;
            FullState style = styles.style;
            // All four styles go through the same fullStateSaver, in the order base, focused,
            // hovered, pressed.
            ValueSaver saver = Savers.fullStateSaver;
            values[0] = Savers.save(style, saver, scope);
            values[1] = Savers.save(styles.focusedStyle, saver, scope);
            values[2] = Savers.save(styles.hoveredStyle, saver, scope);
            values[3] = Savers.save(styles.pressedStyle, saver, scope);
            return CollectionBuilders.arrayListOf(values);
         }
         case 4: {
            Object[] values = new Object[2];
            SaverScope scope = (SaverScope)first;
            Flags flags = (Flags)second;
            // The enabled boolean is saved without a saver, and the colour value goes through
            // box_impl and its platform saver.
            values[0] = Savers.save(Boolean.valueOf(flags.enabled));
            values[1] = Savers.save(ColorValue.box_impl(flags.colorValue), PlatformSavers.getSaver(ColorValue.Companion), scope);
            return CollectionBuilders.arrayListOf(values);
         }
         // Kinds 5, 6 and 8 skip saving and return the wrapped value field directly.
         case 5:
            return ((ColorValue)second).value;
         case 6:
            return ((LineBreak)second).value;
         case 7: {
            Object[] values = new Object[2];
            SaverScope scope = (SaverScope)first;
            TextMotion motion = (TextMotion)second;
            values[0] = Savers.save(Linearity.box_impl(motion.linearity), PlatformSavers.linearitySaver, scope);
            values[1] = Savers.save(Boolean.valueOf(motion.subpixel));
            return CollectionBuilders.arrayListOf(values);
         }
         case 8:
            return ((Linearity)second).value;
         case 9: {
            ScrollState2 state = (ScrollState2)second;
            ScrollState2.CompanionType companion = ScrollState2.Companion;
            // The whole conversion is left to the state's own toSaveable.
            return state.toSaveable();
         }
         case 10: {
            List firstList = (List)first;
            List secondList = (List)second;
            // A null first list is replaced by an empty list before both lists go to
            // CollectionOps.plus.
            return CollectionOps.plus((Collection)(firstList == null ? CollectionBuilders.emptyList() : firstList), (Iterable)secondList);
         }
         case 11: {
            List parentList = (List)first;
            List childList = (List)second;
            // With a null parent, or a null result from toMutableList, the child list is returned
            // as it is. Otherwise the child's elements are added at the end of the list made from
            // the parent, and that list is returned.
            if (parentList != null) {
               List merged = CollectionOps.toMutableList((Collection)parentList);
               if (merged != null) {
                  merged.addAll((Collection)childList);
                  childList = merged;
               }
            }
            return childList;
         }
         case 12:
            // The first value always wins and the second is ignored; a non-Float first value makes
            // the cast throw.
            return (Float)first;
         case 13:
            // Kinds 13, 14 and 20 throw IllegalStateException whenever they are invoked, whatever
            // the arguments.
            throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
         case 14:
            throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
         case 15:
            return (Role)first;
         case 16:
            return (String)first;
         case 17:
            return (Unit)first;
         case 18: {
            // Merges the same way as kind 11.
            List parentList = (List)first;
            List childList = (List)second;
            if (parentList != null) {
               List merged = CollectionOps.toMutableList((Collection)parentList);
               if (merged != null) {
                  merged.addAll((Collection)childList);
                  childList = merged;
               }
            }
            return childList;
         }
         case 19:
            return (Elevation)first;
         case 20:
            throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
         case 21:
            return (Alignment)first;
         case 22:
            return (Orientation)first;
         case 23:
            return (Visibility)first;
         case 24:
            return (Boolean)first;
         case 25:
            return (ContentSelection)first;
         case 26:
            // Returns the first value unless it is null, then the second, which may itself be
            // null.
            return first == null ? second : first;
         case 27: {
            // Orders two nodes by their traversal value, treating a missing value as 0
            ViewTranslationNode firstNode = (ViewTranslationNode)first;
            ViewTranslationNode secondNode = (ViewTranslationNode)second;
            // This boxed 0.0F is the fallback for a node with no traversalOrder property.
            Object zero = 0.0F;
            NodeConfig config = firstNode.config;
            PropertyKey orderKey = NodeProperties.traversalOrder;
            Object firstValue = config.properties.get(orderKey);
            float firstOrder = ((Number)(firstValue == null ? zero : firstValue)).floatValue();
            Object secondValue = secondNode.config.properties.get(orderKey);
            // Float.compare returns a negative number, zero or a positive number. For example, a
            // first node with no value (0) and a second at 1.5 gives a negative result.
            return Float.compare(firstOrder, ((Number)(secondValue != null ? secondValue : zero)).floatValue());
         }
         case 28:
            // Kind 28 and the default both pair the two arguments with Tuples.to, so an unknown
            // kind never throws.
            return Tuples.to(first, second);
         default:
            return Tuples.to(first, second);
      }
   }
}
