/*
 * Classifies a semantics node for autofill by checking which properties and actions its config
 * holds. isAutofillable needs a content data type other than NONE together with a text-setting
 * action. isRelatedToAutoCommit checks only the commit trigger key. isRelatedToAutofill accepts
 * any one of several autofill-related keys. None of the three changes the node.
 */
package unnamed;

import android.os.Build;

public abstract class AutofillUtils {
   public static final boolean _access$isAutofillable(SemanticsNodeInfo node) {
      SemanticsKeys.INSTANCE.getClass();
      Object dataType = SemanticsLookup.getOrNull(node, SemanticsKeys.CONTENT_DATA_TYPE);
      ContentDataKind.Companion.getClass();
      // Both conditions must hold: the data type check here, and at least one of the two text
      // actions below.
      if (!Equality.areEqual(dataType, ContentDataKindCompanion.NONE)) {
         PropertyConfig config = node.config;
         SemanticsActionKeys.INSTANCE.getClass();
         if (config.contains(SemanticsActionKeys.AUTOFILL_TEXT) || node.config.contains(SemanticsActionKeys.SET_TEXT)) {
            return true;
         }
      }

      return false;
   }

   public static final boolean _access$isRelatedToAutoCommit(SemanticsNodeInfo node) {
      PropertyConfig config = node.config;
      SemanticsKeys.INSTANCE.getClass();
      return config.contains(SemanticsKeys.COMMIT_TRIGGER);
   }

   /**
    * Returns true as soon as the autofill-text action, the set-text action, the commit trigger or
    * the content data type is present; the Android content type key counts only on API 34 and
    * above.
    */
   public static final boolean _access$isRelatedToAutofill(SemanticsNodeInfo node) {
      PropertyConfig config = node.config;
      SemanticsActionKeys.INSTANCE.getClass();
      if (!config.contains(SemanticsActionKeys.AUTOFILL_TEXT) && !config.contains(SemanticsActionKeys.SET_TEXT)) {
         SemanticsKeys.INSTANCE.getClass();
         if (!config.contains(SemanticsKeys.COMMIT_TRIGGER) && !config.contains(SemanticsKeys.CONTENT_DATA_TYPE)) {
            // The extra key only exists from API level 34 on.
            if (Build.VERSION.SDK_INT >= 34) {
               AndroidSemanticsKeys.INSTANCE.getClass();
               if (config.contains(AndroidSemanticsKeys.CONTENT_TYPE)) {
                  return true;
               }
            }

            return false;
         }
      }

      return true;
   }
}
