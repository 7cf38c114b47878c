package com.sohu.focus.live.uiframework.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items with headers before them and footers after them. The item
 * positions handed to subclasses and listeners count the items only, without the headers.
 * Once setMore, setNoMore or setError is called, a last footer shows the more / no-more / error
 * view for the state the data is in.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A view placed before or after the items. Its view type is its hashCode.
     */
    public interface HeaderAdapterCallback {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    /**
     * Told when the more view shows (the next page should load) and when it is clicked.
     */
    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    /**
     * Told when the more view shows: the next page should load.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private static final int STATUS_INITIAL = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NO_MORE = 2;
    private static final int STATUS_ERROR = 3;

    protected List<T> mObjects;
    protected Context mContext;

    protected ArrayList<HeaderAdapterCallback> headers = new ArrayList<>();
    protected ArrayList<HeaderAdapterCallback> footers = new ArrayList<>();

    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;

    /**
     * Whether adding, removing and clearing notify the list by themselves.
     */
    private boolean mNotifyOnChange = true;

    private final Object mLock = new Object();

    private EventFooter eventFooter;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
        mObjects = new ArrayList<>();
    }

    public Context getContext() {
        return mContext;
    }

    // ---------------------------------------------------------------- headers and footers

    public void addHeader(HeaderAdapterCallback view) {
        if (view == null) throw new NullPointerException("HeaderAdapterCallback can't be null");
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addHeader(HeaderAdapterCallback view, int index) {
        if (view == null) throw new NullPointerException("HeaderAdapterCallback can't be null");
        headers.add(index, view);
        notifyItemInserted(index);
    }

    public void addFooter(HeaderAdapterCallback view) {
        if (view == null) throw new NullPointerException("HeaderAdapterCallback can't be null");
        // the more / no-more / error footer stays the last one
        int index = footers.contains(eventFooter) ? footers.size() - 1 : footers.size();
        footers.add(index, view);
        notifyItemInserted(headers.size() + getCount() + index);
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void removeHeader(HeaderAdapterCallback view) {
        int position = headers.indexOf(view);
        if (position < 0) return;
        headers.remove(position);
        notifyItemRemoved(position);
    }

    public void removeFooter(HeaderAdapterCallback view) {
        int position = footers.indexOf(view);
        if (position < 0) return;
        footers.remove(position);
        notifyItemRemoved(headers.size() + getCount() + position);
    }

    public HeaderAdapterCallback getHeader(int index) {
        return headers.get(index);
    }

    /** A copy of the headers, so a caller may remove headers while it walks them. */
    public List<HeaderAdapterCallback> getHeaders() {
        return new ArrayList<>(headers);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    // ---------------------------------------------------------------- more / no more / error

    private EventFooter getEventFooter() {
        if (eventFooter == null) {
            eventFooter = new EventFooter();
            footers.add(eventFooter);
            notifyItemInserted(headers.size() + getCount() + footers.size() - 1);
        }
        return eventFooter;
    }

    private View inflate(int res) {
        return LayoutInflater.from(mContext).inflate(res, new FrameLayout(mContext), false);
    }

    public void setMore(int res, OnMoreListener listener) {
        setMore(inflate(res), listener);
    }

    public void setMore(View view, OnMoreListener listener) {
        EventFooter footer = getEventFooter();
        footer.moreView = view;
        footer.moreListener = listener;
        footer.hasMore = true;
        // data added before the listener came: show the more view at once
        if (getCount() > 0) footer.addData(getCount());
    }

    public void setMore(int res, final OnLoadMoreListener listener) {
        setMore(inflate(res), new OnMoreListener() {
            @Override
            public void onMoreShow() {
                listener.onLoadMore();
            }

            @Override
            public void onMoreClick() {
            }
        });
    }

    public void setNoMore(int res) {
        setNoMore(res, null);
    }

    public void setNoMore(int res, OnNoMoreListener listener) {
        EventFooter footer = getEventFooter();
        footer.noMoreView = inflate(res);
        footer.noMoreListener = listener;
        footer.hasNoMore = true;
    }

    public void setError(int res) {
        setError(res, null);
    }

    public void setError(int res, OnErrorListener listener) {
        EventFooter footer = getEventFooter();
        footer.errorView = inflate(res);
        footer.errorListener = listener;
    }

    /**
     * No more data will come: the no-more view shows.
     */
    public void stopMore() {
        if (eventFooter == null) return;
        eventFooter.setStatus(STATUS_NO_MORE);
    }

    /**
     * Loading the next page failed: the error view shows until resumeMore.
     */
    public void pauseMore() {
        if (eventFooter == null) return;
        eventFooter.setStatus(STATUS_ERROR);
    }

    /**
     * Shows the more view again and asks the more listener for the next page.
     */
    public void resumeMore() {
        if (eventFooter == null) return;
        eventFooter.isLoadingMore = false;
        eventFooter.setStatus(STATUS_MORE);
        eventFooter.onMoreShow();
    }

    /**
     * Holds the more, no-more and error views and shows the one for the current state.
     */
    private class EventFooter implements HeaderAdapterCallback {
        private FrameLayout container;
        private View moreView;
        private View noMoreView;
        private View errorView;
        private OnMoreListener moreListener;
        private OnNoMoreListener noMoreListener;
        private OnErrorListener errorListener;
        private boolean hasMore;
        private boolean hasNoMore;
        private boolean isLoadingMore;
        private int status = STATUS_INITIAL;

        /**
         * A page of length items came in: an empty page means there is no more.
         */
        void addData(int length) {
            if (hasMore) {
                if (length == 0) {
                    if (status == STATUS_INITIAL || status == STATUS_MORE) {
                        setStatus(STATUS_NO_MORE);
                    }
                } else {
                    setStatus(STATUS_MORE);
                }
            } else if (hasNoMore) {
                setStatus(STATUS_NO_MORE);
            }
            isLoadingMore = false;
        }

        void clear() {
            isLoadingMore = false;
            setStatus(STATUS_INITIAL);
        }

        void setStatus(int status) {
            if (status != STATUS_MORE) isLoadingMore = false;
            this.status = status;
            refreshStatus();
            int position = footers.indexOf(this);
            if (position >= 0) notifyItemChanged(headers.size() + getCount() + position);
        }

        void onMoreShow() {
            if (!isLoadingMore && moreListener != null) {
                isLoadingMore = true;
                moreListener.onMoreShow();
            }
        }

        private void refreshStatus() {
            if (container == null) return;
            container.removeAllViews();
            View view = status == STATUS_MORE ? moreView
                    : status == STATUS_NO_MORE ? noMoreView
                    : status == STATUS_ERROR ? errorView : null;
            if (view == null) return;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == moreView && moreListener != null) moreListener.onMoreClick();
                    else if (v == noMoreView && noMoreListener != null) noMoreListener.onNoMoreClick();
                    else if (v == errorView && errorListener != null) errorListener.onErrorClick();
                }
            };
            if (moreView != null) moreView.setOnClickListener(click);
            if (noMoreView != null) noMoreView.setOnClickListener(click);
            if (errorView != null) errorView.setOnClickListener(click);
            refreshStatus();
            return container;
        }

        /**
         * The show callbacks run after the bind, outside the list's layout pass, since they
         * usually change the data.
         */
        @Override
        public void onBindView(View headerView) {
            refreshStatus();
            final int shown = status;
            headerView.post(new Runnable() {
                @Override
                public void run() {
                    if (shown != status) return;
                    if (shown == STATUS_MORE) {
                        onMoreShow();
                    } else if (shown == STATUS_NO_MORE) {
                        if (noMoreListener != null) noMoreListener.onNoMoreShow();
                    } else if (shown == STATUS_ERROR) {
                        if (errorListener != null) errorListener.onErrorShow();
                    }
                }
            });
        }
    }

    // ---------------------------------------------------------------- data

    /**
     * Adds the object at the end of the items.
     */
    public void add(T object) {
        synchronized (mLock) {
            mObjects.add(object);
        }
        if (mNotifyOnChange) notifyItemInserted(headers.size() + getCount() - 1);
        if (eventFooter != null) eventFooter.addData(1);
    }

    /**
     * Inserts the object at the given item position.
     */
    public void add(T object, int index) {
        synchronized (mLock) {
            mObjects.add(index, object);
        }
        if (mNotifyOnChange) notifyItemInserted(headers.size() + index);
    }

    /**
     * Adds a page of items; an empty page tells the more footer there is no more.
     */
    public void addAll(Collection<? extends T> collection) {
        int dataCount = collection == null ? 0 : collection.size();
        if (dataCount != 0) {
            synchronized (mLock) {
                mObjects.addAll(collection);
            }
        }
        if (mNotifyOnChange) notifyItemRangeInserted(headers.size() + getCount() - dataCount, dataCount);
        if (eventFooter != null) eventFooter.addData(dataCount);
    }

    /**
     * Inserts a page of items at the given item position, as older messages above a chat.
     */
    public void addData(Collection<? extends T> collection, int index) {
        synchronized (mLock) {
            mObjects.addAll(index, collection);
        }
        if (mNotifyOnChange) notifyItemRangeInserted(headers.size() + index, collection.size());
    }

    public void remove(T object) {
        int position = mObjects.indexOf(object);
        synchronized (mLock) {
            if (mObjects.remove(object) && mNotifyOnChange) {
                notifyItemRemoved(headers.size() + position);
            }
        }
    }

    public void remove(int position) {
        synchronized (mLock) {
            mObjects.remove(position);
        }
        if (mNotifyOnChange) notifyItemRemoved(headers.size() + position);
    }

    /**
     * Removes every item; headers and footers stay.
     */
    public void removeAll() {
        int count = mObjects.size();
        synchronized (mLock) {
            mObjects.clear();
        }
        if (mNotifyOnChange) notifyItemRangeRemoved(headers.size(), count);
    }

    /**
     * Removes every item and puts the more footer back to its initial state.
     */
    public void clear() {
        if (eventFooter != null) eventFooter.clear();
        synchronized (mLock) {
            mObjects.clear();
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    /**
     * Notifies the change of the adapter positions from positionStart up to (not including)
     * positionEnd.
     */
    public void notifyItemRangeChangedLocked(int positionStart, int positionEnd) {
        synchronized (mLock) {
            notifyItemRangeChanged(positionStart, positionEnd - positionStart);
        }
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    public List<T> getAllData() {
        return mObjects;
    }

    /**
     * The number of items, without headers and footers.
     */
    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public final int getItemCount() {
        return mObjects.size() + headers.size() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position).hashCode();
        }
        int footerPosition = position - headers.size() - mObjects.size();
        if (footerPosition >= 0) {
            return footers.get(footerPosition).hashCode();
        }
        return getViewType(position - headers.size());
    }

    /**
     * The view type of the item at the given item position.
     */
    public int getViewType(int position) {
        return 0;
    }

    private View createHeaderFooterView(ViewGroup parent, int viewType) {
        for (HeaderAdapterCallback headerView : headers) {
            if (headerView.hashCode() == viewType) {
                return withLayoutParams(headerView.onCreateView(parent));
            }
        }
        for (HeaderAdapterCallback footerView : footers) {
            if (footerView.hashCode() == viewType) {
                return withLayoutParams(footerView.onCreateView(parent));
            }
        }
        return null;
    }

    /**
     * Headers and footers span the whole row of a staggered grid.
     */
    private static View withLayoutParams(View view) {
        if (view.getLayoutParams() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
            ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
        }
        return view;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createHeaderFooterView(parent, viewType);
        if (view != null) {
            return new StateViewHolder(view);
        }

        final BaseViewHolder viewHolder = OnCreateViewHolder(parent, viewType);

        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition() - headers.size());
                }
            });
        }

        if (mItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mItemLongClickListener.onItemLongClick(viewHolder.getAdapterPosition() - headers.size());
                }
            });
        }
        return viewHolder;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int footerPosition = position - headers.size() - mObjects.size();
        if (footerPosition >= 0) {
            footers.get(footerPosition).onBindView(holder.itemView);
            return;
        }
        OnBindViewHolder(holder, position - headers.size());
    }

    /**
     * Hands the item at the given item position to the holder.
     */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    /** The footers, the more / no-more / error footer among them once it is set. */
    public List<HeaderAdapterCallback> getFooters() {
        return footers;
    }

    private static class StateViewHolder extends BaseViewHolder {
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
