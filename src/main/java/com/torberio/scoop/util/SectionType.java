/*
 * Five section kinds, each carrying a fixed integer code from 0 to 4.
 */
package com.torberio.scoop.util;

public enum SectionType {
    PROMO(0),
    MAGAZINE(1),
    BOOK(2),
    NEWSPAPER(3),
    FREE(4);

    public int sectionType;

    SectionType(int sectionType){
        this.sectionType = sectionType;
    }
}
