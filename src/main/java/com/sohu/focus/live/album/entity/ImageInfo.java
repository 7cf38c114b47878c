package com.sohu.focus.live.album.entity;

import java.io.File;
import java.io.Serializable;

/**
 * One picture or video of the album, with whether the user picked it. Two entries are the same
 * when they name the same file, so a copy handed through the preview still finds its original.
 */
public class ImageInfo implements Serializable, Cloneable {

    private File imageFile;
    private boolean isSelected;
    /** A video's length as shown (m:ss); empty for a picture. */
    private String duration;

    public ImageInfo(File imageFile, String duration) {
        this.imageFile = imageFile;
        this.duration = duration;
    }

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

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageInfo && imageFile.equals(((ImageInfo) o).imageFile);
    }

    @Override
    public int hashCode() {
        return imageFile.hashCode();
    }
}
