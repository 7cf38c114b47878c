package com.sohu.focus.live.kernel.upload.image;

import android.util.Base64;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.wallet.model.UploadPhotoModel;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Uploads an image (its bytes in Base64); the answer carries the address it is served at.
 */
public class UploadImageRequest extends ApiConfig {

    public UploadImageRequest(File image) {
        super(POST, "api/image/upload", UploadPhotoModel.class);
        try {
            putParam("image", Base64.encodeToString(Files.readAllBytes(image.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
