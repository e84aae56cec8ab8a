/*
 * Lists the states an iterator steps through while producing elements.
 */
package unnamed;

public enum IteratorState
{
    READY, 
    NOT_READY, 
    DONE, 
    FAILED;
}
