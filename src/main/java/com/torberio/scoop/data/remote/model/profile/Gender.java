package com.torberio.scoop.data.remote.model.profile;

/**
 * A choice of the gender spinner: the id sent with the profile (0 unset, 1 male, 2 female) and the
 * label shown, which toString gives to the spinner's ArrayAdapter.
 */
public class Gender {
    public int id;
    public String name;

    public Gender(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
