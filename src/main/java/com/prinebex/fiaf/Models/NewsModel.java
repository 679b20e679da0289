/*
 * One news item, as Gson reads it: a date, short and detailed texts in English and Arabic, and an
 * image. It is Serializable so an item can be written whole with Java serialization.
 */
package com.prinebex.fiaf.Models;

import java.io.Serializable;

public class NewsModel implements Serializable {
    private String nameEn;
    private String nameAr;
    private String ndate;
    private String shortEn;
    private String shortAr;
    private String detailEn;
    private String detailAr;
    private String image;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNdate() {
        return ndate;
    }

    public String getShortEn() {
        return shortEn;
    }

    public String getShortAr() {
        return shortAr;
    }

    public String getDetailEn() {
        return detailEn;
    }

    public String getDetailAr() {
        return detailAr;
    }

    public String getImage() {
        return image;
    }
}
