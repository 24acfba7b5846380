/*
 * Holds one notice of the message list as plain data: an id, a title, a summary, date text and a
 * read flag, each stored and returned through its own accessor with no checks or conversion.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * One notice in the message list.
 */
public class NoticesBean {

    /**
     * Plain int, so it reads 0 until set.
     */
    private int id;
    private String title;
    private String summary;
    private String date;
    /**
     * False until set, so a notice with no read value counts as unread.
     */
    private boolean read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
