/*
 * Abstract subtype of ContentRoot that declares no members of its own.
 */
package unnamed;

public abstract class ContentBase extends ContentRoot {
}
