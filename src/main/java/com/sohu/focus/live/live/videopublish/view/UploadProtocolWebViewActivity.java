/*
 * Hosts a WebViewFragment under a standard title bar and passes it the "web_url" intent extra
 * unchanged. The fragment replaces whatever occupies webview_container. commitAllowingStateLoss
 * lets the commit go through even if the activity's state was already saved.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.webview.WebViewFragment;

public class UploadProtocolWebViewActivity extends FocusBaseFragmentActivity {

  @BindView(R.id.title)
  StandardTitle title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_upload_protocol);
    ButterKnife.bind(this);

    title.applyDefaultStyle();

    String webUrl = getIntent().getStringExtra("web_url");

    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    Bundle args = new Bundle();
    args.putString("web_url", webUrl);
    ft.replace(R.id.webview_container, WebViewFragment.newInstance(args));
    ft.commitAllowingStateLoss();
  }
}
