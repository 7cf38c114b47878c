/*
 * Base dialog fragment for search screens: the search box is wired as its own focus, editor-action
 * and text listener, and list setup, data loading, suggestion requests and clearing are left to
 * subclasses. Arguments supply the initial "search_content" and "search_hint". Typing a non-blank
 * query calls requestSuggest with the trimmed text, and emptying the box calls onClearSearchEdit.
 * The soft keyboard follows the box's focus and is hidden on dismiss. SearchHeaderHolder fills the
 * empty-result views that showEmptyData uses, so the header must be bound before showEmptyData
 * runs.
 */
package com.sohu.focus.live.search.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.search.callback.SearchCallback;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 搜索页面Dialog
 */
public abstract class AbsSearchDialog extends BaseDialogFragment implements TextWatcher, View.OnFocusChangeListener,
        View.OnTouchListener, TextView.OnEditorActionListener, SearchCallback {

    @BindView(R.id.edit_search) protected EditText mEditSearch;
    @BindView(R.id.btn_return) protected ImageView mBtnReturn;
    @BindView(R.id.search_recyclerview) protected EasyRecyclerView mRecyclerView;

    protected String searchContent;

    protected String searchHint;

    protected ArrayList<CommonSuggestDataWrapper> listDatas;

    protected ImageView searchClearBtn;

    /** The inflated layout, kept for the views the subclasses look up in it. */
    protected View contentView;

    /**
     * Keeps the root view so showClearBtn can look up views later, which means showClearBtn only
     * works once findView has run.
     */
    @Override protected void findView(View view) {
        contentView = view;
    }

    @Override public void onResume() {
        super.onResume();
        // Logs an analytics event each time the dialog resumes.
        MobclickAgent.onEvent(getActivity(), "03");
    }

    @Override protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override protected boolean getDialogOverBound() {
        return true;
    }

    @Override protected void initDefaultData() {
        if (getArguments() != null) {
            // Falls back to "1" when the arguments lack a "screen_type" entry; with no arguments
            // at all the field keeps whatever value it already had.
            mScreenType = getArguments().getString("screen_type", "1");
        }
    }

    /**
     * Clearing the text goes through afterTextChanged, which hides this button and calls
     * onClearSearchEdit.
     */
    protected void showClearBtn(int viewId) {
        searchClearBtn = (ImageView) contentView.findViewById(viewId);
        searchClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mEditSearch.setText("");
            }
        });
    }

    @Override protected void loadData() {

    }

    @Override protected void initView() {
        Bundle extras = getArguments();
        if (extras != null) {
            searchContent = extras.getString("search_content", "");
            searchHint = extras.getString("search_hint", "");

            // The return button appears only when a starting query was passed in; otherwise only
            // cancel can close the dialog.
            if (StringUtils.isNotEmpty(searchContent)) {
                mBtnReturn.setVisibility(View.VISIBLE);
            } else {
                mBtnReturn.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(searchHint)) {
                mEditSearch.setHint(searchHint);
            } else {
                mEditSearch.setHint(getString(R.string.search_all_hint_txt));
            }


        }
        mEditSearch.setOnFocusChangeListener(this);
        mEditSearch.setOnEditorActionListener(this);
        mEditSearch.addTextChangedListener(this);
        // Focus is requested after 400 ms; that focus change reaches onFocusChange, which opens
        // the keyboard.
        openKeyboardDelay();

        // Runs on every initView, even without arguments; the list is set up before the subclass
        // loads its data.
        initListView();
        initData();
    }

    public abstract void initListView();

    public abstract void requestSuggest(String keyword);

    public abstract void onClearSearchEdit();

    public abstract void initData();

    @OnClick(R.id.click_connection) void retry() {
        requestSuggest(mEditSearch.getText().toString());
    }

    /**
     * Posts an RxBus event tagged "search_close_fragment" before dismissing, so subscribers learn
     * the search was cancelled and not just backed out of, as back() does.
     */
    @OnClick(R.id.btn_key_cancel) protected void cancel() {
        RxEvent rxEvent = new RxEvent();
        rxEvent.setTag("search_close_fragment");
        RxBus.getInstance().post(rxEvent);
        dismiss();
        MobclickAgent.onEvent(getContext(), "1202");
        MobclickAgent.onEvent(getContext(), "search_cancelsearch");
    }

    @OnClick(R.id.btn_return) void back() {
        dismiss();
        MobclickAgent.onEvent(getContext(), "1201");
    }

    /**
     * Hides the keyboard first, while the search box still has a window token, and only dismisses
     * a dialog that exists and is showing, so repeated calls do nothing.
     */
    @Override public void dismiss() {
        showSoftKeyboardOrNot(false);
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {

        // Example: "  ab " shows the clear button and calls requestSuggest("ab"); "   " trims to
        // empty, hides the button and calls onClearSearchEdit.
        if (!TextUtils.isEmpty(mEditSearch.getText().toString().trim())) {

            String searchKeyworld = mEditSearch.getText().toString().trim();
            if (StringUtils.isEmpty(searchKeyworld)) {
                return;
            }
            if (searchClearBtn != null)
                searchClearBtn.setVisibility(View.VISIBLE);
            requestSuggest(searchKeyworld);
        } else {
            if (searchClearBtn != null)
                searchClearBtn.setVisibility(View.GONE);
            onClearSearchEdit();
        }
    }

    private void openKeyboardDelay() {
        mEditSearch.postDelayed(new Runnable() {
            @Override public void run() {
                mEditSearch.requestFocus();
            }
        }, 400);
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        showSoftKeyboardOrNot(hasFocus);
    }

    /**
     * Shows the keyboard for touches inside the search box and hides it otherwise; returning false
     * lets the touch carry on to the view.
     */
    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        showSoftKeyboardOrNot(ScreenUtil.isTouchInsideView(mEditSearch, motionEvent));
        return false;
    }

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled. Spaces are stripped just for the length check, so
        // "  " shows a toast while " a" calls requestSuggest(" a") with the spaces kept; returning
        // false leaves the IME's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if ((v.getText() != null) && (v.getText()
                    .toString()
                    .replaceAll(" ", "")
                    .length() >= 1)) {
                requestSuggest(v.getText().toString());
            } else {
                ToastUtil.show(getString(R.string.search_no_result_change_condition));
            }
        }
        return false;
    }

    protected void showSoftKeyboardOrNot(boolean show) {
        // Does nothing while the fragment is detached from an activity.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show) {
                imm.showSoftInput(mEditSearch, InputMethodManager.SHOW_FORCED);
            } else {
                imm.hideSoftInputFromWindow(mEditSearch.getWindowToken(), 0);
            }
        }
    }

    /**
     * Assigned only when the search header is bound; showEmptyData uses them without a null check.
     */
    RelativeLayout mIdSearchEmptyLayout;
    TextView noResultText;

    /**
     * Header callback for the list adapter: onCreateView inflates the header, and onBindView reads
     * the empty-result views from that same inflated view, not from the view passed in.
     */
    public class SearchHeaderHolder implements RecyclerArrayAdapter.HeaderAdapterCallback {

        private View headView;

        @Override public View onCreateView(ViewGroup parent) {
            headView = LayoutInflater.from(getActivity()).inflate(R.layout.search_head_layout, parent, false);
            return headView;
        }

        @Override public void onBindView(View headerView) {
            mIdSearchEmptyLayout = (RelativeLayout) headView.findViewById(R.id.id_search_empty_layout);
            noResultText = (TextView) headView.findViewById(R.id.no_result_text);
        }
    }

    protected void showEmptyData() {
        mIdSearchEmptyLayout.setVisibility(View.VISIBLE);
        // The trimmed query is HTML-escaped before it is wrapped in the colour tag, so a query
        // such as "a<b" shows as typed instead of being read as markup by Html.fromHtml.
        String noResultHint2 = String.format(getResources().getString(R.string.no_result_hint_2),
                "<font color='#ff4d4d'>" + TextUtils.htmlEncode(mEditSearch.getText().toString().trim()) + "</font>");
        noResultText.setText(Html.fromHtml(noResultHint2));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // listDatas is never assigned here, so a subclass must set it before the view is
        // destroyed.
        listDatas.clear();
    }
}
