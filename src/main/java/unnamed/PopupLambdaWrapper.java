/*
 * Holds the arguments of one Popup call so it can be run again with a new composer. invoke ignores
 * the changed value it is passed and ORs 1 into the stored changed flags. It passes those flags
 * through ComposeRuntimeUtils.updateChangedFlags and forwards everything, with the stored
 * defaults, to PopupComposables.Popup_K5zGePQ.
 */
package unnamed;

public final class PopupLambdaWrapper implements SuspendBlock {
   public final SharedBounds properties;
   public final long offset;
   public final Function0 onDismissRequest;
   public final PopupSettings popupPositionProvider;
   public final SuspendBlock content;
   public final int changed;
   public final int defaults;

   public PopupLambdaWrapper(SharedBounds properties, long offset, Function0 onDismissRequest, PopupSettings popupPositionProvider, SuspendBlock content, int changed, int defaults) {
      this.properties = properties;
      this.offset = offset;
      this.onDismissRequest = onDismissRequest;
      this.popupPositionProvider = popupPositionProvider;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      ComposeScope composer = (ComposeScope)composerArg;
      ((Integer)changedArg).intValue();
      SharedBounds properties = this.properties;
      long offset = this.offset;
      Function0 onDismissRequest = this.onDismissRequest;
      PopupSettings popupPositionProvider = this.popupPositionProvider;
      SuspendBlock content = this.content;
      int changedFlags = this.changed;
      // Example: stored changed 6 becomes 7 before updateChangedFlags.
      changedFlags = ComposeRuntimeUtils.updateChangedFlags(changedFlags | 1);
      PopupComposables.Popup_K5zGePQ(properties, offset, onDismissRequest, popupPositionProvider, content, composer, changedFlags, this.defaults);
      return Unit.INSTANCE;
   }
}
