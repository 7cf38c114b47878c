/*
 * Shows one house layout's details. On create it reads the layout id, project name and share URL
 * from the intent. It then loads the detail through HouseTypeDetailApi and binds the result into
 * text fields, status and feature tags, and a swipeable photo pager. Tapping a photo opens a
 * full-screen viewer fragment whose page changes move the pager to match. The share button uses
 * the title, description and image that bindData stores in fields, so sharing before the load
 * finishes sends blanks for those.
 */
package com.sohu.focus.live.building.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.api.HouseTypeDetailApi;
import com.sohu.focus.live.building.model.DTO.HouseTypeDetailDTO;
import com.sohu.focus.live.building.model.VO.HouseTypeDetailVO;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.StandardTitle;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeDetailActivity extends FocusBaseFragmentActivity {

    private static final String TAG = "HouseTypeDetailActivity";
    private String layoutId;
    private String projectName;
    @BindView(R.id.title) StandardTitle title;
    @BindView(R.id.house_type_name) TextView name;
    @BindView(R.id.total_price) TextView total;
    @BindView(R.id.single_price) TextView single;
    @BindView(R.id.area) TextView area;
    @BindView(R.id.inner) TextView inner;
    @BindView(R.id.orientation) TextView orientation;
    @BindView(R.id.height) TextView height;
    @BindView(R.id.analysis) TextView analysis;
    @BindView(R.id.status_contain) FlowLayout container;
    @BindView(R.id.photo_layout) ViewPager photoViewPager;
    @BindView(R.id.position) TextView photoPosition;

    MyPagerAdapter adapter;
    private String mShareUrl;
    private String mShareImgUrl;
    private String mShareTitle;
    private String mShareDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_type);

        ButterKnife.bind(this);
        title.applyDefaultStyle();

        // On recreation, removes any viewer fragment restored under "photo". Its page listener is
        // attached only when a photo tap opens it, so a restored one would not move the pager.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("photo");
            if (fragment != null && !fragment.isDetached()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }

        layoutId = getIntent().getStringExtra("layout_id");
        projectName = getIntent().getStringExtra("extra_build_title");
        mShareUrl = getIntent().getStringExtra("EXTRA_SHARE_URL");
        // Turns a project page URL into this layout's page: ".../loupan/123.html" with layoutId
        // "45" becomes ".../loupan/123/huxing/45.html". URLs that already contain "huxing/", and
        // null URLs, are left as they are.
        if (mShareUrl != null && mShareUrl.contains("loupan/") && !mShareUrl.contains("huxing/")) {
            mShareUrl = mShareUrl.replace(".html",
                    String.format("/huxing/%s.html", layoutId));
        }

        title.setMoreListener(view -> {
            share();
        });
        // The share button appears only when there is a non-blank URL, which share() checks again.
        title.setMoreShowOrNot(StringUtils.isNotBlank(mShareUrl));

        loadData();

    }

    private void loadData() {

        showProgress();
        HouseTypeDetailApi detailApi = new HouseTypeDetailApi(layoutId);
        // Tagged so that onDestroy can cancel this request.
        detailApi.setTag(TAG);

        RequestManager.getInstance().execute(detailApi, new HttpCallback2<HouseTypeDetailDTO, HouseTypeDetailVO>() {
            @Override
            public void onSuccess(HouseTypeDetailVO content) {
                // With a null result only the progress is dismissed, and the views keep their
                // layout defaults.
                if (content != null) {
                    bindData(content);
                }
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
            }

            @Override
            public void onFailed(HouseTypeDetailDTO content, String errMsg) {
                if (content != null) {
                    ToastUtil.show(content.getMsg());
                }
                dismissProgress();
            }
        });

    }

    private void bindData(HouseTypeDetailVO houseTypeDetailVO) {

        title.setTitleText(houseTypeDetailVO.getHouseTypeName());
        name.setText(houseTypeDetailVO.getHouseTypeName());
        // Prices get the "约" prefix when the current city is marked to show approximate prices;
        // the other fields are shown as they come.
        String tips = LocationManager.INSTANCE.getCurrentCityShowAbout() ? "约" : "";
        total.setText(tips + houseTypeDetailVO.getTotalPrice());
        single.setText(tips + houseTypeDetailVO.getSinglePrice());
        area.setText(houseTypeDetailVO.getArea());
        inner.setText(houseTypeDetailVO.getInner());
        orientation.setText(houseTypeDetailVO.getOrientation());
        height.setText(houseTypeDetailVO.getHeight());
        analysis.setText(houseTypeDetailVO.getAnalysis());

        initLayoutPhotos(houseTypeDetailVO);

        // Cleared first so binding again does not duplicate the tags.
        container.removeAllViews();
        if (StringUtils.isNotBlank(houseTypeDetailVO.getHouseTypeStatus())) {
            // The status tag uses type 1, so getTagView colors it by its value; features use type
            // 2, and blank features are skipped.
            container.addView(getTagView(houseTypeDetailVO.getHouseTypeStatus(), 1));
        }

        if (StringUtils.isNotEmpty(houseTypeDetailVO.getFeatures())) {
            for (String str : houseTypeDetailVO.getFeatures()) {
                if (StringUtils.isNotBlank(str)) {
                    container.addView(getTagView(str, 2));
                }
            }
        }

        mShareImgUrl = houseTypeDetailVO.getShareImage();
        mShareTitle = String.format("%s-%s", projectName, houseTypeDetailVO.getLayoutName());
        mShareDes = houseTypeDetailVO.getShareDec();

        // When photos exist, the first photo at large size replaces the server's share image.
        if (StringUtils.isNotEmpty(houseTypeDetailVO.getPhotos())) {
            mShareImgUrl = ImageUrlUtil.getImageUrl(
                    ImageUrlUtil.getLargeSize(), houseTypeDetailVO.getPhotos().get(0));
        }

    }

    private void share() {

        // Without a URL there is nothing to share, so a failure toast is shown instead of the
        // dialog.
        if (StringUtils.isEmpty(mShareUrl)) {
            ToastUtil.show(getString(R.string.share_failed));
            return;
        }

        shareInfo = new ShareInfoModel.ShareInfoData();
        shareInfo.setUrl(mShareUrl);
        // Null share fields become empty strings before they reach the share data.
        shareInfo.setImgUrl(StringUtils.nullToEmpty(mShareImgUrl));
        shareInfo.setTitle(StringUtils.nullToEmpty(mShareTitle));
        shareInfo.setDesc(StringUtils.nullToEmpty(mShareDes));
        ShareDialogFragment.showCommonShareDialog(getSupportFragmentManager(), "normal");
    }

    /**
     * 加载图片
     * @param houseTypeDetailVO
     */
    private void initLayoutPhotos(final HouseTypeDetailVO houseTypeDetailVO) {

        if (StringUtils.isNotEmpty(houseTypeDetailVO.getPhotos())) {
            int screenWidth = ScreenUtil.getScreenWidth(this); // 屏幕宽度（像素）
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) photoViewPager.getLayoutParams();
            lp.width = screenWidth;    //设置图片宽
            // Keeps a 1.2:1 width-to-height ratio: on a 1080-pixel-wide screen the pager is 900
            // pixels tall.
            lp.height = (int) (screenWidth / 1.2);
            photoViewPager.setLayoutParams(lp);

            adapter = new MyPagerAdapter(houseTypeDetailVO.getPhotos());
            photoViewPager.setAdapter(adapter);
            // The label counts from 1, so onPageSelected turns page index i into i + 1 out of the
            // photo total.
            photoPosition.setText("1/" + houseTypeDetailVO.getPhotos().size());
            photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {}

                @Override
                public void onPageSelected(int i) {
                    photoPosition.setText((i + 1) + "/" + houseTypeDetailVO.getPhotos().size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {}
            });

        }

    }

    /**
     * Pages through the layout photos. Each page loads the preview-size image, while albumPhotos
     * holds the large-size URLs that the full-screen viewer receives.
     */
    public class MyPagerAdapter extends PagerAdapter {

        private List<String> photos = new ArrayList<>();
        ArrayList<String> albumPhotos = new ArrayList<>();

        public MyPagerAdapter(List<String> photos) {
            this.photos = photos;

            for (int i = 0; i < photos.size(); i++) {

                albumPhotos.add(ImageUrlUtil.getImageUrl(ImageUrlUtil.getLargeSize(), photos.get(i)));
            }
        }

        @Override
        public int getCount() {
            // An empty photo list gives zero pages.
            return StringUtils.isEmpty(photos) ? 0 : photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are matched by identity, because instantiateItem returns the inflated view
            // itself as the page key.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(HouseTypeDetailActivity.this, R.layout.layout_house_type_photo, null);
            ImageView photoView = (ImageView) view.findViewById(R.id.photo);

            Glide.with(HouseTypeDetailActivity.this)
                    .load(ImageUrlUtil.getImageUrl(ImageUrlUtil.getPreviewSize(), photos.get(position)))
                    .placeholder(R.drawable.icon_placeholder_750_750)
                    .error(R.drawable.icon_placeholder_750_750)
                    .into(photoView);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the viewer on the tapped index with the large URLs and the current
                    // title. Its page changes then move this pager to match, which keeps the
                    // position label in sync.
                    HouseTypePhotoFragment photoFragment = HouseTypePhotoFragment
                            .newInstance(albumPhotos, position, title.getTitleText());
                    photoFragment.show(getSupportFragmentManager(), "photo");
                    photoFragment.setOnPhotoPageListener(new HouseTypePhotoFragment.OnPhotoPageListener() {
                        @Override
                        public void onPageChanged(int position) {
                            photoViewPager.setCurrentItem(position);
                        }
                    });
                }
            });
            // The view must be added to the container here, and destroyItem removes the same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Builds a small tag label; the padding is in pixels and the text size is 12 sp.
     */
    private View getTagView(String name, int type) {
        TextView tvName = new TextView(this);
        tvName.setGravity(Gravity.CENTER);
        tvName.setTextSize(12);
        tvName.setPadding(10, 2, 10, 2);
        tvName.setTag(name);

        // Type 1 (status) uses green for "在售", blue for "待售" and light gray for any other value;
        // type 2 (feature) is always gray; any other type gets no background or color.
        if (type == 1) {

            if (name.equals("在售")) {
                tvName.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_green));
                tvName.setTextColor(getResources().getColor(R.color.building_list_item_tag_green_txt));
            } else if (name.equals("待售")) {
                tvName.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
                tvName.setTextColor(getResources().getColor(R.color.building_list_item_tag_blue_txt));
            } else {
                tvName.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_light_gray));
                tvName.setTextColor(getResources().getColor(R.color.standard_text_gray));
            }
        } else if (type == 2) {
            tvName.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_gray));
            tvName.setTextColor(getResources().getColor(R.color.building_list_item_tag_gray));
        }
        tvName.setText(name);
        return tvName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail request that loadData tagged with TAG, if it is still pending.
        RequestManager.getInstance().cancel(TAG);
    }

}
