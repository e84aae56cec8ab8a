/*
 * Runs a named ScriptObject from the context with the given arguments.
 */
package unnamed;

import java.util.ArrayList;

public final class FunctionInvoker extends CommandHandler {
   public ScriptValue invoke(String name, ScriptContext context, ArrayList<ScriptValue> args) {
      ScriptValue result;
      // A null, empty or unknown name skips the lookup. Both failure paths pass a message to fec.B
      // and return null.
      if (name != null && !name.isEmpty() && context.has(name)) {
         ScriptValue value = context.get(name);
         if (value instanceof ScriptObject) {
            result = ((ScriptObject) value).execute(context, args);
         } else {
            fec.B("Function " + name + " is not defined");
            result = null;
         }

         return result;
      } else {
         fec.B("Command not found: " + name);
         return null;
      }
   }
}
