package com.sohu.focus.live.kernel.image.compress;

import java.io.File;

/**
 * An image file to compress, and after compression the compressed file, with the caller's tag
 * carried through.
 */
public class CompressResult {

    public final File file;

    public final String tag;

    public CompressResult(File file) {
        this(file, null);
    }

    public CompressResult(File file, String tag) {
        this.file = file;
        this.tag = tag;
    }
}
