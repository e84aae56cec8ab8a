/*
 * Persists a cached license record and expiry record as one encrypted JSON string in the app's
 * SharedPreferences, and reads it back. writeSettings builds the JSON field by field with Jackson,
 * encrypts it with AES under a PBKDF2-derived key, Base64-encodes it and stores it under
 * KEY_SETTINGS. readSettings loads that entry, decrypts it through PreferenceSource and maps the
 * JSON tree with LicenseJsonParser. Both go through getPreferences, which opens the preferences
 * file lazily and yields null on failure; in that case a read returns null and a write does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.StringWriter;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedSettingsStore {
    public static final String PREFS_NAME = Constants.PREFERENCES_FILE;
    public static final String KEY_SETTINGS = Constants.SETTINGS_ENTRY;
    public static final String KEY_ALT = Constants.ALT_ENTRY;
    public final Context context;
    public final PreferenceSource crypto;
    /**
     * Cached lazily; this stays null until getPreferences first succeeds.
     */
    public SharedPreferences preferences;

    public EncryptedSettingsStore(Context context, PreferenceSource crypto) {
        this.crypto = crypto;
        // Keeping the application context means the store does not hold on to a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();
        this.preferences = getPreferences();
    }

    public final CachedLicense readSettings() {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs != null) {
                String encrypted = prefs.getString(KEY_SETTINGS, null);
                if (encrypted != null) {
                    // Decryption goes through a static PreferenceSource method, not through the
                    // crypto field. A null result makes the read return null.
                    String decrypted = PreferenceSource.decrypt(encrypted);
                    if (decrypted != null) {
                        JsonParser parser = NativeBridgeJson.factory.createParser(decrypted);
                        parser.setCodec(NativeBridgeJson.mapper);
                        // Any failure while building or mapping the tree turns into a null result,
                        // including a ClassCastException when the root is not a JSON object.
                        try {
                            TreeNode node = parser.readValueAsTree();
                            return LicenseJsonParser.parse((ObjectNode) node);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions from creating the parser escape unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Serializes the license to JSON and stores it encrypted.
    public final void writeSettings(CachedLicense license) {
        try {
            LicenseRecord licenseRecord = license.record;
            SharedPreferences prefs = getPreferences();
            if (prefs == null) {
                return;
            }
            StringWriter writer = new StringWriter();
            JsonGenerator jsonGenerator = NativeBridgeJson.factory.createGenerator(writer);
            jsonGenerator.writeStartObject();
            // Either part may be null, and a null part is simply left out, so the stored JSON can
            // be an empty object.
            ExpiryRecord expiryRecord = license.expiry;
            if (licenseRecord != null) {
                // The layout is: off holds k, resp and unt, and resp holds inc, lic, min, max and
                // typ. The reading side must use these same short names.
                jsonGenerator.writeFieldName("off");
                jsonGenerator.writeStartObject();
                jsonGenerator.writeFieldName("k");
                jsonGenerator.writeString(licenseRecord.apiKey);
                jsonGenerator.writeFieldName("resp");
                jsonGenerator.writeStartObject();
                LicenseResponse licenseResponse = licenseRecord.response;
                jsonGenerator.writeFieldName("inc");
                jsonGenerator.writeBoolean(licenseResponse.offline);
                jsonGenerator.writeFieldName("lic");
                jsonGenerator.writeString(licenseResponse.salt);
                jsonGenerator.writeFieldName("min");
                jsonGenerator.writeNumber(licenseResponse.revalidateSeconds);
                jsonGenerator.writeFieldName("max");
                jsonGenerator.writeNumber(licenseResponse.validDays);
                jsonGenerator.writeFieldName("typ");
                LicenseResponseType licenseResponseType = licenseResponse.status;
                jsonGenerator.writeString(licenseResponseType.value);
                jsonGenerator.writeEndObject();
                jsonGenerator.writeFieldName("unt");
                jsonGenerator.writeNumber(licenseRecord.expiresAtMillis);
                jsonGenerator.writeEndObject();
            }

            // blo is written after off and holds its own unt and exp fields.
            if (expiryRecord != null) {
                jsonGenerator.writeFieldName("blo");
                jsonGenerator.writeStartObject();
                jsonGenerator.writeFieldName("unt");
                jsonGenerator.writeNumber(expiryRecord.expiresAtMillis);
                jsonGenerator.writeFieldName("exp");
                jsonGenerator.writeBoolean(expiryRecord.offlineExpired);
                jsonGenerator.writeEndObject();
            }

            // Closing the generator flushes its buffered output into the writer, so the JSON
            // string must be taken only after this call.
            jsonGenerator.close();
            String json = writer.toString();
            String encrypted;
            try {
                IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(Constants.IV, 0));
                // Derives a 256-bit key with PBKDF2-HMAC-SHA1 over 10000 iterations from the
                // configured password and Base64 salt, paired with the configured IV.
                Key key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                        .generateSecret(new PBEKeySpec(Constants.KEY_PASSWORD.toCharArray(),
                        Base64.decode(Constants.KEY_SALT, 0), 10000, 256));
                SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                byte[] bytes = json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output; decoding
                // with the same flag accepts them.
                encrypted = Base64.encodeToString(cipher.doFinal(bytes), 0);
            } catch (Exception e) {
                System.out.println("Error while encrypting: " + e);
                // Storing null makes putString act as a removal, so a failed encryption clears the
                // saved entry rather than keeping the old one.
                encrypted = null;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_SETTINGS, encrypted);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences value = this.preferences;
        if (value == null) {
            // Initialize the shared preferences instance
            try {
                // Mode 0 is MODE_PRIVATE. The value is assigned and returned in one step; an
                // exception leaves the field null, so the next call tries again.
                return this.preferences = this.context.getSharedPreferences(PREFS_NAME, 0);
            } catch (Exception e) {
                return null;
            }
        }
        return value;
    }

    // Rethrows checked Jackson exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
