/*
 * Mutable scan holder with a count starting at zero and two flags starting false.
 */
package unnamed;

public final class ScanState {
   public int count = 0;
   public boolean hasBlack = false;
   public boolean doneScanning = false;
}
