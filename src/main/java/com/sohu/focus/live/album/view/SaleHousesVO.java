package com.sohu.focus.live.album.view;

import com.sohu.focus.live.album.entity.AlbumFolderInfo;
import com.sohu.focus.live.album.entity.ImageInfo;

/**
 * The album screen as its grid and folder list see it: a folder chosen, a picture (un)picked,
 * and whether another may still be picked.
 */
public interface SaleHousesVO {

    void switchAlbumFolder(AlbumFolderInfo info, int position);

    void refreshSelectedCounter(ImageInfo info);

    boolean isBelowMax();
}
