/*
 * Builds a title bar by inflating a fixed layout into itself, copying the XML attributes into
 * fields and then, in initViews, finding the child views and applying those values to them. Public
 * setters later change single parts: images, click listeners, visibility, colours and the title
 * text, which is cut to a length limit with "..." added. When canBack is set, the default back
 * click starts the declared parent activity or just finishes the host. Several methods cast the
 * context to Activity, so the view must be inflated with an Activity context.
 */
package com.sohu.focus.live.uiframework;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NavUtils;

import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;

/**
 * 标准titlebar
 */
public class StandardTitle extends RelativeLayout {

    /**
     * Decides whether the back button is shown at init and whether setBackListener attaches
     * anything at all.
     */
    private boolean canBack = false;
    private boolean showBottomLine = false;
    private LinearLayout moreLayout;
    private ImageView moreTwoImgView;
    private ImageView moreImgView;
    private ImageView backImgView;
    private ImageView titleImgView;
    private ImageView closeImgView;
    private TextView titleTextView;
    private TextView moreTextView;
    private View bottomLineView;
    private String moreText;
    private String titleText;
    /**
     * Resource fields use 0 for "not set"; for backImgRes, applyDefaultStyle then falls back to
     * the built-in black arrow.
     */
    private int backImgRes;
    // 右侧按钮图片
    private int moreImgRes;
    private int moreTwoImgRes;
    private int titleImgRes;
    private RelativeLayout bgLayout;
    //最大标题长度
    private int maxTitleLength;
    private boolean isBold;

