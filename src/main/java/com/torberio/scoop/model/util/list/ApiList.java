/*
 * Contract for a paged API result: its metadata plus the objects of type T on the page.
 */
package com.torberio.scoop.model.util.list;

import java.util.List;

public interface ApiList<T> {
    Metadata getMetadata();


    List<T> getObjects();

}
