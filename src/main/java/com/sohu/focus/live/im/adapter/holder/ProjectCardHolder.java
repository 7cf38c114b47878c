/*
 * Project card bubble that uses the same two-sided card layout as NewProjectCardHolder but binds
 * only the name, price, cover and detail. bindFrom shows one card and hides the sale-status badge
 * on that side, because this holder has no status binder. The other bind methods write into the
 * card of the given side (1 left, 2 right) and ignore other positions. The constructor also
 * assigns the status and avatar fields that BaseMessageHolder's methods read.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.adapter.holder.contract.ProjectCardView;
import com.sohu.focus.live.live.player.view.AutoLableLayout;

public class ProjectCardHolder extends BaseMessageHolder implements ProjectCardView {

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

    public ProjectCardHolder(ViewGroup parent) {
        // This is the same layout id as NewProjectCardHolder, so the view ids looked up below
        // match it exactly.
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

        // These are required by BaseMessageHolder, whose avatar and status methods dereference
        // them directly.
        avatarLeft = findView(R.id.leftAvatar);
        avatarRight = findView(R.id.rightAvatar);
        systemMessage = findView(R.id.systemMessage);
        error = findView(R.id.sendError);
        sending = findView(R.id.sending);
        rightDesc = findView(R.id.rightDesc);
    }

    @Override
    public void bindName(int position, String name) {
        if (position == 1) {
            // Each binder fills one side, so callers pass the same position they gave bindFrom and
            // the text lands in the visible card.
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
            // One placeholder covers both loading and failure; centerCrop fills the cover and
            // crops the excess.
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
    public void bindClickListener(int position, View.OnClickListener listener) {
        if (position == 1) {
            // A tap anywhere on the chosen side's card reaches the listener.
            left.setOnClickListener(listener);
        } else if (position == 2) {
            right.setOnClickListener(listener);
        }
    }

    @Override
    public void bindFrom(int position) {
        // Positions other than 1 or 2 change neither the cards nor the badges.
        if (position == 1) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
            // Only the visible side's status badge is hidden, because this holder never binds any
            // status text.
            statusLeft.setVisibility(View.GONE);

        } else if (position == 2) {
            left.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            statusRight.setVisibility(View.GONE);
        }
    }

}
