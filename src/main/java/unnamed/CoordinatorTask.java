/*
 * Runs one of two actions on an Owner, chosen by a type code fixed at construction, and always
 * returns Unit.
 */
package unnamed;

public final class CoordinatorTask implements Supplier2 {
    public final int type;
    public final Owner owner;

    public CoordinatorTask(Owner owner, int i) {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Owner owner = this.owner;
        // Type 0 draws the owner's canvas with its layer. Any other value invalidates the owner's
        // parent, and does nothing when there is no parent.
        switch (i) {
            case 0:
                Canvas2 canvas = owner.canvas;
                owner.drawCanvas(canvas, owner.layer);
                break;
            default:
                Owner parent = owner.parent;
                if (parent != null) {
                    parent.invalidate();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
