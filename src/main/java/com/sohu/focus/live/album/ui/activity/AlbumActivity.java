/*
 * Lets the user pick images or a video from the device's media library, shown in a grid grouped by
 * folder. onCreate reads the launch extras, builds the grid, then asks for storage read
 * permission; once it is granted, a scanner presenter chosen by the data type loads the media and
 * reports back through refreshAlbumData. That shows the first folder and marks earlier selections
 * again. Selection state is kept both in mSelectedImageList and in each ImageInfo's selected flag,
 * and refreshSelectedCounter and refreshSelectedImage keep the two in step. Grid taps open a
 * preview, return one image, or check a video and open the publish screen, depending on
 * previewType.
 */
package com.sohu.focus.live.album.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.album.adapter.AlbumGridViewAdapter;
import com.sohu.focus.live.album.presenter.ImageScanPresenter;
import com.sohu.focus.live.album.presenter.ScannerPresenter;
import com.sohu.focus.live.album.presenter.VideoScanPresenter;
import com.sohu.focus.live.album.ui.popup.AlbumFolderPopupWindow;
import com.sohu.focus.live.album.view.RentHouseView;
import com.sohu.focus.live.album.view.SaleHousesVO;
import com.sohu.focus.live.album.view.model.AlbumData;
import com.sohu.focus.live.album.entity.AlbumFolderInfo;
import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.BaseLiveAuthActivity;
import com.sohu.focus.live.live.videopublish.picker.VideoCoverCache;
import com.sohu.focus.live.live.videopublish.view.VideoPublishActivity;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.util.PermissionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 相册选择器
 */
