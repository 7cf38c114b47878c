package com.sohu.focus.live.album.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the full-page screens outside the app's main frame (image preview, guides): a plain
 * AppCompat activity, without the share, progress and bus plumbing of FocusBaseFragmentActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
