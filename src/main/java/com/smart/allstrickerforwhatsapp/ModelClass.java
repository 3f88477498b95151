/*
 * Holds the data for one item, shared by several kinds of list entry. Each constructor sets only
 * its own subset of fields, such as a message with favorite and hindi flags, an image URL with a
 * name, an emoji resource, a bitmap with its bytes, or a title, URL and image URL. Every other
 * field keeps its default. The message adapters read the msg, isfav and iscurrentclick values when
 * they bind rows, and the capitalised record fields are filled only through their setters.
 */
package com.smart.allstrickerforwhatsapp;

import android.graphics.Bitmap;

public class ModelClass {

    String msg,title,url,image_url,image_name;

    int pos;

    /**
     * ishindi has no accessor; only the four-argument constructor sets it.
     */
    boolean isfav,ishindi,iscurrentclick;

    /**
     * Boxed, so getEmoji returns null for any item not built with the emoji constructor.
     */
    Integer emoji;

    Bitmap bitmap;
    byte[] img;

    /**
     * The parameter names differ from these fields in case, so the setters below assign without
     * this.
     */
    String Video_id,User_id,Device_tocken,Device_type,Country,Date ;

    public boolean isIscurrentclick() {
        return iscurrentclick;
    }

    public void setIscurrentclick(boolean iscurrentclick) {
        this.iscurrentclick = iscurrentclick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public ModelClass() {
    }
    /**
     * Shares its arity with the (int, String, String) constructor; a String first argument selects
     * this one, which stores title, url and image_url.
     */
    public ModelClass(String title, String url, String image_url) {
        this.title = title;
        this.url = url;
        this.image_url = image_url;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isIsfav() {
        return isfav;
    }

    public void setIsfav(boolean isfav) {
        this.isfav = isfav;
    }

    /**
     * The hindi flag passed here is stored only in the item; none of the accessors expose it.
     */
    public ModelClass(int pos, String msg, boolean isfav,boolean ishindi) {
        this.msg = msg;
        this.pos = pos;
        this.isfav = isfav;
        this.ishindi = ishindi;
    }

    public ModelClass(Integer emoji) {
        this.emoji = emoji;
    }

    public Integer getEmoji() {
        return emoji;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public ModelClass(int pos, String msg) {
        this.msg = msg;
        this.pos = pos;
    }

    public String getImage_name() {
        return image_name;
    }

    /**
     * An int first argument selects this overload, which stores pos, image_url and image_name
     * instead of title and url.
     */
    public ModelClass(int pos, String image_url, String image_name) {
        this.pos = pos;
        this.image_url = image_url;
        this.image_name = image_name;
    }

    public ModelClass(String image_url, String image_name) {
        this.image_url = image_url;
        this.image_name = image_name;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * img has no setter, so this constructor is the only way to store the byte array.
     */
    public ModelClass(int pos, Bitmap bitmap,byte[] img) {
        this.pos = pos;
        this.bitmap = bitmap;
        this.img = img;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this item's bytes.
     */
    public byte[] getImg() {
        return img;
    }

    public String getVideo_id() {
        return Video_id;
    }

    public void setVideo_id(String video_id) {
        Video_id = video_id;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        User_id = user_id;
    }

    public String getDevice_tocken() {
        return Device_tocken;
    }

    public void setDevice_tocken(String device_tocken) {
        Device_tocken = device_tocken;
    }

    public String getDevice_type() {
        return Device_type;
    }

    public void setDevice_type(String device_type) {
        Device_type = device_type;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
