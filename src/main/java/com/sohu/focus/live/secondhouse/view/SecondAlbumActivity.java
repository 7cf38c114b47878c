/*
 * Shows all images of one second-hand house in a full-screen pager, with an "n/total" counter and
 * three group tabs. onCreate reads the house id and start position from the intent, gives the
 * pager an adapter with no pages yet, and then sends a detail request. On success, showData stores
 * the flat URL list in imgUrls and the per-group lists in imgUrlsContainer. It then refreshes the
 * pager, jumps to the start position and builds the tabs. The pager adapter, the counter and
 * showSelector all read imgUrls. Each page change moves the highlight to the tab whose index range
 * holds the new page.
 */
package com.sohu.focus.live.secondhouse.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.model.SecondDetailDTO;
import com.sohu.focus.live.secondhouse.model.SecondDetailVO;
import com.sohu.focus.live.secondhouse.request.SecondDetailRequest;
import com.sohu.focus.live.uiframework.text.SpannableHelper;

import java.util.ArrayList;
import java.util.List;

public class SecondAlbumActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.second_album_title)
    TextView title;
    @BindView(R.id.second_album_pager)
    ViewPager pager;
    @BindView(R.id.second_album_count)
    TextView count;
    @BindView(R.id.album_selector)
    View selector;
    @BindView(R.id.second_album_indoor)
    TextView indoor;
    @BindView(R.id.second_album_houseroom)
    TextView houseroom;
    @BindView(R.id.second_album_appearance)
    TextView appearance;

    /**
     * Filled by initSelectors in tab order: indoor, room type, appearance.
     */
    List<AlbumSelector> selectors = new ArrayList<>();
    AlbumSelector indoorSel = new AlbumSelector();
    AlbumSelector houseRoomSel = new AlbumSelector();
    AlbumSelector appearanceSel = new AlbumSelector();

    /**
     * Its page count stays 0 until showData sets imgUrls.
     */
    AlbumPagerAdapter adapter = new AlbumPagerAdapter(getSupportFragmentManager());
    PageChangeListener pageChangeListener = new PageChangeListener();
    // pass data
    private int houseId;
    private int position;
    private List<String> imgUrls;
    private SecondDetailVO.SecondDetailImgs imgUrlsContainer;

    /**
     * The extra keys set here are the ones onCreate and init read back.
     */
    public static void nav2SecondAlbumActivity(Context context, int cityId, int secondHouseId, int index) {
        Intent intent = new Intent(context, SecondAlbumActivity.class);
        intent.putExtra("city_id", cityId);
        intent.putExtra("second_house_id", secondHouseId);
        intent.putExtra("album_position", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_album);
        ButterKnife.bind(this);
        // A missing extra gives -1 for both the house id and the start position.
        houseId = getIntent().getIntExtra("second_house_id", -1);
        position = getIntent().getIntExtra("album_position", -1);
        // The adapter is set before any data arrives, so the pager starts empty.
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(pageChangeListener);
        init();
    }

    private void init() {
        // The detail is fetched fresh for the passed city, or the current city when none is passed.
        // Errors and exceptions do nothing, so the pager stays empty.
        SecondDetailRequest request = new SecondDetailRequest(getIntent().getIntExtra("city_id", LocationManager.INSTANCE.getCurrentCityId()), houseId);
        RequestManager.getInstance().execute(request, new HttpCallback2<SecondDetailDTO, SecondDetailVO>() {
            @Override
            public void onSuccess(SecondDetailVO result) {
                showData(result);
            }

            @Override
            public void onError(SecondDetailDTO result, String errorMsg) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    private void showData(SecondDetailVO data) {
        SecondDetailVO.HouseVO house = data.houseVO;
        imgUrls = house.getAllImgUrls();
        // Without an image map imgUrls is null; empty groups keep initSelectors from failing.
        imgUrlsContainer = house.imgs != null ? house.imgs : new SecondDetailVO.SecondDetailImgs();
        // The pager is notified first, so it knows the new page count before jumping to position.
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(position, false);
        // For example, position 2 with 5 images shows a red "3" followed by a white "/5".
        if (StringUtils.isEmpty(imgUrls)) {
            count.setText("0/0");
        } else {
            String left = "" + (position + 1);
            String right = "/" + imgUrls.size();
            count.setText(SpannableHelper.buildTwoColorText(left, right, getResources().getColor(R.color.standard_text_red), getResources().getColor(R.color.white)));
        }

        initSelectors();
    }

    private void initSelectors() {
        // Cleared first, so a repeated call does not add the same tabs twice.
        selectors.clear();
        // With no images, the whole tab bar is hidden.
        if (!StringUtils.isEmpty(imgUrls)) {
            selector.setVisibility(View.VISIBLE);
        } else {
            selector.setVisibility(View.GONE);
        }
        selectors.add(indoorSel);
        selectors.add(houseRoomSel);
        selectors.add(appearanceSel);
        indoorSel.bindTo(indoor);
        houseRoomSel.bindTo(houseroom);
        appearanceSel.bindTo(appearance);

        indoorSel.label = "室内图";
        houseRoomSel.label = "房型图";
        appearanceSel.label = "外观图";
        indoorSel.imageCount = StringUtils.sizeOf(imgUrlsContainer.indoorImgs);
        houseRoomSel.imageCount = StringUtils.sizeOf(imgUrlsContainer.houseRoomTypeImgs);
        appearanceSel.imageCount = StringUtils.sizeOf(imgUrlsContainer.appearanceImgs);

        // Ranges are flat pager indices, exclusive at the start and inclusive at the end. With 3
        // indoor, 2 room-type and 4 appearance images, the ranges are (-1,2], (2,4] and (4,8], so
        // pages 0–2, 3–4 and 5–8. They match the pager only if getAllImgUrls lists the groups in
        // this same order.
        indoorSel.startIndex = -1;
        indoorSel.endIndex = indoorSel.startIndex + indoorSel.imageCount;

        houseRoomSel.startIndex = indoorSel.endIndex;
        houseRoomSel.endIndex = indoorSel.endIndex + houseRoomSel.imageCount;

        appearanceSel.startIndex = houseRoomSel.endIndex;
        appearanceSel.endIndex = houseRoomSel.endIndex + appearanceSel.imageCount;

        indoor.setText("室内图(" + StringUtils.sizeOf(imgUrlsContainer.indoorImgs) + ")");
        houseroom.setText("房型图(" + StringUtils.sizeOf(imgUrlsContainer.houseRoomTypeImgs) + ")");
        appearance.setText("外观图(" + StringUtils.sizeOf(imgUrlsContainer.appearanceImgs) + ")");

        // A group with no images hides its tab.
        indoorSel.updateVisibility();
        houseRoomSel.updateVisibility();
        appearanceSel.updateVisibility();
        showSelector(position);
    }

    /**
     * Rewrites the counter and then selects the one tab whose range holds position, setting the
     * title to that tab's label. If no range holds it, as with -1, every tab is deselected and the
     * title stays as it was.
     */
    private void showSelector(int position) {
        for (AlbumSelector each : selectors) {
            if (!StringUtils.isEmpty(imgUrls)) {
                String left = "" + (position + 1);
                String right = "/" + imgUrls.size();
                count.setText(SpannableHelper.buildTwoColorText(left, right, getResources().getColor(R.color.standard_text_red), getResources().getColor(R.color.white)));
            }
            if (position > each.startIndex && position <= each.endIndex) {
                each.select();
                title.setText(each.label);
            } else {
                each.deselect();
            }
        }
    }

    private class AlbumPagerAdapter extends FragmentPagerAdapter {
        public AlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A null or empty list gives 0 pages.
            return StringUtils.isEmpty(imgUrls) ? 0 : imgUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment each time and passes only the URL at this position as its
            // argument.
            SecondAlbumFragment fragment = new SecondAlbumFragment();
            Bundle args = new Bundle();
            args.putString(SecondAlbumFragment.IMG_URL, imgUrls.get(position));
            fragment.setArguments(args);
            return fragment;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Keeps the counter and tab highlight in step with each page change.
            showSelector(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * One group tab: its TextView, its label, its image count and its index range into the flat
     * list.
     */
    private class AlbumSelector {
        public String label;
        int startIndex, endIndex;
        TextView textView;
        int imageCount;

        public void bindTo(TextView target) {
            this.textView = target;
            // clickListener is a field set when the selector is constructed, so it is already
            // non-null when bindTo is called.
            target.setOnClickListener(clickListener);
        }

        // jumps to the first image of this group
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startIndex is exclusive, so +1 is the group's first page, for example 3 for the
                // room-type tab above; false means the pager jumps without animation.
                pager.setCurrentItem(startIndex + 1, false);
            }
        };

        public void select() {
            textView.setTextColor(getResources().getColor(R.color.standard_text_red));
            textView.setBackground(getResources().getDrawable(R.drawable.album_selector_bottom_line));
        }

        public void deselect() {
            // Plain opaque white with no underline marks a tab that is not selected.
            textView.setTextColor(0xFFFFFFFF);
            textView.setBackground(null);
        }

        public void updateVisibility() {
            if (imageCount == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

}
