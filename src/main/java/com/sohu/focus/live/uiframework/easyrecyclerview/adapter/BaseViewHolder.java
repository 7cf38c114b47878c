package com.sohu.focus.live.uiframework.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one item of a RecyclerArrayAdapter: the adapter hands it its item through setData.
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Shows the item; subclasses bind their views here.
     */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    /**
     * The short name that many holders call for findView.
     */
    protected <T extends View> T $(@IdRes int id) {
        return findView(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * The position of this holder's item among the items, headers not counted.
     */
    protected int getDataPosition() {
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        if (adapter instanceof RecyclerArrayAdapter) {
            return getAdapterPosition() - ((RecyclerArrayAdapter<?>) adapter).getHeaderCount();
        }
        return getAdapterPosition();
    }
}
