/*
 * Recycler adapter for search suggestions, where each BindSuggestDataWrapper row is drawn as a
 * history keyword, a new-house project or an overseas listing. getViewType turns the wrapper's
 * dataType into a view type, and OnCreateViewHolder builds the matching holder, which then binds
 * the wrapper in setData. Every holder forwards its clicks to the shared mListener, which is read
 * at click time, so a listener swapped in by setSearchItemListener applies to rows already on
 * screen. New-house rows highlight mCurSearchStr, so setSearchStr should be called before the list
 * is refreshed.
 */
package com.sohu.focus.live.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.search.model.BindSuggestDataWrapper;
import com.sohu.focus.live.search.model.OverSeaHouseData;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SearchBindAdapter extends RecyclerArrayAdapter<BindSuggestDataWrapper> {

    private static final int TYPE_HISTORY = 0;
    private static final int TYPE_NEWHOUSE = 1;
    private static final int TYPE_OVERSEA = 2;
    private static final int TYPE_UNKNOW = 3;

    /**
     * May be null; every click handler checks it before calling.
     */
    private SearchItemListener mListener;

    /**
     * Starts empty; with "" the contains check in BuildHolderView passes and replace inserts empty
     * font tags, so names render without visible highlighting.
     */
    private String mCurSearchStr = "";

    public SearchBindAdapter(Context context, SearchItemListener listener) {
        super(context);
        // The context is also stored into the inherited mContext field.
        this.mContext = context;
        this.mListener = listener;
    }

    public void setSearchItemListener(SearchItemListener listener) {
        mListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HISTORY:
                return new HistoryHolderView(parent);
            case TYPE_NEWHOUSE:
                return new BuildHolderView(parent);
            case TYPE_OVERSEA:
                return new OverSeaHolderView(parent);
            // TYPE_UNKNOW (3) lands here, so a row with an unrecognised dataType is drawn with the
            // history layout and its historyStr.
            default:
                return new HistoryHolderView(parent);
        }
    }


    // Maps the wrapper's data type (-1 history, 0 new house, 5 oversea) to a view type
    @Override
    public int getViewType(int position) {
        BindSuggestDataWrapper dataWrapper = this.getItem(position);
        switch (dataWrapper.dataType) {
            case -1:
                return TYPE_HISTORY;
            case 0:
                return TYPE_NEWHOUSE;
            case 5:
                return TYPE_OVERSEA;
        }
        // Any dataType other than -1, 0 or 5 ends here; for example 2 gives 3, which
        // OnCreateViewHolder builds as a history holder.
        return TYPE_UNKNOW;
    }

    public void setSearchStr(String str) {
        mCurSearchStr = str;
    }

    class HistoryHolderView extends BaseViewHolder<BindSuggestDataWrapper> {

        private TextView histroyKeyWord;
        private RelativeLayout histroyTitleLayout;
        private RelativeLayout contentLayout;

        private ImageView histroyClear;

        public HistoryHolderView(ViewGroup parent) {
            super(parent, R.layout.item_search_history_key_word);
            this.histroyKeyWord = findView(R.id.histroy_key_word);
            this.histroyTitleLayout = findView(R.id.histroy_title_layout);
            this.contentLayout = findView(R.id.content_layout);

            this.histroyClear = findView(R.id.history_clear);
        }

        @Override
        public void setData(final BindSuggestDataWrapper wrapper) {

            // The title bar is shown only on the first data position, so it appears once at the
            // head of the list.
            if (getDataPosition() == 0) {
                this.histroyTitleLayout.setVisibility(View.VISIBLE);
            } else {
                this.histroyTitleLayout.setVisibility(View.GONE);
            }

            histroyKeyWord.setText(wrapper.historyStr);

            // Listeners are set again on every bind because holders are recycled; each closure
            // captures the wrapper of the current bind.
            histroyClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickClearHistory();
                    }
                }
            });

            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickItem(wrapper);
                    }
                }
            });
        }

    }

    public class BuildHolderView extends BaseViewHolder<BindSuggestDataWrapper> {

        private TextView buildName;
        private TextView buildAddress;
        private RelativeLayout contentLayout;
        private LinearLayout buildTitleLayout;

        public BuildHolderView(ViewGroup parent) {
            super(parent, R.layout.item_search_newhouse_list);
            this.buildName = findView(R.id.build_name);
            this.buildAddress = findView(R.id.build_address);
            this.contentLayout = findView(R.id.search_content_layout);
            this.buildTitleLayout = findView(R.id.search_top_layout);
        }

        @Override
        public void setData(final BindSuggestDataWrapper wrapper) {
            // This adapter always hides the new-house section header.
            this.buildTitleLayout.setVisibility(View.GONE);


            String buildNameStr = wrapper.newhouseData.getProjName();
            if (StringUtils.isNotEmpty(buildNameStr)) {
                // A name longer than 15 characters is cut before highlighting; a 20-character name
                // shows its first 15 characters plus "...", so a match running past that cut is
                // not coloured.
                if (buildNameStr.length() > 15) {
                    buildNameStr = buildNameStr.substring(0, 15) + "...";
                }
                // Every occurrence of the search string is wrapped in a red font tag and rendered
                // through Html.fromHtml; for the name "ABCAB" and the search "AB", both "AB" runs
                // are coloured.
                if (buildNameStr.contains(mCurSearchStr) || buildNameStr.equals(mCurSearchStr)) {
                    String highlightStr = "<font color='#ff4d4d'>" + mCurSearchStr + "</font>";
                    String rsTxt = buildNameStr.replace(mCurSearchStr, highlightStr);
                    buildName.setText(Html.fromHtml(rsTxt));
                } else {
                    buildName.setText(buildNameStr);
                }
            } else {
                buildName.setText("");
            }


            // The district serves as the address line and is hidden when empty, so rows without
            // one collapse that line.
            if (StringUtils.isNotEmpty(wrapper.newhouseData.getDistrict())) {
                buildAddress.setText(wrapper.newhouseData.getDistrict());
                buildAddress.setVisibility(View.VISIBLE);
            } else {
                buildAddress.setVisibility(View.GONE);
            }

            this.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickItem(wrapper);
                    }
                }
            });
        }

    }

    class OverSeaHolderView extends BaseViewHolder<BindSuggestDataWrapper> {

        private TextView number;
        private TextView address;
        private LinearLayout liveLayout;

        public OverSeaHolderView(ViewGroup parent) {
            super(parent, R.layout.item_search_over_sea);
            this.number = findView(R.id.number);
            this.address = findView(R.id.address);

            this.liveLayout = findView(R.id.live_layout);
        }

        @Override
        public void setData(final BindSuggestDataWrapper data) {
            OverSeaHouseData overSeaData = data.overSeaHouseData;
            if (StringUtils.isNotEmpty(overSeaData.getMlsNumber() + "")) {
                number.setText(overSeaData.getMlsNumber() + "");
            }

            // The address is cleared when empty, so a recycled holder does not keep a previous
            // row's address.
            if (StringUtils.isNotEmpty(overSeaData.getAddress())) {
                address.setText(overSeaData.getAddress());
            } else {
                address.setText("");
            }

            // The whole live layout is the tap target and passes the bound wrapper to the
            // listener.
            liveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickItem(data);
                    }
                }
            });
        }
    }


    /**
     * onClickItem receives the bound wrapper from any of the three row kinds, while
     * onClickClearHistory is fired only by the clear icon on history rows.
     */
    public interface SearchItemListener {
        public void onClickItem(BindSuggestDataWrapper obj);

        public void onClickClearHistory();
    }

}
