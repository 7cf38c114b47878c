package com.sohu.focus.live.kernel.image.compress;

import java.io.File;

/**
 * An image file to compress, and after compression the compressed file, with the caller's tag
 * carried through.
 */
public class CompressResult {

    public final File file;

    public final String tag;

    /** Where the image is served once UploadManager's newUpload() has uploaded it. */
    public String url;

    public CompressResult(File file) {
        this(file, null);
    }

    public CompressResult(File file, String tag) {
        this.file = file;
        this.tag = tag;
    }
}
