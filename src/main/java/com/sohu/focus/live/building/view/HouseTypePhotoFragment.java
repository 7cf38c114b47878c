/*
 * Full-screen dialog that pages through house type photos from a given start index, with a title
 * bar and an "n/total" counter. newInstance puts the URL list, start index and title in the
 * arguments. onCreateDialog builds the dialog, then initData reads those arguments and initView
 * finds the views and sets a PhotoAdapter. initView also keeps the counter and the optional
 * OnPhotoPageListener in step with page changes. PhotoAdapter loads each page's image with Glide
 * and resets zoom on pages that are not current.
 */
package com.sohu.focus.live.building.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class HouseTypePhotoFragment extends FocusBaseDialog {
    public static final String EXTRA_PHOTO_URLS = "photo_urls";
    public static final String EXTRA_PHOTO_CURRENT_INDEX = "photo_cur_index";
    public static final String EXTRA_TITLE = "title";
    ViewPager viewPager;
    RelativeLayout titleLayout;
    TextView titleTxt;
    ImageView back;
    TextView index;
    PhotoAdapter adapter;
    List<String> photos;
    /**
     * Optional; when set, it receives the new position on each page selection.
     */
    OnPhotoPageListener listener;
    int curIndex;
    String title;
    Dialog mDetailDialog;

    public static HouseTypePhotoFragment newInstance(ArrayList<String> photoUrls,int curIndex,String title) {
        HouseTypePhotoFragment fragment = new HouseTypePhotoFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_PHOTO_URLS, photoUrls);
        args.putInt(EXTRA_PHOTO_CURRENT_INDEX, curIndex);
        args.putString(EXTRA_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPhotoPageListener(OnPhotoPageListener listener){
        this.listener = listener;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.activity_house_type_photo);
        // Back and outside touches do not close the dialog; the back icon in its layout dismisses
        // it instead.
        setCancelable(false);
        // initData must run first, because initView reads photos, curIndex and title.
        initData();
        initView();
        return mDetailDialog;
    }

    private void initData() {
        if (getArguments() != null) {
            photos = getArguments().getStringArrayList(EXTRA_PHOTO_URLS);
            curIndex = getArguments().getInt(EXTRA_PHOTO_CURRENT_INDEX, 0);
            title = getArguments().getString(EXTRA_TITLE);
        } else {
            dismiss();
        }
    }

    private void initView() {
        viewPager = (ViewPager) mDetailDialog.findViewById(R.id.view_pager);
        index = (TextView) mDetailDialog.findViewById(R.id.index_num);
        titleLayout = (RelativeLayout) mDetailDialog.findViewById(R.id.title);
        titleTxt = (TextView) mDetailDialog.findViewById(R.id.house_type_title);
        back = (ImageView)mDetailDialog.findViewById(R.id.back);
        titleTxt.setText(title);
        viewPager.setAdapter(new PhotoAdapter());
        // Set after the adapter so the start index falls within the page count.
        viewPager.setCurrentItem(curIndex);
        // curIndex+1 is added before the string is built, so index 2 of five photos shows "3/5".
        index.setText(curIndex+1 + "/" + photos.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                if(listener!=null){
                    // The listener gets the zero-based position, while the counter shows it plus
                    // one.
                    listener.onPageChanged(position);
                }
                index.setText(position+1 + "/" + photos.size());
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                HouseTypePhotoFragment.this.dismiss();
            }
        });
    }

    @OnClick(R.id.standard_img_back)
    void back(){
        dismiss();
    }

    private class PhotoAdapter extends PagerAdapter {
        /**
         * The page object the pager last made primary; isViewFromObject compares against it to
         * decide which page keeps its zoom.
         */
        private Object mCurrentPage;

        @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mCurrentPage = object;
        }

        @Override public int getCount() {
            // A null or empty URL list gives zero pages.
            return StringUtils.isEmpty(photos) ? 0:photos.size();
        }

        /**
         * Zoom is reset to 1.0 on every check of a page other than the current one, so a page the
         * pager returns to is no longer zoomed in.
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            PhotoView photoView = (PhotoView) view.findViewById(R.id.pager_item_build_image_pv);
            if (view != mCurrentPage) {
                photoView.setScale(1.0f);
            }
            return (view == object);
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates its own layout with no parent until it is added to the container
            // below.
            View cartoonView = View.inflate(getActivity(), R.layout.layout_build_pager_pic, null);
            String url = photos.get(position);
            ImageView photoView = (ImageView) cartoonView.findViewById(R.id.pager_item_build_image_pv);
            // The image fills the page, so fitCenter scales the whole picture inside it.
            photoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The same placeholder shows while the image loads and if loading fails.
            Glide.with(getContext())
                    .load(url)
                    .fitCenter()
                    .placeholder(R.drawable.icon_placeholder_750_560_black)
                    .error(R.drawable.icon_placeholder_750_560_black)
                    .into(photoView);

            container.addView(cartoonView);
            // The inflated view itself is the page key, which isViewFromObject matches by
            // identity.
            return cartoonView;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so removing it clears the page.
            container.removeView((View) object);
        }
    }

    /**
     * Lets the host follow which photo is showing.
     */
    public interface OnPhotoPageListener{
        public void onPageChanged(int position);
    }

}
