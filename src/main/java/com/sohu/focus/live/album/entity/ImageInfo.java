package com.sohu.focus.live.album.entity;

import java.io.File;
import java.io.Serializable;

/**
 * One image or video of the album: its file, whether it is selected, and a video's duration as
 * the screens show it.
 */
public class ImageInfo implements Serializable, Cloneable {

    private File imageFile;
    private boolean isSelected;
    private String duration;

    public File getImageFile() {
        return imageFile;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public ImageInfo clone() {
        try {
            return (ImageInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
