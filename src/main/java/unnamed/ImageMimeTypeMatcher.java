/*
 * A MIME type filter whose behavior is chosen by a mode number. Mode 0 rejects every type, mode 1
 * accepts only the listed strings, and any other mode accepts everything, null included.
 */
package unnamed;

public final class ImageMimeTypeMatcher implements MimeTypeFilter {

    public final int type;

    public ImageMimeTypeMatcher(int i) {
        this.type = i;
    }

    @Override
    public final boolean accepts(String str) {
        boolean z = false;
        switch (this.type) {
            case 0:
                return z;
            case 1:
                if (str != null && (Intrinsics.areEqual(str, "image/jpeg") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "image/heic") || Intrinsics.areEqual(str, "image/heif"))) {
                    z = true;
                }
                return z;
            default:
                return true;
        }
    }
}
