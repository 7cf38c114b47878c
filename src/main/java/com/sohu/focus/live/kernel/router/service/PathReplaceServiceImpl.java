/*
 * Both hooks return the very object they receive, and the class keeps no state, so init has
 * nothing to set up.
 */
package com.sohu.focus.live.kernel.router.service;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * Paths and URIs go to the router unchanged.
 */
public class PathReplaceServiceImpl implements PathReplaceService {

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {
    }
}
