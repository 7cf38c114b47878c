/*
 * Shows a park's image album as swipeable pages with an "n/total" counter.
 * nav2SecondParkAlbumActivity puts the park id and start position into the intent. onCreate reads
 * them, attaches the pager adapter and page listener, then requests the park detail. When the
 * request succeeds, showData stores the image URLs, refreshes the adapter, jumps to the start page
 * and sets the counter; after that, page changes update the counter. Until data arrives the
 * adapter reports no pages.
 */
package com.sohu.focus.live.secondhouse.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.secondhouse.request.ParkDetailRequest;
import com.sohu.focus.live.secondhouse.model.ParkDetailDTO;
import com.sohu.focus.live.secondhouse.model.ParkDetailVO;
import com.sohu.focus.live.uiframework.text.SpannableHelper;

import java.util.List;

/**
 * 二手房图集
 */
public class SecondParkAlbumActivity extends FocusBaseFragmentActivity {
    @BindView(R.id.second_album_pager)
    ViewPager pager;
    @BindView(R.id.second_album_count)
    TextView count;
    @BindView(R.id.second_album_indoor)
    TextView indoor;
    @BindView(R.id.second_album_houseroom)
    TextView houseroom;
    @BindView(R.id.second_album_appearance)
    TextView appearance;

    /**
     * Created during construction with the activity's fragment manager. It reads imgUrls from the
     * activity, so its page count follows that field.
     */
    AlbumPagerAdapter adapter = new AlbumPagerAdapter(getSupportFragmentManager());
    PageChangeListener pageChangeListener = new PageChangeListener();

    /**
     * Stays null until the detail request succeeds; both the adapter and the counter read it.
     */
    private List<String> imgUrls;
    private int parkId, position;

    public static void nav2SecondParkAlbumActivity(Context context, int type, int parkId, int position) {
        Intent intent = new Intent(context, SecondParkAlbumActivity.class);
        // Both extras go under the keys onCreate reads back.
        intent.putExtra("second_park_id", parkId);
        intent.putExtra("album_position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_album);
        ButterKnife.bind(this);

        // A missing extra gives -1 for either value.
        parkId = getIntent().getIntExtra("second_park_id", -1);
        position = getIntent().getIntExtra("album_position", -1);

        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(pageChangeListener);
        init();
    }

    private void init() {
        // The request combines the current city id from LocationManager with the park id. The
        // failure and error callbacks leave the screen as it is.
        ParkDetailRequest request = new ParkDetailRequest(LocationManager.INSTANCE.getCurrentCityId(), parkId);
        RequestManager.getInstance().execute(request, new HttpCallback2<ParkDetailDTO, ParkDetailVO>() {
            @Override
            public void onSuccess(ParkDetailVO data) {
                showData(data);
            }

            @Override
            public void onFailed(ParkDetailDTO bean, String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void showData(ParkDetailVO data) {
        imgUrls = data.park.images;
        // The adapter is notified before setCurrentItem, because otherwise the pager would still
        // hold zero pages when asked to jump.
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(position);
        // For example, position 2 with 10 images shows "3/10", with "3" in the red colour and
        // "/10" in white. With no images the counter shows plain "0/0".
        if (StringUtils.isEmpty(imgUrls)) {
            count.setText("0/0");
        } else {
            count.setText(SpannableHelper.buildTwoColorText("" + (position + 1), "/" + imgUrls.size(),
                    getResources().getColor(R.color.standard_text_red), getResources().getColor(R.color.white)));
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    private class AlbumPagerAdapter extends FragmentPagerAdapter {

        public AlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports zero pages until imgUrls holds entries.
            if (StringUtils.isEmpty(imgUrls)) {
                return 0;
            } else {
                return imgUrls.size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new SecondAlbumFragment whose arguments carry only its image URL.
            SecondAlbumFragment fragment = new SecondAlbumFragment();
            Bundle args = new Bundle();
            args.putString("second_album_img_url", imgUrls.get(position));
            fragment.setArguments(args);
            return fragment;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Of the three callbacks, only page selection does anything: it refreshes the counter.
            showSelector(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void showSelector(int position) {
        // Builds the same two-colour counter as showData from the selected page; page 0 of 4 gives
        // "1/4".
        count.setText(SpannableHelper.buildTwoColorText("" + (position + 1), "/" + imgUrls.size(),
                getResources().getColor(R.color.standard_text_red), getResources().getColor(R.color.white)));
    }
}
