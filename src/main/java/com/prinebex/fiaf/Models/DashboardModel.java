/*
 * Holds the festival-wide texts in paired English and Arabic fields, plus the event list. Gson
 * sets the private fields directly, so there are no setters, and any key missing from the answer
 * leaves its field null.
 */
package com.prinebex.fiaf.Models;

import java.util.List;

/**
 * The dashboard payload of GET index; Gson fills it from snake_case keys (name_en, pdf_guide, ...).
 */
public class DashboardModel {
    private String vid;
    private String aboutEn;
    private String aboutAr;
    private String contactEn;
    private String contactAr;
    private String pdfGuide;
    private String pdfImg;
    private String nameEn;
    private String nameAr;
    private String dateEn;
    private String dateAr;
    /**
     * The spelling must stay as it is: the naming policy maps it to monodaram_en, and a renamed
     * field would look up a different key and stay null.
     */
    private String monodaramEn;
    private String monodaramAr;
    private String bandsEn;
    private String bandsAr;
    private String copyEn;
    private String copyAr;
    private String tag;
    /**
     * The same naming policy applies inside nested objects, so each element is filled as an Event.
     */
    private List<Event> events;

    public String getVid() {
        return vid;
    }

    public String getAboutEn() {
        return aboutEn;
    }

    public String getAboutAr() {
        return aboutAr;
    }

    public String getContactEn() {
        return contactEn;
    }

    public String getContactAr() {
        return contactAr;
    }

    public String getPdfGuide() {
        return pdfGuide;
    }

    public String getPdfImg() {
        return pdfImg;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getDateEn() {
        return dateEn;
    }

    public String getDateAr() {
        return dateAr;
    }

    public String getMonodaramEn() {
        return monodaramEn;
    }

    public String getMonodaramAr() {
        return monodaramAr;
    }

    public String getBandsEn() {
        return bandsEn;
    }

    public String getBandsAr() {
        return bandsAr;
    }

    public String getCopyEn() {
        return copyEn;
    }

    public String getCopyAr() {
        return copyAr;
    }

    public String getTag() {
        return tag;
    }

    public List<Event> getEvents() {
        return events;
    }
}
