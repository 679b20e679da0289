/*
 * A gallery with its own images and nested child galleries. It is Serializable, so it and its
 * Child list can be written with Java serialization.
 */
package com.prinebex.fiaf.Models;

import java.io.Serializable;
import java.util.List;

public class GalleryModel implements Serializable {
    private String nameEn;
    private String nameAr;
    private String color;
    private String banner;
    /**
     * Kept as the server's string, not parsed to a number.
     */
    private String nchild;
    private List<String> images;
    private List<Child> childs;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getColor() {
        return color;
    }

    public String getBanner() {
        return banner;
    }

    public String getNchild() {
        return nchild;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Child> getChilds() {
        return childs;
    }
}
