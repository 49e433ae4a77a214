package com.lorvera.blurbackground;

/**
 * Media store id and file path of one photo.
 */
public class MediaData {

    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
