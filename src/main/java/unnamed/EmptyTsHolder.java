/*
 * A TsHolder subtype that adds no members of its own.
 */
package unnamed;

public final class EmptyTsHolder extends TsHolder {
}
