/*
 * Shows a grid of text labels backed by a list of LabelItemModel objects and caps how many can be
 * selected at once. Construction builds the adapter, grid layout and spacing. setLabels loads the
 * list and counts the labels already selected. Taps reach onItemClick, which changes the selected
 * and clickable flags on those shared model objects and then redraws. When the cap is reached,
 * each unselected label is made unclickable so the holder greys it out, and unselecting a label
 * enables them again.
 */
package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;

import java.io.Serializable;
import java.util.ArrayList;

public class LabelChoosePanel extends EasyRecyclerView implements RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Count of labels marked selected; recounted from the models in setLabels and changed by taps
     * in multi-select mode.
     */
    private int selectedCount = 0;
    /**
     * Maximum number of labels selected at once; a value of 1 switches onItemClick to
     * single-choice mode.
     */
    private int selectableNum = 1;
    private Context context;
    /**
     * Field initializers run after super() but before the constructor body, so hideAllStates
     * already sees this gap.
     */
    private int space = getResources().getDimensionPixelOffset(R.dimen.margin_small_x);
    private LabelStatusListener listener;
    private int columnNum = 4;
    private RecyclerArrayAdapter<LabelItemModel> adapter;
    private ArrayList<LabelItemModel> labels = new ArrayList<>();
    /**
     * Set to true only by setHolder, and read each time the adapter creates a view holder.
     */
    private boolean hasCustomHolder = false;
    private HolderCreator holder;

    public LabelChoosePanel(Context context) {
        super(context);
        this.context = context;
        hideAllStates();
    }

    public LabelChoosePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        hideAllStates();
    }

    public LabelChoosePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        hideAllStates();
    }

    private void hideAllStates() {
        // The flag is checked when each view holder is created, so a holder set after construction
        // still applies to holders created later.
        adapter = new RecyclerArrayAdapter<LabelItemModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                if(hasCustomHolder){
                    return holder.createHolder(parent);
                }
                return new LabelItemHolder(parent);
            }
        };
        setLayoutManager(new GridLayoutManager(getContext(), columnNum));
        addItemDecoration(new SpaceDecoration(space));
        setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Keeps the caller's list rather than a copy, so the selection changes made by taps show up in
     * that list. For example, with 2 of 5 labels selected and a cap of 3, selectedCount becomes 2.
     */
    public void setLabels(ArrayList<LabelItemModel> labels, boolean clearSelect){
        this.labels = labels;
        selectedCount = 0;
        for(LabelItemModel model : labels) {
            if (model.isSelected()) {
                selectedCount++;
            }
        }
        // Unselected labels are made clickable again only when clearSelect is false and the cap is
        // not yet reached; otherwise their clickable flags stay as stored.
        if(!clearSelect && selectedCount < selectableNum){
            setLabelsClickable(true);
        }
        // Clearing first makes addAll replace the adapter's contents instead of appending to them.
        adapter.clear();
        adapter.addAll(this.labels);
        adapter.notifyDataSetChanged();
    }


    public void setLabelData(ArrayList<LabelItemModel> labels){
        setLabels(labels, false);
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
        setLayoutManager(new GridLayoutManager(getContext(), this.columnNum));
    }

    public void setListener(LabelStatusListener listener) {
        this.listener = listener;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    /**
     * setLabels compares the selected count with this cap, so set it before loading labels.
     */
    public void setSelectableNum(int selectableNum) {
        this.selectableNum = selectableNum;
    }

    /**
     * Returns the same list the panel works on; listeners get this list too.
     */
    public ArrayList<LabelItemModel> getLabelStatus() {
        return labels;
    }

    public void setHolder(HolderCreator holder) {
        this.holder = holder;
        hasCustomHolder = true;
    }

    /**
     * Ignores taps on position -1 and on labels that are not clickable.
     */
    @Override
    public void onItemClick(int position) {
        if (position > -1 && adapter.getItem(position).isClickable()) {
            // Clearing every label and then selecting the tapped one means a repeat tap leaves
            // that label selected.
            if (selectableNum == 1) {
                clearSelection();
                adapter.getItem(position).setSelected(true);
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onLabelStatusChanged(getLabelStatus());
                }
            } else {
                // Unselecting drops the count below the cap, so every unselected label becomes
                // clickable again.
                if (adapter.getItem(position).isSelected()) {
                    setLabelsClickable(true);
                    adapter.getItem(position).setSelected(false);
                    adapter.notifyDataSetChanged();
                    selectedCount--;
                } else {
                    // With a cap of 3 and 2 already selected, this tap fills the cap. The label is
                    // marked selected before setLabelsClickable(false) runs, so it stays clickable
                    // and can be tapped to unselect. With only 1 selected, the next branch just
                    // selects it.
                    if (selectedCount == selectableNum - 1) {
                        adapter.getItem(position).setSelected(true);
                        setLabelsClickable(false);
                        adapter.notifyDataSetChanged();
                        selectedCount++;
                    } else if (selectedCount < selectableNum - 1) {
                        adapter.getItem(position).setSelected(true);
                        adapter.notifyDataSetChanged();
                        selectedCount++;
                    }
                }
                // Fires after every accepted tap in multi-select mode, even when neither branch
                // changed a label.
                if (listener != null) {
                    listener.onLabelStatusChanged(getLabelStatus());
                }
            }
        }
    }

    /**
     * Skips selected labels, so they stay clickable and can always be unselected.
     */
    private void setLabelsClickable(boolean clickable) {
        for (LabelItemModel model : labels) {
            if (!model.isSelected()) {
                model.setClickable(clickable);
            }
        }
    }

    /**
     * Resets only the selected flags; the clickable flags stay as they were.
     */
    private void clearSelection() {
        for (LabelItemModel model : labels) {
            model.setSelected(false);
        }
    }

    public interface LabelStatusListener{
        void onLabelStatusChanged(ArrayList<LabelChoosePanel.LabelItemModel> labels);
    }

    public interface HolderCreator{
        BaseViewHolder createHolder(ViewGroup parent);
    }

    /**
     * Empties the adapter and drops the context and listener, so later taps notify no one.
     */
    public void initViews() {
        if(adapter != null) {
            adapter.clear();
        }
        context = null;
        listener = null;
        removeAllViews();
    }

    public static class LabelItemHolder extends BaseViewHolder<LabelItemModel> {
        private TextView labelName;

        public LabelItemHolder(ViewGroup parent) {
            super(parent, R.layout.ui_framework_label_holder);
            labelName = $(R.id.label_name);
        }

        @Override
        public void setData(LabelItemModel data) {
            labelName.setText(data.getName());
            // The clickable flag is checked first, so an unclickable label shows grey even when it
            // is selected.
            if (!data.isClickable()) {
                labelNotClickable();
            } else if (data.isSelected()) {
                labelSelected();
            } else {
                labelNotSelected();
            }
        }

        private void labelSelected() {
            labelName.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_red));
            labelName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ui_framework_label_tag_bg));
        }

        private void labelNotSelected() {
            labelName.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_black));
            labelName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ui_framework_label_tag_bg_black));
        }

        private void labelNotClickable() {
            labelName.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_gray));
            labelName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ui_framework_label_tag_bg_black));
        }
    }

    /**
     * Serializable model for one label holding its name, id and the selected and clickable flags
     * that the panel and holder share; clickable starts as true.
     */
    public static class LabelItemModel implements Serializable{
        private String name;
        private boolean selected;
        private boolean clickable = true;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isClickable() {
            return clickable;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
