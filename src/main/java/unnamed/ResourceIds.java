/*
 * Integer resource ids for string resources: the app version, metadata for the bundled
 * zxing-android-embedded library, a status-bar overflow string and zxing scanner strings. The
 * values must match the packaged resources. The fields are not final, so they are read at runtime
 * instead of being inlined into callers.
 */
package unnamed;

public abstract class ResourceIds {
    public static int app_version = 2132017209;
    public static int define_zxingandroidembedded = 2132017401;
    /**
     * The library_ group gives one library's author, website, description, name, version, licence
     * and repository.
     */
    public static int library_zxingandroidembedded_author = 2132017644;
    public static int library_zxingandroidembedded_authorWebsite = 2132017645;
    public static int library_zxingandroidembedded_isOpenSource = 2132017646;
    public static int library_zxingandroidembedded_libraryDescription = 2132017647;
    public static int library_zxingandroidembedded_libraryName = 2132017648;
    public static int library_zxingandroidembedded_libraryVersion = 2132017649;
    public static int library_zxingandroidembedded_libraryWebsite = 2132017650;
    public static int library_zxingandroidembedded_licenseId = 2132017651;
    public static int library_zxingandroidembedded_repositoryLink = 2132017652;
    public static int status_bar_notification_info_overflow = 2132018059;
    public static int zxing_app_name = 2132018541;
    public static int zxing_button_ok = 2132018542;
    public static int zxing_msg_camera_framework_bug = 2132018543;
    public static int zxing_msg_default_status = 2132018544;
}
