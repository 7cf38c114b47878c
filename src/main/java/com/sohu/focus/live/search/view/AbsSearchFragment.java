/*
 * Base fragment for search screens: the layout is inflated and bound once, the search box is wired
 * for touch, click, focus, editor actions and text changes, and subclasses supply list setup, data
 * loading, suggestion requests and clearing. A non-blank trimmed query goes to requestSuggest and
 * an empty box to onClearSearchEdit. The IME search key goes through dealClickSearchBtn, which
 * subclasses may override. The cancel and return buttons both hand control to the activity's back
 * press.
 */
package com.sohu.focus.live.search.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public abstract class AbsSearchFragment extends FocusBaseFragment implements TextWatcher, View.OnFocusChangeListener,
        View.OnTouchListener, TextView.OnEditorActionListener {
    @BindView(R.id.search_recyclerview)
    protected EasyRecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    protected EditText searchEditText;
    @BindView(R.id.btn_key_cancel)
    protected TextView cancel;
    @BindView(R.id.btn_return)
    ImageView returnImg;
    @BindView(R.id.rel_view_search)
    RelativeLayout searchLayout;
    protected ImageView searchClearBtn;

    private int customLayoutId;

    protected View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and reused on later calls, so binding and listener setup are
        // not repeated; repeating them would add a second text watcher to the search box.
        if (contentView == null) {
            // A customLayoutId of 0 means none was set, so setContentLayout must be called before
            // the first onCreateView to have any effect.
            contentView = inflater.inflate(customLayoutId == 0 ? R.layout.fragment_focus_search : customLayoutId, container, false);
            ButterKnife.bind(this, contentView);
            initEditText();
            initListView();
        }
        return contentView;
    }

    protected void setContentLayout(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    /**
     * Needs contentView, so it only works after onCreateView; the clear button is shown and hidden
     * in afterTextChanged.
     */
    protected void showClearBtn(int viewId) {
        searchClearBtn = (ImageView) contentView.findViewById(viewId);
        searchClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass data loading is deferred until the host activity is created, after initListView
        // has run in onCreateView.
        initData();
    }

    private void initEditText() {
        searchEditText.setOnTouchListener(this);
        // Tapping anywhere on the search bar, or on the box itself, opens the keyboard even if the
        // box already has focus.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboardOrNot(true);
            }
        });
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboardOrNot(true);
            }
        });
        searchEditText.setOnFocusChangeListener(this);
        searchEditText.setOnEditorActionListener(this);
        searchEditText.addTextChangedListener(this);
        // The delayed focus request reaches onFocusChange, which opens the keyboard about 400 ms
        // after setup.
        openKeyboardDelay();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Example: " ab " calls requestSuggest("ab"); a box holding only spaces counts as empty
        // and calls onClearSearchEdit.
        if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
            String searchKeyworld = searchEditText.getText().toString().trim();
            if (StringUtils.isEmpty(searchKeyworld)) return;
            if (searchClearBtn != null) searchClearBtn.setVisibility(View.VISIBLE);
            requestSuggest(searchKeyworld);
        } else {
            onClearSearchEdit();
            if (searchClearBtn != null) searchClearBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        showSoftKeyboardOrNot(hasFocus);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        showSoftKeyboardOrNot(ScreenUtil.isTouchInsideView(searchEditText, motionEvent));
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The query must be non-blank once trimmed, but the untrimmed text is passed on, so "
            // a " reaches dealClickSearchBtn as " a ".
            if (v.getText() != null && StringUtils.isNotEmpty(v.getText().toString().trim())) {
                dealClickSearchBtn(v.getText().toString());
            } else {
                ToastUtil.show(getString(R.string.search_no_result_change_condition));
            }
        }
        return false;
    }

    /**
     * Default action for the IME search key; subclasses override it to run a full search instead
     * of fetching suggestions.
     */
    protected void dealClickSearchBtn(String keyWords) {
        requestSuggest(keyWords);
    }

    protected void showSoftKeyboardOrNot(boolean show) {
        // No keyboard action while detached, since there is no activity to get the input service
        // from.
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    private void openKeyboardDelay() {
        searchEditText.postDelayed(new Runnable() {
            @Override public void run() {
                searchEditText.requestFocus();
            }
        }, 400);
    }

    @OnClick(R.id.click_connection) void retry() {
        requestSuggest(searchEditText.getText().toString());
    }

    @OnClick(R.id.btn_key_cancel) void cancel() {
        customCancel();
    }

    /**
     * Hides the keyboard before the back press, while the search box's window is still attached.
     */
    protected void customCancel() {
        showSoftKeyboardOrNot(false);
        getActivity().onBackPressed();
    }


    @OnClick(R.id.btn_return) void back() {
        getActivity().onBackPressed();
    }

    public abstract void initListView();

    public abstract void initData();

    public abstract void onClearSearchEdit();

    public abstract void requestSuggest(String keyword);
}
