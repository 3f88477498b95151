/*
 * Holds the data for one list entry, in one of two shapes: an image id with a song URL and name,
 * or a title, URL and vdo string. Each shape has its own constructor, and fields outside that
 * shape keep their defaults of 0, null or false. Separate setters attach an ad position, a native
 * app install ad and a current-click flag to either shape.
 */
package com.smart.allstrickerforwhatsapp;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class Model {



    private int imgid;

    private String song_url;
    private String name;

    private boolean iscurrentclick;

    public Model() {
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    /**
     * These three have no accessors, so only the three-String constructor sets them and only
     * same-package code can read them.
     */
    String title,url,vdo;

    int adpos;

    NativeAppInstallAd nativeadd;




    public boolean isIscurrentclick() {
        return iscurrentclick;
    }

    public void setIscurrentclick(boolean iscurrentclick) {
        this.iscurrentclick = iscurrentclick;
    }

    public String getSong_url() {
        return song_url;
    }

    public void setSong_url(String song_url) {
        this.song_url = song_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Java picks this overload or the three-String one by the type of the first argument: an int
     * goes here and a String goes below.
     */
    public Model(int imgid, String song_url, String name) {
        this.imgid = imgid;
        this.song_url = song_url;
        this.name = name;
    }

    public Model(String title, String url, String vdo) {
        this.title = title;
        this.url = url;
        this.vdo = vdo;
    }

    public int getAdpos() {
        return adpos;
    }

    public void setAdpos(int adpos) {
        this.adpos = adpos;
    }

    public NativeAppInstallAd getNativeadd() {
        return nativeadd;
    }

    public void setNativeadd(NativeAppInstallAd nativeadd) {
        this.nativeadd = nativeadd;
    }
}
