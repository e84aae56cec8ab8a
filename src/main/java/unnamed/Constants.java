package unnamed;

public interface Constants {
    public static final ConstantsCompanion Companion = ConstantsCompanion.INSTANCE;
    // Where EncryptedSettingsStore keeps the licence settings and the offline token.
    public static final String PREFERENCES_FILE = "telnetro_license";
    public static final String SETTINGS_ENTRY = "settings";
    public static final String ALT_ENTRY = "offline_token";
    // The cipher's IV, password and salt are not in this project, and none is made here: without
    // them nothing is encrypted or decrypted, so no license is ever cached.
    public static final String IV = null;
    public static final String KEY_PASSWORD = null;
    public static final String KEY_SALT = null;
}
