package com.valvovex.server.entity;

import java.util.HashMap;

// maps from id to Promotion
public class ShareLinkList {

    /**
     * Null until assigned, because nothing here creates the map. Lookups must be done with Integer
     * keys.
     */
    public HashMap<Integer, ShareLink> promotions;
}
