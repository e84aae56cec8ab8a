/*
 * Realm model of one owned item kept on the device, stored one object per id. Besides catalog
 * fields it holds download progress, three int-coded statuses and three lists of related Realm
 * objects. The lists start out empty rather than null. Each field has a realmGet$/realmSet$ pair,
 * and the public getters and setters go through those pairs.
 */
package com.torberio.scoop.data.local.model;

import com.torberio.scoop.presentation.telnetroReader.bookmarks.BookmarkTelnetro;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An owned item stored on the device with its download state. The status fields hold the ordinals
 * of Status.DownloadStatus, Status.ProductStatus and Status.OwnedStatus. The realmGet$/realmSet$
 * accessors are the field accessors that callers use; the getters and setters go through them.
 */
public class LibraryItem extends RealmObject {
    /**
     * Realm primary key: one stored LibraryItem per id, and an update-or-insert write with an
     * existing id replaces that object.
     */
    @PrimaryKey
    private long id;
    /**
     * A separate identifier from id, so the key of the stored item and the download's id can
     * differ.
     */
    private long downloadId;
    private long brandId;
    private String editionCode;
    private String name;
    private String mediaBaseUrl;
    private String thumbImgUrl;
    /**
     * An int code for the file's type; no range is enforced here.
     */
    private int fileType;
    /**
     * Kept as a String, so versions are compared as text, not as numbers.
     */
    private String fileVersion;
    private String filePath;
    /**
     * Progress as an int. The setter accepts any value; nothing here clamps it to 0..100.
     */
    private int downloadPercentage;
    /**
     * Holding an ordinal means the stored number depends on the order of the enum's constants.
     * Inserting or reordering constants changes the meaning of values already on the device.
     */
    private int downloadStatus;
    private int productStatus;
    private int ownedType;
    /**
     * An int, unlike the long ids above.
     */
    private int offerId;
    /**
     * False for a new object until setRestricted is called.
     */
    private boolean isRestricted;
    /**
     * Initialized to an empty list so a new item never returns a null list. setBookmarks can still
     * replace it with null.
     */
    private RealmList<Bookmark> bookmarks = new RealmList<>();
    private RealmList<Offers> offers = new RealmList<>();
    /**
     * Holds objects of a model class from the presentation layer, so this stored item depends on
     * that class's Realm schema.
     */
    private RealmList<BookmarkTelnetro> bookmarksTelnetro = new RealmList<>();

