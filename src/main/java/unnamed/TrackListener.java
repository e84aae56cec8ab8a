/*
 * Callbacks for tracks being added, removed or changing volume, keyed by an int id.
 */
package unnamed;

public interface TrackListener {
    void onTrackAdded(int trackId);

    void onTrackVolumeChanged(int trackId, float volume);

    void onTrackRemoved(int trackId);
}
