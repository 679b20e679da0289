/*
 * One video entry; Gson fills vid from the key of the same name.
 */
package com.prinebex.fiaf.Models;

public class Video {
    private String vid;

    public String getVid() {
        return vid;
    }
}