    public StandardTitle(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before initViews, because initViews finds every child by id in this
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.ui_framework_title, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StandardTitle, 0, 0);
        try {
            titleText = a.getString(R.styleable.StandardTitle_titleText);
            canBack = a.getBoolean(R.styleable.StandardTitle_canBack, false);
            showBottomLine = a.getBoolean(R.styleable.StandardTitle_showBottomLine, false);
            moreImgRes = a.getResourceId(R.styleable.StandardTitle_moreImg, 0);
            backImgRes = a.getResourceId(R.styleable.StandardTitle_backImg, 0);
            moreText = a.getString(R.styleable.StandardTitle_moreText);
            moreTwoImgRes = a.getResourceId(R.styleable.StandardTitle_moreTwoImg, 0);
            isBold = a.getBoolean(R.styleable.StandardTitle_isBold, false);
            // initViews runs inside the try, so the TypedArray is recycled even if view setup
            // throws; the values it needs were already copied into fields.
            initViews();
        } finally {
            a.recycle();
        }
    }

    /**
     * 设置右边功能区是否显示
     */
    public void setMoreShowOrNot(boolean show) {
        moreLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置RightImgView的图片，会对moreImgRes重新赋值
     */
    public void setMoreImg(int iRes) {
        moreImgRes = iRes;
        // The lookup is done lazily here because initViews only finds this view when the moreImg
        // attribute was non-zero.
        if (moreImgView == null) {
            moreImgView = findViewById(R.id.standard_img_more);
        }
        moreImgView.setImageDrawable(getContext().getResources().getDrawable(moreImgRes));
    }

    /**
     * Returns null unless the moreImg attribute was set in XML or setMoreImg was called, because
     * moreImgView is only looked up in those cases.
     */
    public View getMoreView() {
        return moreImgView;
    }

    /**
     * 设置右边第二个功能图片，会对moreTwoImgRes重新赋值
     */
    public void setMoreTwoImg(int iRes) {
        this.moreTwoImgRes = iRes;
        // moreTwoImgView is always found in initViews, so this works without a moreTwoImg
        // attribute, and it also enables setMoreTwoListener.
        this.moreTwoImgView.setImageDrawable(getContext().getResources().getDrawable(moreTwoImgRes));
    }

    /**
     * 设置返回键的图片，会对backImgRes重新赋值
     *
     * @param iRes 图片id
     */
    public void setBackImg(int iRes) {
        this.backImgRes = iRes;
        this.backImgView.setImageDrawable(getContext().getResources().getDrawable(backImgRes));
    }

    /**
     * 设置右边功能点击事件
     */
    public void setMoreListener(OnClickListener listener) {
        // The listener goes on the container moreLayout rather than on moreImgView, so it works
        // even when moreImgView was never looked up.
        moreLayout.setOnClickListener(listener);
    }

    /**
     * 设置右边第二个功能的点击事件
     */
    public void setMoreTwoListener(OnClickListener listener) {
        // Without a second image resource the listener is silently dropped, so call setMoreTwoImg
        // first if no moreTwoImg attribute was given.
        if (moreTwoImgRes != 0)
            moreTwoImgView.setOnClickListener(listener);
    }

    /**
     * 设置X按钮点击事件
     */
    public void setCloseListener(OnClickListener listener) {
        closeImgView.setOnClickListener(listener);
    }

    /**
     * 设置X按钮显示状态
     */
    public void setCloseImgViewVisibility(boolean show) {
        closeImgView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题最大长度
     *
     * @param maxTitleLength 最大长度
     */
    public void setMaxTitleTextLength(int maxTitleLength) {
        // Affects only later setTitleText calls; text already shown is not cut again.
        this.maxTitleLength = maxTitleLength;
    }

    public void setMoreTextContext(String context) {
        moreTextView.setText(context);
    }

    public void setMoreTextColor(int color){
        moreTextView.setTextColor(color);
    }


    /**
     * Shows the back button of a title whose layout did not ask for one, so setBackListener takes effect.
     */
    public void showBackButton() {
        // No default click handler is installed here, so until setBackListener is called a tap on
        // the newly shown button does nothing.
        canBack = true;
        backImgView.setVisibility(VISIBLE);
    }

    /**
     * 设置返回按钮点击事件
     */
    public void setBackListener(OnClickListener listener) {
        // When canBack is true this replaces the default up-navigation handler set in initViews.
        if (canBack) {
            backImgView.setOnClickListener(listener);
        }
    }
    public void resetToDefault(){
        applyDefaultStyle();
    }

    /**
     * 设置为默认样式
     */
    public void applyDefaultStyle() {
        if (backImgRes != 0) {
            backImgView.setImageDrawable(getContext().getResources().getDrawable(backImgRes));
        } else {
            backImgView.setImageResource(R.drawable.ui_framework_ic_back_black);
        }
        if (titleTextView != null) {
            titleTextView.setTextColor(getResources().getColor(R.color.standard_text_black));
        }
        if (moreTextView != null) {
            moreTextView.setTextColor(getResources().getColor(R.color.standard_text_black));
        }
        // The status bar is tinted white only when getNotchType does not return -1.
        if (NotchHelper.getNotchType((Activity) getContext()) != -1) {
            StatusBarTinter statusBarTinter = new StatusBarTinter((Activity) getContext());
            statusBarTinter.setStatusBarColor(R.color.white);
        }
    }

    public String getTitleText() {
        // titleText stays null when no titleText attribute or setTitleText call supplied one, so
        // "" is returned then; it is the full text, not the shortened one shown.
        return StringUtils.nullToEmpty(titleText);
    }

    public View getBg() {
        return bgLayout;
    }

    /**
     * 设置标题内容，会对titleText重新赋值
     *
     * @param string 内容
     */
    public void setTitleText(String string) {
        // Null or empty strings are ignored, so the previous title stays on screen.
        if (StringUtils.isNotEmpty(string)) {
            titleText = string;
            if (maxTitleLength != 0) {
                if (string.length() > maxTitleLength) {
                    // Example: limit 5 and "ABCDEFGH" shows "ABCDE..." while titleText keeps all
                    // eight characters.
                    titleTextView.setText(string.substring(0, maxTitleLength) + "...");
                } else {
                    titleTextView.setText(string);
                }
            } else {
                // With no explicit limit, a second right image or a visible close button lowers
                // the cut to 10 characters, otherwise 14; a 12-character title is shown as 10 plus
                // "..." in the first case and whole in the second.
                if (moreTwoImgRes != 0 || closeImgView.getVisibility() == VISIBLE) {
                    if (string.length() > 10) {
                        titleTextView.setText(string.substring(0, 10) + "...");
                    } else {
                        titleTextView.setText(string);
                    }
                } else {
                    if (string.length() > 14) {
                        titleTextView.setText(string.substring(0, 14) + "...");
                    } else {
                        titleTextView.setText(string);
                    }
                }
            }
        }
    }

    /**
     * 设置TitleImgView的图片，会对titleImgRes重新赋值
     */
    public void setTitleImg(int iRes) {
        titleImgRes = iRes;
        titleImgView.setImageDrawable(getContext().getResources().getDrawable(titleImgRes));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        bgLayout = findViewById(R.id.standard_title_bg);
        titleTextView = findViewById(R.id.standard_title_txt);
        if (StringUtils.isNotEmpty(titleText)) {
            titleTextView.setText(titleText);
        }
        moreLayout = findViewById(R.id.standard_btn_more);
        closeImgView = findViewById(R.id.standard_img_close);
        backImgView = findViewById(R.id.standard_img_back);
        // INVISIBLE rather than GONE, so the hidden button still takes its space in the layout.
        backImgView.setVisibility(canBack ? VISIBLE : INVISIBLE);
        if (canBack) {
            if (backImgRes != 0) {
                backImgView.setImageDrawable(getContext().getResources().getDrawable(backImgRes));
            }
            backImgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                    Intent upIntent = NavUtils.getParentActivityIntent((Activity) getContext());
                    // Up navigation happens only when a parent intent exists and this activity is
                    // both base and top of the running task, that is, the only one in it;
                    // otherwise the activity just finishes and returns to whatever is below it.
                    if (upIntent != null && am != null && StringUtils.isNotEmpty(am.getRunningTasks(1)) &&
                            am.getRunningTasks(1).get(0).baseActivity.equals(am.getRunningTasks(1).get(0).topActivity)) {
                        // CLEAR_TOP makes an already running parent instance come forward with the
                        // activities above it removed.
                        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getContext().startActivity(upIntent);
                        ((Activity) getContext()).finish();
                    } else {
                        ((Activity) getContext()).finish();
                    }
                }
            });
        }
        bottomLineView = findViewById(R.id.standard_title_bottom_line);
        bottomLineView.setVisibility(showBottomLine ? VISIBLE : GONE);
        // moreImgView stays null when no moreImg attribute is given, until setMoreImg is called.
        if (moreImgRes != 0) { //添加默认右边按钮图片
            moreImgView = findViewById(R.id.standard_img_more);
            moreImgView.setImageDrawable(getContext().getResources().getDrawable(moreImgRes));
        }
        titleImgView = findViewById(R.id.standard_title_img);
        moreTwoImgView = findViewById(R.id.standard_img_more_two);
        if (moreTwoImgRes != 0) {
            moreTwoImgView.setImageDrawable(getContext().getResources().getDrawable(moreTwoImgRes));
        }
        moreTextView = findViewById(R.id.standard_txt_more);
        // moreText is null when the attribute is absent, and TextView shows null as empty text.
        moreTextView.setText(moreText);
        if (isBold) {
            titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

}
