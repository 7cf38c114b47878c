/*
 * Project card bubble built from one layout that holds a left and a right card. bindFrom picks the
 * visible card. Each other bind method writes the name, price, cover, detail, sale status or
 * labels into the card of the given side only (1 left, 2 right), so a caller binds the same side
 * it passed to bindFrom. Labels are translated to display text before they reach the label layout,
 * and the sale status also selects a badge background.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.im.adapter.holder.contract.NewProjectCardView;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.view.AutoLableLayout;

import java.util.ArrayList;
import java.util.List;

public class NewProjectCardHolder extends BaseMessageHolder implements NewProjectCardView {

    public TextView projectNameLeft;
    public TextView priceLeft;
    public TextView projectNameRight;
    public TextView priceRight;
    public RelativeLayout left;
    public RelativeLayout right;
    public TextView detailLeft;
    public TextView detailRight;
    public ImageView coverLeft;
    public ImageView coverRight;
    public TextView statusLeft;
    public TextView statusRight;
    public AutoLableLayout labelsLeft;
    public AutoLableLayout labelsRight;

    public NewProjectCardHolder(ViewGroup parent) {
        super(parent, R.layout.im_chat_new_project_card);

        projectNameLeft = findView(R.id.left_im_project_name);
        priceLeft = findView(R.id.left_im_project_price);
        projectNameRight = findView(R.id.right_im_project_name);
        priceRight = findView(R.id.right_im_project_price);
        left = findView(R.id.left_im_project);
        right = findView(R.id.right_im_project);
        detailLeft = findView(R.id.left_im_project_detail);
        detailRight = findView(R.id.right_im_project_detail);
        coverLeft = findView(R.id.left_im_project_cover);
        coverRight = findView(R.id.right_im_project_cover);
        statusLeft = findView(R.id.left_text_house_status);
        statusRight = findView(R.id.right_text_house_status);
        labelsLeft = findView(R.id.left_layout_labels);
        labelsRight = findView(R.id.right_layout_labels);

        // These are the shared fields BaseMessageHolder reads for the status, time header and
        // avatars.
        avatarLeft = findView(R.id.leftAvatar);
        avatarRight = findView(R.id.rightAvatar);
        systemMessage = findView(R.id.systemMessage);
        error = findView(R.id.sendError);
        sending = findView(R.id.sending);
        rightDesc = findView(R.id.rightDesc);
    }

    @Override
    public void bindName(int position, String name) {
        // Each binder writes just one side; other position values are ignored.
        if (position == 1) {
            projectNameLeft.setText(name);
        } else if (position == 2) {
            projectNameRight.setText(name);
        }
    }

    @Override
    public void bindPrice(int position, String price) {
        if (position == 1) {
            priceLeft.setText(price);
        } else if (position == 2) {
            priceRight.setText(price);
        }
    }

    @Override
    public void bindPic(int position, String pic) {
        if (position == 1) {
            // centerCrop fills the cover view and crops the overflow; the same placeholder shows
            // while loading and on failure.
            Glide.with(getContext()).load(pic).placeholder(R.drawable.icon_placeholder_220_165).error(R.drawable.icon_placeholder_220_165).centerCrop().into(coverLeft);
        } else if (position == 2) {
            Glide.with(getContext()).load(pic).placeholder(R.drawable.icon_placeholder_220_165).error(R.drawable.icon_placeholder_220_165).centerCrop().into(coverRight);
        }
    }

    @Override
    public void bindDetail(int position, String detail) {
        if (position == 1) {
            detailLeft.setText(detail);
        } else if (position == 2) {
            detailRight.setText(detail);
        }
    }

    @Override
    public void bindStatus(int position, String status) {
        TextView statusTv;
        // Unlike the other binders, any position other than 1, not just 2, selects the right side.
        if (position == 1) {
            statusTv = statusLeft;
        } else {
            statusTv = statusRight;
        }

        statusTv.setText(status);

        // Three fixed status strings each choose a background drawable; a status that matches none
        // of them, null included, keeps the view's current background.
        if (TextUtils.equals("\u5f85\u552e", status)) {
            statusTv.setBackgroundResource(R.drawable.rectangle_solid_color_ffaabbdd_corner_2_radius);
        } else if (TextUtils.equals("\u5728\u552e", status)) {
            statusTv.setBackgroundResource(R.drawable.rectangle_solid_color_ffaacc99_corner_2_radius);
        } else if (TextUtils.equals("\u552e\u7f44", status)) {
            statusTv.setBackgroundResource(R.drawable.rectangle_solid_color_ff9f9fa6_corner_2_radius);
        }

    }

    @Override
    public void bindLabels(int position, List<String> labels) {
        // A fresh list is built on every call, so the caller's labels list is never modified.
        List<String> tags = new ArrayList<>();
        if (StringUtils.isNotEmpty(labels)) {
            for (String l : labels) {
                // Each raw label is looked up for its display text, and an empty lookup falls back
                // to the raw label; for example, two labels where only the first has a mapping
                // become the mapped text followed by the unchanged second label.
                String message = BuildEnumMappingHelper.getLabelDesc(l);
                if (StringUtils.isEmpty(message)) {
                    tags.add(l);
                } else {
                    tags.add(message);
                }
            }

        }

        // When the check above fails, an empty tags list is still passed to the layout.
        if (position == 1) {
            labelsLeft.setData(tags);
        } else if (position == 2) {
            labelsRight.setData(tags);
        }
    }

    @Override
    public void bindClickListener(int position, View.OnClickListener listener) {
        if (position == 1) {
            left.setOnClickListener(listener);
        } else if (position == 2) {
            right.setOnClickListener(listener);
        }
    }

    @Override
    public void bindFrom(int position) {
        // Positions other than 1 or 2 leave both cards as they were.
        if (position == 1) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
        } else if (position == 2) {
            left.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
        }
    }

}
