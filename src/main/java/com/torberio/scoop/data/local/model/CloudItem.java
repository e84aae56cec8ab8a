/*
 * Realm model for one entry of the cloud collection, stored one object per id. Each field has a
 * realmGet$/realmSet$ pair that reads or writes it directly, and the public getters and setters
 * call those pairs, not the fields. Because of that, anything that overrides a realmGet$ or
 * realmSet$ method changes what the matching public accessor returns or stores.
 */
package com.torberio.scoop.data.local.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An item of the user's collection in the cloud: id is the collection entry's key, itemId the
 * item's. itemTypeId is the item type (5 is an audio book).
 */
public class CloudItem extends RealmObject {
    /**
     * As the Realm primary key, id must be unique in the table. Inserting a second object with the
     * same id fails unless the write uses an update-or-insert call, which replaces the stored
     * object.
     */
    @PrimaryKey
    private long id;
    /**
     * itemId is kept apart from id, so two collection entries may refer to the same item.
     */
    private long itemId;
    private long brandId;
    private String editionCode;
    private String name;
    private String mediaBaseUrl;
    private String thumbUrl;
    /**
     * Stored as a plain int code; nothing here checks its range.
     */
    private int itemTypeId;
    /**
     * Defaults to false for a new object until setRestricted is called.
     */
    private boolean isRestricted;

    /**
     * Plain field access with no checks. A value written through setId lands here.
     */
    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long value) {
        id = value;
    }

    public long realmGet$itemId() {
        return itemId;
    }

    public void realmSet$itemId(long value) {
        itemId = value;
    }

    public long realmGet$brandId() {
        return brandId;
    }

    public void realmSet$brandId(long value) {
        brandId = value;
    }

    public String realmGet$editionCode() {
        return editionCode;
    }

    public void realmSet$editionCode(String value) {
        editionCode = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public String realmGet$mediaBaseUrl() {
        return mediaBaseUrl;
    }

    public void realmSet$mediaBaseUrl(String value) {
        mediaBaseUrl = value;
    }

    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    public void realmSet$thumbUrl(String value) {
        thumbUrl = value;
    }

    public int realmGet$itemTypeId() {
        return itemTypeId;
    }

    public void realmSet$itemTypeId(int value) {
        itemTypeId = value;
    }

    public boolean realmGet$isRestricted() {
        return isRestricted;
    }

    public void realmSet$isRestricted(boolean value) {
        isRestricted = value;
    }

    /**
     * The public getters return what the realmGet$ methods return, never the field directly.
     */
    public long getId() {
        return realmGet$id();
    }

    public void setId(long value) {
        realmSet$id(value);
    }

    public long getItemId() {
        return realmGet$itemId();
    }

    public void setItemId(long value) {
        realmSet$itemId(value);
    }

    public long getBrandId() {
        return realmGet$brandId();
    }

    public void setBrandId(long value) {
        realmSet$brandId(value);
    }

    public String getEditionCode() {
        return realmGet$editionCode();
    }

    public void setEditionCode(String value) {
        realmSet$editionCode(value);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public String getMediaBaseUrl() {
        return realmGet$mediaBaseUrl();
    }

    public void setMediaBaseUrl(String value) {
        realmSet$mediaBaseUrl(value);
    }

    public String getThumbUrl() {
        return realmGet$thumbUrl();
    }

    public void setThumbUrl(String value) {
        realmSet$thumbUrl(value);
    }

    public int getItemTypeId() {
        return realmGet$itemTypeId();
    }

    public void setItemTypeId(int value) {
        realmSet$itemTypeId(value);
    }

    /**
     * The getter and setter drop the "is" prefix of the field; isRestricted() and setRestricted
     * map to the isRestricted field.
     */
    public boolean isRestricted() {
        return realmGet$isRestricted();
    }

    public void setRestricted(boolean value) {
        realmSet$isRestricted(value);
    }
}
