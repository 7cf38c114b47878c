/*
 * Checks that a path is joined to ApiConfig.BASE_URL under images with its size token, a full URL
 * comes back untouched, and null gives an empty string.
 */
package com.sohu.focus.live.kernel.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sohu.focus.live.net.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUrlUtilTest {

    @Test
    public void aPathGoesOnTheImageHostWithItsSizeAndAFullUrlStaysAsItIs() {
        assertEquals(ApiConfig.BASE_URL + "images/sh800wpsh2019/a.jpg",
                ImageUrlUtil.getImageUrl(ImageUrlUtil.getLargeSize(), "/2019/a.jpg"));
        assertEquals("https://cdn.example/a.jpg", ImageUrlUtil.getImageUrl("sh240x180sh", "https://cdn.example/a.jpg"));
        assertEquals("", ImageUrlUtil.getImageUrl(null));
    }
}
