/*
 * Plain holder set once through its constructor, with public fields that callers read directly.
 */
package com.prinebex.fiaf.Models;

/**
 * One event under a timing section in LocationsDetails.
 */
public class LocationChild {
    public String location;
    public String country;
    public String time;

    public LocationChild(String location, String country, String time) {
        this.location = location;
        this.country = country;
        this.time = time;
    }
}
