/*
 * Pairs an image id with a name id and a selection flag that starts false.
 */
package com.torberio.scoop.data.remote.model.payment;

public class PaymentType {
    public int imageId;
    public int nameId;
    public boolean isSelected;

    public PaymentType(int imageId, int nameId) {
        this.imageId = imageId;
        this.nameId = nameId;
    }
}
