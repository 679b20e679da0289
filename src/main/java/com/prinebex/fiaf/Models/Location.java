/*
 * One place and time where an event runs, read by Gson from snake_case keys such as ftime_en; gps
 * and time stay plain strings.
 */
package com.prinebex.fiaf.Models;

public class Location {
    private String nameEn;
    private String nameAr;
    private String gps;
    private String ftimeEn;
    private String ftimeAr;
    private String time;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getGps() {
        return gps;
    }

    public String getFtimeEn() {
        return ftimeEn;
    }

    public String getFtimeAr() {
        return ftimeAr;
    }

    public String getTime() {
        return time;
    }
}
