package unnamed;

public interface Chainable {
   /**
    * Accepts any object as the next task and returns a Task2.
    */
   Task2 then(Object task);
}
