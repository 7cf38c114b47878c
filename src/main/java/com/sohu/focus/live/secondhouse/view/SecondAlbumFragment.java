/*
 * Shows one album image, fitted whole inside the view, in a single pager page. The URL comes from
 * the IMG_URL argument and defaults to an empty string. Glide loads the URL into the bound
 * ImageView, and the same black placeholder shows while loading and on failure.
 */
package com.sohu.focus.live.secondhouse.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;

public class SecondAlbumFragment extends Fragment {

    public static final String IMG_URL = "second_album_img_url";

    @BindView(R.id.second_album_img)
    ImageView img;

    String url = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before the view is created, as AlbumPagerAdapter.getItem does.
        url = getArguments().getString(IMG_URL, "");
        View root = inflater.inflate(R.layout.fragment_second_album, container, false);
        ButterKnife.bind(this, root);
        // fitCenter scales the image to show it whole, with no cropping.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.icon_placeholder_750_560_black)
                .error(R.drawable.icon_placeholder_750_560_black)
                .fitCenter()
                .into(img);

        return root;
    }
}
