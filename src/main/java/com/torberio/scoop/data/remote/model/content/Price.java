package com.torberio.scoop.data.remote.model.content;

import java.io.Serializable;

/**
 * Serializable price holding a base and net Value for each of points, USD and IDR.
 */
public class Price implements Serializable {
    public Value point;
    public Value usd;
    public Value idr;
}