    /**
     * Plain field access; the public getters and setters below pass through these methods.
     */
    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long value) {
        id = value;
    }

    public long realmGet$downloadId() {
        return downloadId;
    }

    public void realmSet$downloadId(long value) {
        downloadId = value;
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

    public String realmGet$thumbImgUrl() {
        return thumbImgUrl;
    }

    public void realmSet$thumbImgUrl(String value) {
        thumbImgUrl = value;
    }

    public int realmGet$fileType() {
        return fileType;
    }

    public void realmSet$fileType(int value) {
        fileType = value;
    }

    public String realmGet$fileVersion() {
        return fileVersion;
    }

    public void realmSet$fileVersion(String value) {
        fileVersion = value;
    }

    public String realmGet$filePath() {
        return filePath;
    }

    public void realmSet$filePath(String value) {
        filePath = value;
    }

    public int realmGet$downloadPercentage() {
        return downloadPercentage;
    }

    public void realmSet$downloadPercentage(int value) {
        downloadPercentage = value;
    }

    public int realmGet$downloadStatus() {
        return downloadStatus;
    }

    public void realmSet$downloadStatus(int value) {
        downloadStatus = value;
    }

    public int realmGet$productStatus() {
        return productStatus;
    }

    public void realmSet$productStatus(int value) {
        productStatus = value;
    }

    public int realmGet$ownedType() {
        return ownedType;
    }

    public void realmSet$ownedType(int value) {
        ownedType = value;
    }

    public int realmGet$offerId() {
        return offerId;
    }

    public void realmSet$offerId(int value) {
        offerId = value;
    }

    public boolean realmGet$isRestricted() {
        return isRestricted;
    }

    public void realmSet$isRestricted(boolean value) {
        isRestricted = value;
    }

    /**
     * Returns the list object itself. A caller that adds or removes entries changes this item's
     * bookmarks, not a copy.
     */
    public RealmList<Bookmark> realmGet$bookmarks() {
        return bookmarks;
    }

    public void realmSet$bookmarks(RealmList<Bookmark> value) {
        bookmarks = value;
    }

    public RealmList<Offers> realmGet$offers() {
        return offers;
    }

    public void realmSet$offers(RealmList<Offers> value) {
        offers = value;
    }

    public RealmList<BookmarkTelnetro> realmGet$bookmarksTelnetro() {
        return bookmarksTelnetro;
    }

    /**
     * Replaces the whole list reference; the previous list is not merged into the new one.
     */
    public void realmSet$bookmarksTelnetro(RealmList<BookmarkTelnetro> value) {
        bookmarksTelnetro = value;
    }

    /**
     * Each public getter returns what the matching realmGet$ method returns.
     */
    public long getId() {
        return realmGet$id();
    }

    public void setId(long value) {
        realmSet$id(value);
    }

    public long getDownloadId() {
        return realmGet$downloadId();
    }

    public void setDownloadId(long value) {
        realmSet$downloadId(value);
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

    public String getThumbImgUrl() {
        return realmGet$thumbImgUrl();
    }

    public void setThumbImgUrl(String value) {
        realmSet$thumbImgUrl(value);
    }

    public int getFileType() {
        return realmGet$fileType();
    }

    public void setFileType(int value) {
        realmSet$fileType(value);
    }

    public String getFileVersion() {
        return realmGet$fileVersion();
    }

    public void setFileVersion(String value) {
        realmSet$fileVersion(value);
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public void setFilePath(String value) {
        realmSet$filePath(value);
    }

    public int getDownloadPercentage() {
        return realmGet$downloadPercentage();
    }

    public void setDownloadPercentage(int value) {
        realmSet$downloadPercentage(value);
    }

    public int getDownloadStatus() {
        return realmGet$downloadStatus();
    }

    public void setDownloadStatus(int value) {
        realmSet$downloadStatus(value);
    }

    public int getProductStatus() {
        return realmGet$productStatus();
    }

    public void setProductStatus(int value) {
        realmSet$productStatus(value);
    }

    public int getOwnedType() {
        return realmGet$ownedType();
    }

    public void setOwnedType(int value) {
        realmSet$ownedType(value);
    }

    public int getOfferId() {
        return realmGet$offerId();
    }

    public void setOfferId(int value) {
        realmSet$offerId(value);
    }

    /**
     * The accessors drop the "is" prefix: isRestricted() and setRestricted read and write the
     * isRestricted field.
     */
    public boolean isRestricted() {
        return realmGet$isRestricted();
    }

    public void setRestricted(boolean value) {
        realmSet$isRestricted(value);
    }

    /**
     * Same list object as realmGet$bookmarks, so changes made through it show up on this item.
     */
    public RealmList<Bookmark> getBookmarks() {
        return realmGet$bookmarks();
    }

    public void setBookmarks(RealmList<Bookmark> value) {
        realmSet$bookmarks(value);
    }

    public RealmList<Offers> getOffers() {
        return realmGet$offers();
    }

    public void setOffers(RealmList<Offers> value) {
        realmSet$offers(value);
    }

    public RealmList<BookmarkTelnetro> getBookmarksTelnetro() {
        return realmGet$bookmarksTelnetro();
    }

    /**
     * Replaces the reference to the list through realmSet$bookmarksTelnetro; null is accepted
     * here.
     */
    public void setBookmarksTelnetro(RealmList<BookmarkTelnetro> value) {
        realmSet$bookmarksTelnetro(value);
    }
}
