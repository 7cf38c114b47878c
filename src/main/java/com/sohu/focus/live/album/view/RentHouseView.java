package com.sohu.focus.live.album.view;

import com.sohu.focus.live.album.view.model.AlbumData;

/**
 * The album screen as its scanner sees it: handed the folders once the scan ends (null when the
 * phone holds nothing of the kind).
 */
public interface RentHouseView {

    void refreshAlbumData(AlbumData albumData);
}
