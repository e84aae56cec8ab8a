/*
 * Static accessibility helpers over ViewTranslationNode semantics. They read a node's unmerged
 * configuration, or its merged getConfig(), to decide whether it is stateful, enabled,
 * right-to-left or an accessibility element. They also build its state text from resources and
 * pick its text value. setTraversalValues sorts nodes by geometry and links neighbours in two
 * maps. Several helpers walk up layout parents to the nearest ancestor whose configuration merges
 * descendants. A global content-capture flag is exposed through a getter and setter.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class SemanticsAccessibility {

   public static final boolean isStateful(ViewTranslationNode node) {
      TranslationProperties unmergedConfig = node.unmergedConfig;
      ToggleableState toggleableState = (ToggleableState) SemanticsConfigurationKt.getOrNull(unmergedConfig, JoinKeys.toggleableState);
      TranslationProperties config = node.unmergedConfig;
      Role role = (Role) SemanticsConfigurationKt.getOrNull(config, JoinKeys.role);
      // Stateful means having a toggleable state, or having a selected value on a node whose role
      // is not Tab. For example, selected with role Tab and no toggle state gives false.
      boolean hasToggleableState = toggleableState != null;
      if ((Boolean) SemanticsConfigurationKt.getOrNull(config, JoinKeys.selected) != null) {
         int tab = Role.Tab;
         if (role == null || !Role.equals_impl0(role.value, tab)) {
            return true;
         }
      }
      return hasToggleableState;
   }

   public static final boolean _access$accessibilityEquals(LabeledAction action, Object other) {
      if (action != other) {
         if (other instanceof LabeledAction) {
            String label = action.label;
            LabeledAction otherAction = (LabeledAction) other;
            ActionFunction otherCallback = otherAction.action;
            if (Intrinsics.areEqual(label, otherAction.label)) {
               ActionFunction callback = action.action;
               // True when both callbacks are null or both non-null; the callbacks themselves are
               // never compared, only the labels.
               if ((callback != null || otherCallback == null) && (callback == null || otherCallback != null)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   public static final boolean _access$enabled(ViewTranslationNode node) {
      TranslationProperties config = node.getConfig();
      SemanticsPropertyKey disabled = JoinKeys.disabled;
      // Uses the merged configuration, so a disabled key anywhere in the merge makes the node
      // disabled.
      return !config.props.contains(disabled);
   }

   public static final boolean _access$excludeLineAndPageGranularities(ViewTranslationNode node) {
      TranslationProperties unmergedConfig = node.unmergedConfig;
      SemanticsPropertyKey editableText = JoinKeys.editableText;
      // An unfocused node that holds editable text returns true directly. Otherwise the answer
      // depends on the nearest merging ancestor holding editable text: true if one exists and is
      // not focused, false if none exists or it is focused.
      if (!unmergedConfig.props.contains(editableText)
              || Intrinsics.areEqual(SemanticsConfigurationKt.getOrNull(node.unmergedConfig, JoinKeys.focused), Boolean.TRUE)) {
         // Closest ancestor that merges its descendants and holds editable text.
         LayoutNode ancestor = node.layoutNode.getParent();
         while (ancestor != null) {
            TranslationProperties ancestorConfig = ancestor.getSemanticsConfig();
            if (ancestorConfig != null && ancestorConfig.mergesDescendants) {
               if (ancestorConfig.props.contains(JoinKeys.editableText)) {
                  break;
               }
            }
            ancestor = ancestor.getParent();
         }
         if (ancestor != null) {
            TranslationProperties ancestorConfig = ancestor.getSemanticsConfig();
            boolean focused;
            if (ancestorConfig != null) {
               focused = Intrinsics.areEqual(SemanticsConfigurationKt.getOrNull(ancestorConfig, JoinKeys.focused), Boolean.TRUE);
            } else {
               focused = false;
            }
            if (!focused) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   public static final boolean _access$isRtl(ViewTranslationNode node) {
      return node.layoutNode.layoutDirection == LayoutDirection.Rtl;
   }

   public static final boolean _access$propertiesDeleted(ViewTranslationNode node, TranslationProperties previousConfig) {
      // Reports whether any key of the previous configuration is missing from the current merged
      // one. Changed values do not count, and an empty previous configuration gives false.
      for (Map.Entry entry : (Iterable<Map.Entry>) previousConfig) {
         TranslationProperties config = node.getConfig();
         SemanticsPropertyKey key = (SemanticsPropertyKey) entry.getKey();
         if (!config.props.contains(key)) {
            return true;
         }
      }
      return false;
   }

   public static final void _access$setTraversalValues(SemanticsNodeMap nodes, IndexMap beforeMap, IndexMap afterMap, Resources resources) {
      // Cleared first so links from an earlier traversal cannot survive.
      beforeMap.clear();
      afterMap.clear();
      // The root is the entry stored under id -1; when it is missing, sorting starts from null.
      NodeWithBounds rootEntry = (NodeWithBounds) nodes.get(-1);
      ViewTranslationNode root;
      if (rootEntry != null) {
         root = rootEntry.node;
      } else {
         root = null;
      }
      List<ViewTranslationNode> sorted = SemanticsSorting.subtreeSortedByGeometryGrouping(root, new SelectorLambda(nodes, 5),
              new SelectorLambda(resources, 6), CollectionsJvmKt.listOf(root));
      int lastIndex = CollectionsKt.getLastIndex(sorted);
      // Links each node to the one before it in traversal order, in both directions.
      for (int i = 1; i <= lastIndex; i++) {
         int previousId = sorted.get(i - 1).id;
         int currentId = sorted.get(i).id;
         // For sorted ids [7,3,9], beforeMap gets 7→3 and 3→9 and afterMap gets 3→7 and 9→3. With
         // zero or one node, nothing is added.
         beforeMap.put(previousId, currentId);
         afterMap.put(currentId, previousId);
      }
   }

   /**
    * Chooses state text in priority order, where an explicit state description always wins over
    * generated text. Next come on/off text for a Switch-role toggle, indeterminate text for any
    * role, selected/not-selected text for a non-Tab role, then progress text. For editable text
    * the whole result is replaced: the state_empty string when the merged node has no content
    * description, no text and empty editable text, and null otherwise.
    */
   public static final String getContentDescription(ViewTranslationNode node, Resources resources) {
      TranslationProperties unmergedConfig = node.unmergedConfig;
      Object description = SemanticsConfigurationKt.getOrNull(unmergedConfig, JoinKeys.stateDescription);
      TranslationProperties config = node.unmergedConfig;
      ToggleableState toggleableState = (ToggleableState) SemanticsConfigurationKt.getOrNull(config, JoinKeys.toggleableState);
      Role role = (Role) SemanticsConfigurationKt.getOrNull(config, JoinKeys.role);
      String emptyDescription = null;
      if (toggleableState != null) {
         switch (toggleableState) {
            case On:
               if ((role == null ? false : Role.equals_impl0(role.value, Role.Switch)) && description == null) {
                  description = resources.getString(StringRes.state_on);
               }
               break;
            case Off:
               if ((role == null ? false : Role.equals_impl0(role.value, Role.Switch)) && description == null) {
                  description = resources.getString(StringRes.state_off);
               }
               break;
            case Indeterminate:
               if (description == null) {
                  description = resources.getString(StringRes.indeterminate);
               }
               break;
            default:
               // Throws for an enum value outside the three handled states.
               KotlinExceptions.throwNoWhenBranchMatched();
               return null;
         }
      }

      Boolean selected = (Boolean) SemanticsConfigurationKt.getOrNull(config, JoinKeys.selected);
      if (selected != null) {
         boolean isSelected = selected;
         if ((role == null ? true : !Role.equals_impl0(role.value, Role.Tab)) && description == null) {
            description = !isSelected ? resources.getString(StringRes.not_selected) : resources.getString(StringRes.selected);
         }
      }

      ProgressState progress = (ProgressState) SemanticsConfigurationKt.getOrNull(config, JoinKeys.progressRange);
      if (progress != null) {
         if (progress != ProgressState.Indeterminate) {
            if (description == null) {
               ClosedRange range = progress.range;
               float fraction;
               // A zero-width range counts as 0 to avoid dividing by zero. Otherwise, range 0 to
               // 200 with current 50 gives 0.25, i.e. 25 percent.
               if (((Number) range.getEndInclusive()).floatValue() - ((Number) range.getStart()).floatValue() == 0.0F) {
                  fraction = 0.0F;
               } else {
                  fraction = (progress.current - ((Number) range.getStart()).floatValue())
                          / (((Number) range.getEndInclusive()).floatValue() - ((Number) range.getStart()).floatValue());
               }
               if (fraction < 0.0F) {
                  fraction = 0.0F;
               }
               if (fraction > 1.0F) {
                  fraction = 1.0F;
               }
               // Exact 0 and exact 1 map to 0 and 100, and anything between is rounded and held in
               // 1 to 99. So 0.004 shows 1 rather than 0, and 0.996 shows 99 rather than 100.
               int percent = fraction != 0.0F ? (fraction == 1.0F ? 100 : RangesKt.coerceIn(Math.round(fraction * 100.0F), 1, 99)) : 0;
               description = resources.getString(StringRes.template_percent, Integer.valueOf(percent));
            }
         } else if (description == null) {
            description = resources.getString(StringRes.in_progress);
         }
      }

      SemanticsPropertyKey editableText = JoinKeys.editableText;
      if (config.props.contains(editableText)) {
         // Builds a new node over the same outer node, layout node and configuration, with true as
         // the second argument, and reads its getConfig() so the text checks cover merged content.
         TranslationProperties mergedConfig = new ViewTranslationNode(node.outerNode, true, node.layoutNode, config).getConfig();
         Collection contentDescriptions = (Collection) SemanticsConfigurationKt.getOrNull(mergedConfig, JoinKeys.contentDescription);
         if (contentDescriptions == null || contentDescriptions.isEmpty()) {
            Collection texts = (Collection) SemanticsConfigurationKt.getOrNull(mergedConfig, JoinKeys.text);
            if (texts == null || texts.isEmpty()) {
               CharSequence editable = (CharSequence) SemanticsConfigurationKt.getOrNull(mergedConfig, editableText);
               if (editable == null || editable.length() == 0) {
                  emptyDescription = resources.getString(StringRes.state_empty);
               }
            }
         }
         description = emptyDescription;
      }

      return (String) description;
   }

   /**
    * Prefers the editable text, then the first text entry, and otherwise returns null.
    */
   public static final TextValue getRole(ViewTranslationNode node) {
      TranslationProperties unmergedConfig = node.unmergedConfig;
      TextValue editableText = (TextValue) SemanticsConfigurationKt.getOrNull(unmergedConfig, JoinKeys.editableText);
      TranslationProperties config = node.unmergedConfig;
      List texts = (List) SemanticsConfigurationKt.getOrNull(config, JoinKeys.text);
      TextValue firstText = texts != null ? (TextValue) ListUtilsKt.firstOrNull(texts) : null;
      if (editableText == null) {
         return firstText;
      }
      return editableText;
   }

   public static final boolean isAccessibilityElement(ViewTranslationNode node, Resources resources) {
      if (SemanticsHiddenKt.isHidden(node)) {
         return false;
      }
      TranslationProperties unmergedConfig = node.unmergedConfig;
      if (unmergedConfig.mergesDescendants) {
         return true;
      }
      List contentDescriptions = (List) SemanticsConfigurationKt.getOrNull(unmergedConfig, JoinKeys.contentDescription);
      // Beyond hidden and merging nodes, the node needs some content description, text, state text
      // or stateful property. isIgnoredForAccessibility(node) must also be true.
      return ((contentDescriptions != null ? (String) ListUtilsKt.firstOrNull(contentDescriptions) : null) != null
              || getRole(node) != null
              || getContentDescription(node, resources) != null
              || isStateful(node)) && isIgnoredForAccessibility(node);
   }

   /**
    * A merged node is never ignored. Otherwise every child must be an accessibility-ignored link,
    * and a node with no children passes that check. The result is then true only when no ancestor
    * merges descendants.
    */
   public static final boolean isIgnoredForAccessibility(ViewTranslationNode node) {
      if (node.isMerged()) {
         return false;
      }
      List children = node.getChildren();
      int size = children.size();
      for (int i = 0; i < size; i++) {
         if (!LinkSemanticsKt.isAccessibilityIgnoredLink((ViewTranslationNode) children.get(i))) {
            return false;
         }
      }
      // Closest ancestor that merges its descendants.
      LayoutNode ancestor = node.layoutNode.getParent();
      while (ancestor != null) {
         TranslationProperties ancestorConfig = ancestor.getSemanticsConfig();
         if (ancestorConfig != null && ancestorConfig.mergesDescendants) {
            break;
         }
         ancestor = ancestor.getParent();
      }
      return ancestor == null;
   }

   @PropertyMarker
   public static void getDisableContentCapture$annotations() {
   }

   public static final boolean getDisableContentCapture() {
      // A single static field in ContentCaptureSettings, shared by every caller of the getter and
      // setter.
      return ContentCaptureSettings.disableContentCapture;
   }

   public static final void setDisableContentCapture(boolean disable) {
      ContentCaptureSettings.disableContentCapture = disable;
   }
}
