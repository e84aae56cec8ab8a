/*
 * Forwards each action event to the held instance by casting that instance to DispatchTarget,
 * after calling ensureMutable.
 */
package unnamed;

public final class ActionDispatcher extends ListenerBase {
   public final void dispatch(ActionEvent event) {
      ensureMutable();
      ((DispatchTarget) this.instance).apply(event);
   }

   public ActionDispatcher(GeneratedMessageLite generatedMessageLite) {
      super(generatedMessageLite);
   }
}
