/*
 * Wraps download metadata whose file type arrives as a string and is read back as a numeric code.
 */
package com.torberio.scoop.data.remote.model.download;

import com.torberio.scoop.model.base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MetaDownload extends BaseModel {

    private final String PDF = "pdf";
    private final String EPUB = "epub";

    @SerializedName("file_type")
    private String fileTypes;

    @SerializedName("key")
    public String key;
    @SerializedName("old_style_key")
    public String oldStyleKey;

    public MetaDownload() {
    }

    // 1 = pdf, 2 = any other type, 0 = unknown
    public int getFileTypes() {
        // Example: "PDF" or "pdf" gives 1 because the match ignores case, "epub" gives 2, and a
        // missing value gives 0.
        if (fileTypes != null) {
            return fileTypes.equalsIgnoreCase(PDF) ? 1 : 2;
        } else {
            return 0;
        }

    }

    public void setFileTypes(String fileTypes) {
        this.fileTypes = fileTypes;
    }
}
