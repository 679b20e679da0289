/*
 * One festival event as Gson reads it from the events list. Each text comes in an En and an Ar
 * variant, and locations holds the places where the event runs.
 */
package com.prinebex.fiaf.Models;

import java.util.List;

public class Event {
    private String nameEn;
    private String nameAr;
    private String detailEn;
    private String detailAr;
    private String countryEn;
    private String countryAr;
    private String taglineEn;
    private String taglineAr;
    private String writerEn;
    private String writerAr;
    private String performerEn;
    private String performerAr;
    private String image;
    /**
     * Read from the type key. The tests show a drama type opening MonoDramaDetails and any other
     * type opening MusicalTroupesDetail.
     */
    private String type;
    /**
     * Null, not empty, when the answer has no locations key.
     */
    private List<Location> locations;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getDetailEn() {
        return detailEn;
    }

    public String getDetailAr() {
        return detailAr;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public String getCountryAr() {
        return countryAr;
    }

    public String getTaglineEn() {
        return taglineEn;
    }

    public String getTaglineAr() {
        return taglineAr;
    }

    public String getWriterEn() {
        return writerEn;
    }

    public String getWriterAr() {
        return writerAr;
    }

    public String getPerformerEn() {
        return performerEn;
    }

    public String getPerformerAr() {
        return performerAr;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