public class AlbumActivity extends BaseLiveAuthActivity implements View.OnClickListener,
        RentHouseView, SaleHousesVO {

    /**
     * Tag used when logging a video that cannot be read in onClickPreview.
     */
    private static final String TAG = AlbumActivity.class.getSimpleName();

    // 图片类型
    public static final int TYPE_IMAGE = 1;
    // 视频类型
    public static final int TYPE_VIDEO = 2;
    // 图片、视频所有
    public static final int TYPE_ALL = 3;
    // startActivityForResult 的请求码
    public static final int PREVIEW_REQUEST_CODE = 1000;

    // 标题
    private TextView mTitleView;
    // 选择视频/图片
    private TextView mSelectedView;
    // 预览
    private TextView mPreviewView;
    // 文件夹
    private TextView mSelectFolderVIew;

    // 存放所有图片
    public static List<ImageInfo> mImageInfoList = new ArrayList<>();

    // 存放所有的文件夹的信息
    private List<AlbumFolderInfo> mAlbumFolderInfoList;

    // 存储选中的图片
    private ArrayList<ImageInfo> mHasSelectList;
    // 相册图片表格
    private GridView mAlbumGridView;
    // 页面是否已销毁
    private boolean isGc = false;
    // 当前选中的文件夹
    private int curFolderPosition = 0;

    // 透明背景
    private View mTranslucent;

    /**
     * Bottom bar layout, handed to AlbumFolderPopupWindow when the popup is first built.
     */
    private RelativeLayout parentLayout;
    // 弹窗
    private AlbumFolderPopupWindow mPopwindow;
    private AlbumGridViewAdapter mAlbumGridViewAdapter;
    /**
     * Fade the translucent backdrop between 0.1 and full alpha over 200 ms, in when the folder
     * popup opens and out when it closes.
     */
    private Animation inAnimation, outAnimation;

    // 图片预览类型：0表示进入预览，1表示直接返回所选图片，3表示视频发布
    private int previewType = 0;
    // 发布成功后的userEvent
    private boolean needEvent = false;

    /**
     * Picks the scanner presenter (only TYPE_VIDEO gets the video scanner; TYPE_ALL and unknown
     * values get the image scanner) and sets the title, and is passed to the adapter and the
     * popup.
     */
    private int dataType = TYPE_IMAGE;

    // 图片选择的模式：400多选，100单选
    private int chooseType = 400;
    // 最大可选择图片数量
    private int maxSize;

    /**
     * Ordered selection that the confirm button returns. It is seeded from the "photo_select_list"
     * extra and set to null in onDestroy when it is non-empty.
     */
    private ArrayList<ImageInfo> mSelectedImageList = new ArrayList<>();

    /**
     * True only when chooseType is 100; refreshSelectedCounter then keeps at most one item
     * selected.
     */
    private boolean singleSelect;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent data must be read before initView and initAlbum, because the title and the
        // adapter's constructor arguments depend on it. The permission request comes last, so scan
        // results find the grid and adapter already built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        StatusBarTinter tinter = new StatusBarTinter(this);
        tinter.setStatusBarColor(R.color.standard_red);

        // 获取传递过来的参数
        initIntentData(getIntent());
        // 初始化View
        initView();
        // 初始化相册控件
        initAlbum();
        // 开启用户相册读取权限
        checkPermission();
    }

    /**
     * 初始化外部参数
     */
    private void initIntentData(Intent intent) {
        needEvent = intent.getBooleanExtra("success_event", false);
        dataType = intent.getIntExtra("data_type", TYPE_IMAGE);
        // Example: choose_type 100 with maxSize extra 9 gives maxSize 1 and singleSelect true. Any
        // other value keeps the extra, or 16 when it is absent, while isNeedCheck is true only for
        // exactly 400.
        chooseType = intent.getIntExtra("choose_type", 400);
        isNeedCheck = (chooseType == 400);
        maxSize = intent.getIntExtra("maxSize", 16);
        maxSize = (chooseType == 100) ? 1 : maxSize;
        // 单选： true; 多选：false
        singleSelect = (chooseType == 100);
        previewType = intent.getIntExtra("type", 0);

        // Null when the extra is absent, and then nothing is pre-selected; its items are appended
        // to mSelectedImageList, which is the list used from here on.
        mHasSelectList =
                (ArrayList<ImageInfo>) (intent.getSerializableExtra("photo_select_list"));
        if (mHasSelectList != null && StringUtils.isNotEmpty(mHasSelectList)) {
            mSelectedImageList.addAll(mHasSelectList);
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Grant and denial are also handled in onRequestPermissionsResult for request code 9; both
        // paths call initPresenter on grant and finish on denial.
        PermissionUtil.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        initPresenter();
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                });
    }

    private ScannerPresenter mImageScannerPresenter;

    /**
     * 初始化相册扫描器
     */
    private void initPresenter() {
        // The presenter gets this activity as its view; TYPE_ALL and the default share the image
        // scanner with TYPE_IMAGE.
        switch (dataType) {
            case TYPE_IMAGE:
                mImageScannerPresenter = new ImageScanPresenter(this);
                break;
            case TYPE_VIDEO:
                mImageScannerPresenter = new VideoScanPresenter(this);
                break;
            case TYPE_ALL:
                mImageScannerPresenter = new ImageScanPresenter(this);
                break;
            default:
                mImageScannerPresenter = new ImageScanPresenter(this);
        }
        // The application context is passed for the scan, and the support loader manager runs it;
        // per the callback's own comment, results arrive in refreshAlbumData.
        mImageScannerPresenter.startScan(getApplicationContext(), getSupportLoaderManager());
    }

    private void initView() {
        parentLayout = (RelativeLayout) findViewById(R.id.bottm);
        mTitleView = (TextView) findViewById(R.id.tv_dir_title);
        mSelectedView = (TextView) findViewById(R.id.tv_selected_ok);
        mPreviewView = (TextView) findViewById(R.id.tv_preview_num);
        mSelectFolderVIew = (TextView) findViewById(R.id.tv_dir_bottom);
        mTranslucent = findViewById(R.id.album_bg);
        // The backdrop starts hidden. Only showPopwindowAndBg makes it visible, and
        // dismissPopwindowAndBg animates it out only when it is visible.
        mTranslucent.setVisibility(View.GONE);
        mTranslucent.setOnClickListener(this);
        mSelectedView.setOnClickListener(this);
        mPreviewView.setOnClickListener(this);
        mSelectFolderVIew.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Only video mode sets the title here; otherwise the layout's text stays until
        // refreshFolderName sets a folder name.
        if (dataType == TYPE_VIDEO) {
            mTitleView.setText(getString(R.string.all_video));
        }

        inAnimation = new AlphaAnimation(0.1f, 1.0f);
        inAnimation.setDuration(200);
        outAnimation = new AlphaAnimation(1.0f, 0.1f);
        outAnimation.setDuration(200);
    }

    /**
     * 初始化相册列表
     */
    private void initAlbum() {
        mAlbumGridView = (GridView) findViewById(R.id.gv_album);
        mAlbumGridViewAdapter = new AlbumGridViewAdapter(this, this, maxSize,
                previewType, dataType, singleSelect);
        mAlbumGridView.setAdapter(mAlbumGridViewAdapter);
        // The listener indexes mImageInfoList by grid position, so that list must hold the same
        // items in the same order as the grid shows; switchAlbumFolder refills it before notifying
        // the adapter.
        mAlbumGridView.setOnItemClickListener(
                (parent, view, position, id) -> onClickPreview(mImageInfoList.get(position)));
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                // Back first closes an open folder popup and leaves the screen only when no popup
                // is showing.
                if (mPopwindow != null && mPopwindow.isShowing()) {
                    dismissPopwindowAndBg();
                } else {
                    onBackPressed();
                    overridePendingTransition(R.anim.alpha_no_change, R.anim.preview_exit_anim);
                }
                break;
            // 选择视频/图片
            case R.id.tv_selected_ok:
                if (mPopwindow != null && mPopwindow.isShowing()) {
                    dismissPopwindowAndBg();
                }
                selectFinished();
                break;
            // 预览
            case R.id.tv_preview_num:
                if (mPopwindow != null && mPopwindow.isShowing()) {
                    dismissPopwindowAndBg();
                }
                // The selection is sent both as the full list and as the selected list, so this
                // preview shows only the chosen items; its result comes back through
                // onActivityResult.
                Intent intent = new Intent(AlbumActivity.this, ImagePreviewActivity.class);
                intent.putExtra("ImageInfoList", mSelectedImageList);
                intent.putExtra("SelectImageList", mSelectedImageList);
                startActivityForResult(intent, PREVIEW_REQUEST_CODE);
                break;
            case R.id.tv_dir_bottom:
                if (mPopwindow != null && mPopwindow.isShowing()) {
                    dismissPopwindowAndBg();
                } else {
                    showPopwindowAndBg();
                }
                break;
            // 背景
            case R.id.album_bg:
                // Backdrop taps that ClickThrottle.isFastClick reports as fast (argument 400) are
                // ignored.
                if (!ClickThrottle.isFastClick(400)) {
                    dismissPopwindowAndBg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换相册文件夹
     *
     * @param info 相册文件夹信息对象
     */
    @Override
    public void switchAlbumFolder(AlbumFolderInfo info, int position) {
        // The position is stored even before the popup exists, so a popup built later in
        // showPopwindowAndBg starts on the right folder.
        curFolderPosition = position;
        // 切换后需要重新refresh弹窗的状态:
        if (mPopwindow != null) {
            mPopwindow.setSelectedPosition(position);
        }
        dismissPopwindowAndBg();

        // After onDestroy the lists are cleared and the adapter released, so the grid is not
        // refilled; the popup is still dismissed above.
        if (isGc) {
            return;
        }

        // Cleared and refilled in place rather than replaced, because the grid click listener
        // reads this same static list.
        mImageInfoList.clear();
        mImageInfoList.addAll(info.getImageInfoList());
        mAlbumGridViewAdapter.notifyDataSetChanged();
        // 设置SelectTextView的文件夹名称
        refreshFolderName(info.getFolderName());
    }

    /**
     * 设置SelectText的文件夹信息
     *
     * @param folderName 文件夹名称
     */
    private void refreshFolderName(final String folderName) {
        // An empty or null name leaves both the title and the folder button unchanged.
        if (!TextUtils.isEmpty(folderName)) {
            mTitleView.setText(folderName);
            mSelectFolderVIew.setText(folderName);
        }
    }

    /**
     * 刷新选择的图片或者视频的显示状态
     */
    private void refreshSelectedViewState() {
        // With an empty selection both buttons are hidden, so confirm and preview cannot be
        // tapped.
        if (mSelectedImageList.size() == 0) {
            mSelectedView.setVisibility(View.GONE);
            mPreviewView.setVisibility(View.GONE);
        } else {
            String selectedString = getString(R.string.selected_ok);
            String previewString = getString(R.string.preview);
            int selectedNum = mSelectedImageList.size();

            // Example: 3 selected with maxSize 9 formats selected_ok with 3 and 9, and preview
            // with 3.
            String selectText = String.format(selectedString, selectedNum, maxSize);
            String previewText = String.format(previewString, selectedNum);
            mSelectedView.setText(selectText);
            mPreviewView.setText(previewText);
            mSelectedView.setVisibility(View.VISIBLE);
            mPreviewView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 当图片和文件夹扫描完毕，刷新UI
     *
     * @param albumData 相册文件夹对象
     */
    @Override
    public void refreshAlbumData(AlbumData albumData) {
        if (null != albumData) {
            mAlbumFolderInfoList = albumData.getFolderList();
            // Folder 0's contents are shown while curFolderPosition (0 on first load) is recorded
            // as the popup's position. A clone is passed to refreshSelectedImage because that
            // method clears mSelectedImageList before walking its argument; passing the list
            // itself would empty it first.
            switchAlbumFolder(mAlbumFolderInfoList.get(0), curFolderPosition);

            // 对于曾经已经选中好的图片在文件夹的中依然显示选中状态:
            // 之前被选择的图片集合进行判断:
            refreshSelectedImage((List<ImageInfo>) mSelectedImageList.clone());
        } else {
            // A null result shows the empty-state text and leaves the grid as it is.
            findViewById(R.id.tv_no_image).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isBelowMax() {
        // Strict less-than: with maxSize 1 this is true only while nothing is selected.
        return mSelectedImageList.size() < maxSize;
    }

    /**
     * 刷新选择的图片显示状态
     */
    @Override
    public void refreshSelectedCounter(ImageInfo info) {
        // The item's selected flag has already been set by the caller; this method brings
        // mSelectedImageList in line with that flag, and a null item changes nothing.
        if (null != info) {
            if (info.isSelected()) {
                // 防止添加已添加过的元素
                if (!mSelectedImageList.contains(info)) {
                    info.setIsSelected(true);
                    
                    // Example: A is selected and the user picks B. The list is cleared, every
                    // other item in the current folder is unflagged, the grid is redrawn, and the
                    // list ends as [B].
                    if (singleSelect) {
                        mSelectedImageList.clear();
                        for (ImageInfo i : mImageInfoList) {
                            if (i != info) {
                                i.setIsSelected(false);
                            }
                        }
                        mAlbumGridViewAdapter.notifyDataSetChanged();
                    } 
                    
                    mSelectedImageList.add(info);
                }
            } else {
                // Deselecting an item that is not in the list changes nothing but the buttons'
                // state.
                if (mSelectedImageList.contains(info)) {
                    info.setIsSelected(false);
                    mSelectedImageList.remove(info);
                }
            }

            refreshSelectedViewState();
        }
    }

    /**
     * 后退事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the popup open, the key only closes it and returns false without calling super,
            // so the activity stays open.
            if (mPopwindow != null && mPopwindow.isShowing()) {
                dismissPopwindowAndBg();
                return false;
            } else {
                // Finishes with the exit animation, then still passes the key to super.
                finish();
                overridePendingTransition(R.anim.alpha_no_change, R.anim.preview_exit_anim);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Item点击事件
     *
     * @param info ImageInfo对象
     */
    public void onClickPreview(ImageInfo info) {
        // 0 opens the preview, 1 returns the tapped file, 3 checks a video and opens the publish
        // screen; 2 and other values do nothing.
        switch (previewType) {
            case 0:
                // 点击图片，进入预览
                Intent intent = new Intent(AlbumActivity.this, ImagePreviewActivity.class);

                intent.putExtra("ImageInfo", info);
                intent.putExtra("SelectImageList", mSelectedImageList);
                intent.putExtra("maxSize", maxSize);

                startActivityForResult(intent, PREVIEW_REQUEST_CODE);
                overridePendingTransition(R.anim.preview_enter_anim, R.anim.alpha_no_change);
                break;
            case 1:
                Intent intentCutPhoto = new Intent();
                // The result carries a file Uri of the tapped image and no selection list.
                intentCutPhoto.setData(Uri.fromFile(info.getImageFile()));
                setResult(RESULT_OK, intentCutPhoto);
                finish();
                overridePendingTransition(R.anim.preview_enter_anim, R.anim.alpha_no_change);
                break;
            case 3:
                /* 视频选择后，校验视频能否读取并进入发布页 */
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // Setting the data source works as a readability check for the video; no
                    // metadata is read from it.
                    retriever.setDataSource(info.getImageFile().getAbsolutePath());
                } catch (Exception e) {
                    Logger.getInstance().error(TAG, Log.getStackTraceString(e));
                    ToastUtil.show(getString(R.string.video_get_frame_error));
                    // On failure the error is logged, a toast is shown and the publish screen is
                    // not opened; the finally block still releases the retriever.
                    return;
                } finally {
                    // Release runs on both paths, and errors from release itself are swallowed so
                    // they cannot stop the publish screen from opening.
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }

                Intent intentVideo = new Intent(AlbumActivity.this, VideoPublishActivity.class);
                intentVideo.putExtra("video_path", info.getImageFile().getAbsolutePath());
                // The cover is looked up by absolute path in VideoCoverCache; Map.get gives null
                // when no cover is stored for that path.
                intentVideo.putExtra("video_cover_path",
                        VideoCoverCache.getCoverPathMap().get(info.getImageFile().getAbsolutePath()));
                intentVideo.putExtra("video_duration", info.getDuration());
                // Passes the success_event flag read at launch on to the publish screen.
                intentVideo.putExtra("upload_success_event", needEvent);
                startActivity(intentVideo);
                overridePendingTransition(R.anim.preview_enter_anim, R.anim.alpha_no_change);
                break;
            default:
                break;
        }
    }

    /**
     * 对于曾经已经选中好的图片在文件夹的中依然显示选中状态:
     * 之前被选择的图片集合进行判断
     *
     * @param list 返回的图片集合
     */
    private void refreshSelectedImage(List<ImageInfo> list) {
        // Does nothing for an empty list or when no folders have been scanned yet; it is also
        // skipped when folder 0 holds no items, so the selection is then left unchanged.
        if (!StringUtils.isEmpty(list)) {
            if (StringUtils.isEmpty(mAlbumFolderInfoList)) {
                return;
            }

            if (!StringUtils.isEmpty(mAlbumFolderInfoList.get(0).getImageInfoList())) {
                // Rebuilds the selection from the flags in the given list. Example: given [A
                // selected, B unselected] with B in folder 0, the selection becomes [A] and folder
                // 0's copy of B is unflagged.
                mSelectedImageList.clear();
                List<ImageInfo> tmpList = mAlbumFolderInfoList.get(0).getImageInfoList();
                int resultSize = list.size();
                for (int i = 0; i < resultSize; i++) {
                    ImageInfo result = list.get(i);
                    if (result.isSelected()) {
                        mSelectedImageList.add(result);
                    }
                    if (tmpList.contains(result)) {
                        // Items are matched by equality through indexOf, so the flag is copied
                        // onto folder 0's own instance, which may be a different object from the
                        // one returned by the preview.
                        tmpList.get(tmpList.indexOf(result)).setIsSelected(result.isSelected());
                    }
                }
                refreshSelectedViewState();
                mAlbumGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from a preview started with PREVIEW_REQUEST_CODE merges
        // selections back; anything else goes to super.
        if (requestCode == PREVIEW_REQUEST_CODE && resultCode == RESULT_OK) {
            // 相册界面刷新
            List<ImageInfo> list = (List<ImageInfo>)
                    data.getSerializableExtra("NewSelectImageList");
            refreshSelectedImage(list);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Absolute paths of the selected files; the set drops duplicate paths and keeps no order.
     */
    public Set<String> getSelectList() {
        Set<String> sets = new HashSet<>();
        for (int i = 0; i < mSelectedImageList.size(); i++) {
            ImageInfo albumImageInfo = mSelectedImageList.get(i);
            sets.add(albumImageInfo.getImageFile().getAbsolutePath());
        }
        return sets;
    }

    public void selectFinished() {
        Intent intent = new Intent();
        // Uses the same key that initIntentData reads, so the returned list can be passed into the
        // next launch as its preselection.
        intent.putExtra("photo_select_list", mSelectedImageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void dismissPopwindowAndBg() {
        // Fades out only a visible backdrop, so a hidden one does not replay the animation.
        if (mTranslucent.getVisibility() == View.VISIBLE) {
            mTranslucent.setVisibility(View.GONE);
            mTranslucent.startAnimation(outAnimation);
        }
        if (null != mPopwindow && mPopwindow.isShowing()) {
            mPopwindow.dismiss();
        }
    }

    private void showPopwindowAndBg() {
        // The popup is built once with the folder list and position current at that moment; later
        // folder switches update it through setSelectedPosition.
        if (mPopwindow == null) {
            mPopwindow = new AlbumFolderPopupWindow(this, this,
                    mAlbumFolderInfoList, parentLayout, curFolderPosition, dataType);
        }
        mPopwindow.show();
        mTranslucent.setVisibility(View.VISIBLE);
        mTranslucent.startAnimation(inAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lists are cleared only when non-empty; the static mImageInfoList is cleared but kept, so
        // the next instance starts with an empty grid list.
        if (StringUtils.isNotEmpty(mSelectedImageList)) {
            mSelectedImageList.clear();
            mSelectedImageList = null;
        }
        if (StringUtils.isNotEmpty(mAlbumFolderInfoList)) {
            mAlbumFolderInfoList.clear();
            mAlbumFolderInfoList = null;
        }
        if (StringUtils.isNotEmpty(mImageInfoList)) {
            mImageInfoList.clear();
        }
        // Makes any later switchAlbumFolder call return before it touches the cleared lists.
        isGc = true;
        // The popup is dismissed and dropped only when it is showing.
        if (mPopwindow != null && mPopwindow.isShowing()) {
            mPopwindow.dismiss();
            mPopwindow = null;
        }
        if (mAlbumGridViewAdapter != null) {
            mAlbumGridViewAdapter.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty or null result array closes the screen without starting a scan.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("");
            finish();
        } else {
            switch (requestCode) {
                // 用户权限
                case 9:
                    // Only the first result is checked, since only one permission is requested.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        initPresenter();
                    } else {
                        // 拒绝授权
                        ToastUtil.show("");
                        finish();
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }
    }
}
