/*
 * Shows one house image, center-cropped, in a fragment, and reports taps to an optional listener.
 * The URL comes from the IMG_URL argument. The whole root view is clickable. A tap calls
 * OnImageClickListener.onClick only when a listener was set through setListener.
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

public class SecondDetailImgFragment extends Fragment implements View.OnClickListener {

    /**
     * May stay null, and then taps do nothing.
     */
    private OnImageClickListener listener;

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public static final String IMG_URL = "second_detail_img_url";
    @BindView(R.id.second_detail_img)
    ImageView img;

    String imgUrl = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments to be set; a missing URL becomes an empty string.
        imgUrl = getArguments().getString(IMG_URL, "");
        View root = inflater.inflate(R.layout.fragment_second_image, container, false);
        ButterKnife.bind(this, root);
        // centerCrop fills the view and trims the edges; the placeholder covers loading and
        // failure.
        Glide.with(getContext())
                .load(imgUrl)
                .placeholder(R.drawable.icon_placeholder_750_360)
                .error(R.drawable.icon_placeholder_750_360)
                .centerCrop()
                .into(img);
        // The click target is the root view, so a tap anywhere on the page counts.
        root.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick();
        }
    }

    public interface OnImageClickListener {
        void onClick();
    }
}
