package com.sohu.focus.live.album.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the album with its pictures or videos, newest first.
 */
public class AlbumFolderInfo {

    private final String folderName;
    private final List<ImageInfo> imageInfoList = new ArrayList<>();

    public AlbumFolderInfo(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }
}
