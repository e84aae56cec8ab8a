/*
 * Pairs a title with a caption, both set in the constructor.
 */
package com.torberio.scoop.data.remote.model.item;

public class SettingsItem {

    public String title;
    public String caption;

    public SettingsItem(String title, String caption) {
        this.title = title;
        this.caption = caption;
    }
}
