/*
 * Plain holder of one heading string, set by its constructor.
 */
package com.prinebex.fiaf.Models;

/**
 * The heading of one timing section in LocationsDetails.
 */
public class LocationParent {
    public String name;

    public LocationParent(String name) {
        this.name = name;
    }
}
