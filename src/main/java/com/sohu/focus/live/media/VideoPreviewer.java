package com.sohu.focus.live.media;

import android.content.Context;
import android.content.Intent;

import com.sohu.focus.live.kernel.utils.FileUtils;

import java.io.File;

/**
 * Plays a local video, e.g. the one about to be published, in the system's video player.
 */
public class VideoPreviewer {

    private static final VideoPreviewer INSTANCE = new VideoPreviewer();

    public static VideoPreviewer getInstance() {
        return INSTANCE;
    }

    public void preview(Context context, String videoPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUri(context, new File(videoPath)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
