/*
 * A serializable record of an id, a name and a slug, all kept in public fields.
 */
package com.torberio.scoop.data.remote.model.wrapper;

import java.io.Serializable;

public class GlobalModel implements Serializable {
    public int id;
    public String name;
    public String slug;
}
