/*
 * Marks a dn7 that can report the b1b it came from.
 */
package unnamed;

public interface ValueSource extends dn7 {
    b1b getSource();
}
