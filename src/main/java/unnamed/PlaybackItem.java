/*
 * A Parcelable record holding title, subtitle, artwork, start and end times, an active flag, a
 * media id, a duration and three ParcelableDescriptor dates. It is built either from explicit
 * values or by copying another instance. writeToParcel serializes it as one header-framed record
 * through ParcelWriter, tagging the fields with ids 2 to 12 in declaration order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackItem extends SafeParcelableBase {
   public static final Parcelable.Creator<PlaybackItem> CREATOR = new PlaybackItemParcelCreator();

   public String title;

   public String subtitle;

   public UserProperty artwork;

   public long startTime;

   public boolean isActive;

   public String mediaId;

   public final ParcelableDescriptor primaryDate;

   public long endTime;

   public ParcelableDescriptor secondaryDate;

   public final long duration;

   public final ParcelableDescriptor tertiaryDate;

    /**
     * Copies every field reference from playlistItem, so artwork and the descriptors are shared
     * with the source rather than duplicated. primaryDate, duration and tertiaryDate are final and
     * can only be set here or in the full constructor.
     */
    public PlaybackItem(PlaybackItem playlistItem) {

           // Runs before any field of playlistItem is read.
           NullCheck.checkNotNull(playlistItem);

            this.title = playlistItem.title;
            this.subtitle = playlistItem.subtitle;
            this.artwork = playlistItem.artwork;
            this.startTime = playlistItem.startTime;
            this.isActive = playlistItem.isActive;
            this.mediaId = playlistItem.mediaId;
            this.primaryDate = playlistItem.primaryDate;
            this.endTime = playlistItem.endTime;
            this.secondaryDate = playlistItem.secondaryDate;
            this.duration = playlistItem.duration;
            this.tertiaryDate = playlistItem.tertiaryDate;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position of the opened header is kept so that finishObjectHeader can close this
        // record after all eleven fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, title, false);
        ParcelWriter.writeString(parcel, 3, subtitle, false);
        ParcelWriter.writeParcelable(parcel, 4, artwork, flags, false);
        ParcelWriter.writeLong(parcel, 5, startTime);
        ParcelWriter.writeBoolean(parcel, 6, isActive);
        ParcelWriter.writeString(parcel, 7, mediaId, false);
        ParcelWriter.writeParcelable(parcel, 8, primaryDate, flags, false);
        ParcelWriter.writeLong(parcel, 9, endTime);
        ParcelWriter.writeParcelable(parcel, 10, secondaryDate, flags, false);
        ParcelWriter.writeLong(parcel, 11, duration);
        ParcelWriter.writeParcelable(parcel, 12, tertiaryDate, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Assigns each argument exactly as given, with no null or range checks.
     */
    public PlaybackItem(
             String title,
             String subtitle,
             UserProperty artwork,
             long startTime,
             boolean isActive,
             String mediaId,
             ParcelableDescriptor primaryDate,
             long endTime,
             ParcelableDescriptor secondaryDate,
             long duration,
             ParcelableDescriptor tertiaryDate) {

      this.title = title;
      this.subtitle = subtitle;
      this.artwork = artwork;
      this.startTime = startTime;
      this.isActive = isActive;
      this.mediaId = mediaId;
      this.primaryDate = primaryDate;
      this.endTime = endTime;
      this.secondaryDate = secondaryDate;
      this.duration = duration;
      this.tertiaryDate = tertiaryDate;
    }
}
