package com.sohu.focus.live.me.model;

import android.util.Base64;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Applies for an anchor's title: the title, and the photos of the certificates that prove it
 * (each image file's bytes in Base64, as certificate1, certificate2, …).
 */
public class CertifyRequest extends ApiConfig {

    private int certificates;

    public CertifyRequest() {
        super(POST, "api/anchor/certify/title", HttpResult.class);
    }

    public void setTitle(String title) {
        putParam("title", title);
    }

    public void addCertificate(File certificate) {
        try {
            putParam("certificate" + (++certificates), Base64.encodeToString(Files.readAllBytes(certificate.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
