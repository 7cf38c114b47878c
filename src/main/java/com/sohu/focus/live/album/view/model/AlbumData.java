package com.sohu.focus.live.album.view.model;

import com.sohu.focus.live.album.entity.AlbumFolderInfo;

import java.util.List;

/**
 * What an album scan found: the folder of everything first, then each folder that holds any.
 */
public class AlbumData {

    private final List<AlbumFolderInfo> folderList;

    public AlbumData(List<AlbumFolderInfo> folderList) {
        this.folderList = folderList;
    }

    public List<AlbumFolderInfo> getFolderList() {
        return folderList;
    }
}
