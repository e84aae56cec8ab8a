/*
 * Marker interface joining yt2 and p02, with no members of its own.
 */
package unnamed;

public interface AnalyticsSink extends yt2, p02 {
}
