/*
 * One child entry of a gallery, filled by Gson. It is Serializable because GalleryModel serializes
 * its list of these along with itself.
 */
package com.prinebex.fiaf.Models;

import java.io.Serializable;
import java.util.List;

public class Child implements Serializable {
    private String nameEn;
    private String nameAr;
    private String color;
    private List<String> images;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getColor() {
        return color;
    }

    public List<String> getImages() {
        return images;
    }
}
