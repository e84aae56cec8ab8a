package com.torberio.scoop.data.remote.model.content;

import java.io.Serializable;

/**
 * Serializable amount pair holding a base and a net figure as doubles.
 */
public class Value implements Serializable {
    public double base;
    public double net;
}
