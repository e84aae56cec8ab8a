package com.zallador.talsec.security;

import java.security.cert.X509Certificate;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON field ("key" -> [Cert]) that writes an array of X.509 certificates, each converted
 * to JSON by {@link FieldEncoder}.
 *
 * - Iterates the provided list in order, skipping nulls.
 * - Does not write anything when the certificate list is null.
 */
public class CertificateListField extends FieldEncoder {
    public final String key;
    public final List<X509Certificate> certificates;

    /**
     * Create a new CertificateListField.
     * @param key The JSON key under which the array of certificate objects will be stored.
     * @param certificates The list of X.509 certificates to serialize. If null nothing is written.
     */
    public CertificateListField(String key, List<X509Certificate> certificates) {
        this.key = key;
        this.certificates = certificates;
    }

    @Override
    public void writeTo(JSONObject json) throws JSONException {
        if (certificates != null) {
            JSONArray certArray = new JSONArray();
            for (X509Certificate cert : certificates) {
                if (cert != null) {
                    JSONObject certObject = certificateToJson(cert);

                    certArray.put(certObject);
                }
            }
            json.put(key, certArray);
        }
    }
}
