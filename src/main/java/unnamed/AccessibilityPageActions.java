/*
 * Adds the four paging actions (up, down, left, right) to an accessibility node, each labelled
 * from the node's own semantics configuration. Nothing is added unless the _access$enabled check
 * passes and the node's role is either absent or differs from PAGING_EXCLUDED. After that, each
 * direction is added only if its key is present.
 */
package unnamed;

public final class AccessibilityPageActions {
    public static final AccessibilityPageActions INSTANCE = new AccessibilityPageActions();

    @NoInline
    public static final void addPageActions(AccessibilityNodeInfoWrapper info, ViewTranslationNode node) {
        PropertyConfig config = node.config;
        PropertyConfig actions = node.config;
        SemanticsProperties.INSTANCE.getClass();
        // getOrNull yields null when no Role is set, and the check below treats that as not
        // excluded.
        Role role = (Role) SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.Role);
        if (AttributeResolver._access$enabled(node)) {
            Role.Companion.getClass();
            int excludedRole = Role.PAGING_EXCLUDED;
            if (role == null ? true : !Role.equals_impl0(role.value, excludedRole)) {
                TextKeys keys = TextKeys.INSTANCE;
                keys.getClass();
                // The four lookups are independent: a missing key skips just that direction, so a
                // node can get anywhere from zero to four actions, added in up, down, left, right
                // order.
                TranslationEntry pageUp = (TranslationEntry) SemanticsConfigurationKt.getOrNull(actions, TextKeys.PageUp);
                if (pageUp != null) {
                    // The platform's page-up action id is paired with the label stored in the
                    // entry.
                    info.addAction(new AccessibilityNodeInfoWrapper.Action(android.R.id.accessibilityActionPageUp, pageUp.label));
                }
                keys.getClass();
                TranslationEntry pageDown = (TranslationEntry) SemanticsConfigurationKt.getOrNull(actions, TextKeys.PageDown);
                if (pageDown != null) {
                    info.addAction(new AccessibilityNodeInfoWrapper.Action(android.R.id.accessibilityActionPageDown, pageDown.label));
                }
                keys.getClass();
                TranslationEntry pageLeft = (TranslationEntry) SemanticsConfigurationKt.getOrNull(actions, TextKeys.PageLeft);
                if (pageLeft != null) {
                    info.addAction(new AccessibilityNodeInfoWrapper.Action(android.R.id.accessibilityActionPageLeft, pageLeft.label));
                }
                keys.getClass();
                TranslationEntry pageRight = (TranslationEntry) SemanticsConfigurationKt.getOrNull(actions, TextKeys.PageRight);
                if (pageRight != null) {
                    info.addAction(new AccessibilityNodeInfoWrapper.Action(android.R.id.accessibilityActionPageRight, pageRight.label));
                }
            }
        }
    }
}
