/*
 * Chainable logger contract where withCause and reset return a logger.
 */
package unnamed;

public interface ExceptionLogger {
   ExceptionLogger withCause(Throwable thr);

   ExceptionLogger reset();

   void log(String message, Object[] args);
}
