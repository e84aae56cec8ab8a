/*
 * Tears down an edge-to-edge dialog on dispose by dismissing its window first and then disposing
 * the composition held by the dialog's layout.
 */
package unnamed;

public final class DialogDisposable implements DisposableHandle2 {

    public final EdgeToEdgeDialog dialog;

    public DialogDisposable(EdgeToEdgeDialog edgeToEdgeDialog) {
        this.dialog = edgeToEdgeDialog;
    }

    @Override // unnamed.DisposableHandle2
    public final void dispose() {
        EdgeToEdgeDialog edgeToEdgeDialog = this.dialog;
        edgeToEdgeDialog.dismiss();
        edgeToEdgeDialog.dialogLayout.disposeComposition();
    }
}
