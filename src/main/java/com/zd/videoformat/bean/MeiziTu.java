package com.zd.videoformat.bean;

/**
 * One home grid cell: its picture (groupid), its icon (count), its title and url.
 */
public class MeiziTu {
    /**
     * Drawable resource id of the cell background.
     */
    private int groupid;
    /**
     * Drawable resource id of the cell icon, not a number of items.
     */
    private int count;
    private String title;
    /**
     * Set through setUrl. No getter reads it here.
     */
    private String url;

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
