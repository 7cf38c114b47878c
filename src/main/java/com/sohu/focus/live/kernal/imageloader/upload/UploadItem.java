package com.sohu.focus.live.kernal.imageloader.upload;

import java.io.File;

/**
 * An image to send and its kind ("id", "cert", …), which callers read as type or from; after
 * {@link ImageUploader} the url is the file to send.
 */
public class UploadItem {

    public final File url;

    public final String type;

    public final String from;

    public UploadItem(File url, String type) {
        this.url = url;
        this.type = type;
        this.from = type;
    }
}
