/*
 * Adds the platform set-progress accessibility action to a node's info when the semantics node
 * passes the enabled check and its config holds an entry under the set-progress key. The entry's
 * label becomes the action label.
 */
package unnamed;

public final class AccessibilityActions {
    public static final AccessibilityActions INSTANCE = new AccessibilityActions();

    @ApiMethod
    public static final void addSetProgressAction(NodeInfoWrapper nodeInfo, ViewTranslationNode viewTranslationNode) {
        if (SemanticsAccessibility._access$enabled(viewTranslationNode)) {
            TranslationProperties translationProperties = viewTranslationNode.config;
            TextKeys.INSTANCE.getClass();
            // getOrNull yields null when the key is absent, and then no action is added.
            TranslationEntry translationEntry = (TranslationEntry) SemanticsLookup.getOrNull(translationProperties, TextKeys.setProgressKey);
            if (translationEntry != null) {
                nodeInfo.addAction(new NodeInfoWrapper.Action(android.R.id.accessibilityActionSetProgress, translationEntry.label));
            }
        }
    }
}
