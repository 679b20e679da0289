/*
 * A named group of videos with a banner, read by Gson; videos stays null when the answer has no
 * videos key.
 */
package com.prinebex.fiaf.Models;

import java.util.List;

public class VideoModel {
    private String nameEn;
    private String nameAr;
    private String banner;
    private List<Video> videos;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getBanner() {
        return banner;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
