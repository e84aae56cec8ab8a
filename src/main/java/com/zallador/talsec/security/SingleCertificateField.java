package com.zallador.talsec.security;

import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON field ("key" -> Cert) that writes one X.509 certificate, converted to JSON by
 * {@link FieldEncoder}, under the supplied key.
 *
 * Does not write anything when the certificate is null.
 */
public class SingleCertificateField extends FieldEncoder {
    public final String key;
    public final X509Certificate certificate;

    /**
     * Create a new SingleCertificateField.
     * @param key The JSON key under which the certificate entry will be stored.
     * @param certificate The X.509 certificate to serialize. If null nothing is written.
     */
    public SingleCertificateField(String key, X509Certificate certificate) {
        this.key = key;
        this.certificate = certificate;
    }

    @Override
    public void writeTo(JSONObject json) throws JSONException {
        if (certificate != null) {
            JSONObject certObject = certificateToJson(certificate);

            json.put(key, certObject);
        }
    }
}
