/*
 * Contract for a measurable view node, with parent and depth queries, a renderer, and attach,
 * detach and layout hooks.
 */
package unnamed;

public interface ViewContract extends Measurable {
    NodeVisitor getRenderer();
    LayoutParamsCompat getLayoutParamsCompat();
    int getDepth();
    ViewContract getParentView();
    void onAttach();
    void attachListener(PrefsStore prefsStore);
    void onDetach();
    void requestLayout();
}
