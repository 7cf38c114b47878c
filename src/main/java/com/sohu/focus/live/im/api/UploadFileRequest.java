package com.sohu.focus.live.im.api;

import android.util.Base64;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.wallet.model.UploadFileModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Uploads a chat file (a picture, a voice recording); the answer carries its URL.
 */
public class UploadFileRequest extends ApiConfig {

    /** @param name the name to keep it under; the file's own when null. An unreadable file is sent as missing. */
    public UploadFileRequest(File file, String name) {
        super(POST, "api/im/upload", UploadFileModel.class);
        putParam("name", name != null ? name : file.getName());
        try {
            putParam("file", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            // sent without the file: the server answers that it is missing
        }
    }
}
