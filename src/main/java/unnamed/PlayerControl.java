/*
 * Interface for controlling a media player from a client: playlist editing, play and pause,
 * seeking, stream and device volume, track selection, video output, and queries of position,
 * buffering, state and session data. Items are addressed by int indices and positions by long
 * values; the declarations alone fix no units or ranges for them. Callers register PlayerListener
 * objects with addListener and remove them with removeListener. sendCustomCommand returns its
 * result as a ListenableFuture, and the custom layout comes back as an ImmutableElementList.
 */
package unnamed;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.PlaybackException;

import java.util.List;

public interface PlayerControl {
    void setShuffleEnabled(boolean enabled);

    boolean isCurrentItemSeekable();

    void seekToNext();

    long getContentPosition();

    void seekToPrevious();

    void removeItem(int index);

    void decreaseDeviceVolumeWithFlags(int flags);

    void seekToDefaultPosition();

    TracksInfo getTracks();

    void clearVideoSurface();

    boolean isLoading();

    ItemMetadata getItemMetadata();

    CueList getCues();

    void addItems(List items);

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleFocus);

    long getBufferedPosition();

    void setPlaylistMetadata(ItemMetadata metadata);

    long getTotalBufferedDuration();

    int getPlaybackState();

    CommandSet getSessionCommands();

    void setPlayWhenReady(boolean playWhenReady);

    Bundle getSessionExtras();

    void setItem(MediaEntry item);

    void prepare();

    int getRepeatMode();

    ImmutableElementList getCustomLayout();

    SourceInfo getSourceInfo();

    Bundle getConnectionHints();

    void seekBack();

    ListenableFuture sendCustomCommand(Tag command, Bundle args);

    void seekForward();

    TrackSelectionSettings getTrackSelectionSettings();

    void increaseDeviceVolume();

    int getCurrentItemIndex();

    long getCurrentLiveOffset();

    /**
     * Takes both an item index and a position within it, where seekToItem and seekToPosition each
     * take only one of the two.
     */
    void seekToItemPosition(int index, long position);

    IntSet getAvailableCommands();

    boolean isCurrentItemDynamic();

    void setDeviceMuted(boolean muted);

    long getSeekBackIncrement();

    void addListener(PlayerListener listener);

    boolean isPlayingAd();

    long getContentDuration();

    PlaybackParameters getPlaybackParameters();

    int getCurrentPeriodIndex();

    void seekToPreviousItem();

    VideoSize getVideoSize();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setPlaybackSpeed(float speed);

    DeviceDetails getDeviceInfo();

    void setVideoSurface(Surface surface);

    /**
     * Takes a range given by two indices, as opposed to removeItem, which takes a single index.
     */
    void removeItems(int fromIndex, int toIndex);

    int getPlaybackSuppressionReason();

    boolean isCurrentItemLive();

    long getDuration();

    float getVolume();

    int getDeviceVolume();

    int getCurrentAdGroupIndex();

    boolean getShuffleEnabled();

    void seekToPosition(long position);

    boolean isConnected();

    long getCurrentPosition();

    void setVolume(float volume);

    void setItemWithPosition(MediaEntry item, long position);

    /**
     * Sets a whole list together with a start index and position; setItem and setItemWithPosition
     * are the single-item forms.
     */
    void setItems(List items, int startIndex, long startPosition);

    void seekToNextItem();

    void setRepeatMode(int repeatMode);

    int getCurrentAdIndexInGroup();

    long getSeekForwardIncrement();

    void decreaseDeviceVolume();

    long getMaxSeekToPreviousPosition();

    void clearItems();

    void insertItems(int index, List items);

    void updateDeviceVolume(int volume, boolean flag);

    long getContentBufferedPosition();

    void pause();

    void play();

    void clearVideoOutput();

    ItemMetadata getPlaylistMetadata();

    void seekToItem(int index);

    boolean hasNextItem();

    void release();

    void replaceItems(int fromIndex, int toIndex, List items);

    int getNextItemIndex();

    void stop();

    void setTrackSelectionSettings(TrackSelectionSettings parameters);

    void increaseDeviceVolumeWithFlags(int flags);

    void setDeviceVolume(int volume);

    void removeListener(PlayerListener listener);

    void moveItem(int currentIndex, int newIndex);

    /**
     * Combines a target volume with flags; setDeviceVolume is the form without flags.
     */
    void setDeviceVolumeWithFlags(int volume, int flags);

    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void moveItems(int fromIndex, int toIndex, int newIndex);

    void seekToLiveEdge();

    void replacePlaylist(List items);

    void addItemAt(MediaEntry item, int index);

    boolean hasPreviousItem();

    /**
     * Returns a media3 PlaybackException, the only media3 type this interface uses directly.
     */
    PlaybackException getPlayerError();

    void addItem(MediaEntry item);
}
