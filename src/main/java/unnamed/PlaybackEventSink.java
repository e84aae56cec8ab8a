/*
 * Combines the player, sender, bandwidth and DRM listener contracts into one type without adding
 * members.
 */
package unnamed;

public interface PlaybackEventSink extends PlayerListener, Sender, BandwidthEventListener, DrmEventListener {
}
