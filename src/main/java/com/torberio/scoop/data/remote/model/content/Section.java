package com.torberio.scoop.data.remote.model.content;

/**
 * Section holder with an id and name, built only through its two-argument constructor.
 */
public class Section {
    public int id;
    public String name;

    public Section(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
