/*
 * Dialog that shows a four-column grid of labels for the user to pick one. Tapping a label makes
 * it the only selected entry in the list and closes the dialog. Callers build it with Builder,
 * which fills a Params holder with the left title, labels and listener; build hands that holder to
 * a new dialog. loadData sets up the adapter and titles from Params, and onDismiss reports the
 * same list, changed in place, to up to two listeners. The list reference is passed through rather
 * than copied, so the caller's LabelModel objects carry the result.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelDialog extends BaseDialogFragment {

    TextView titleCenter;

    TextView titleLeft;


    RecyclerView recyclerView;

    private Params params;

    private LabelAdapter mAdapter;

    /**
     * One selectable label. The dialog and the adapter read and write selected directly, and after
     * a tap exactly one entry in the list is true.
     */
    public static class LabelModel implements Serializable {
        private String name;
        private int id;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }
    }


    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_label;
    }

    @Override
    protected void initView() {

    }

    /**
     * Builder.build sets this before the dialog is returned; loadData and onDismiss both read from
     * this object.
     */
    private void setParams(Params params) {
        this.params = params;
    }

    @Override
    protected void findView(View view) {
        recyclerView = view.findViewById(R.id.label_dialog_list);
        titleCenter = view.findViewById(R.id.label_dialog_title_center);
        titleLeft = view.findViewById(R.id.label_dialog_title_left);
    }

    @Override
    protected void loadData() {
        // Four labels per row, so eight labels fill two rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new LabelAdapter(params.labels, getContext(), new LabelAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clearing every flag first keeps the selection single. With labels A, B and C,
                // where A was selected, tapping position 2 leaves only C selected. No notify call
                // follows because the dialog closes at once, and the dismissal reports the list
                // through onDismiss.
                for (LabelModel label : params.labels) {
                    label.selected = false;
                }
                params.labels.get(position).selected = true;
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The centre title wins. The left title is set only when there is no centre title, and if
        // both are empty neither view is touched.
        if (StringUtils.isNotEmpty(params.centerTitle)) {
            titleCenter.setText(params.centerTitle);
        } else if (StringUtils.isNotEmpty(params.leftTitle)) {
            titleLeft.setText(params.leftTitle);
        }
    }

    @Override
    protected void initDefaultData() {

    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    /**
     * Runs on every dismiss, including cancel, and reports the whole list rather than the chosen
     * item, so callers scan for isSelected. The listener from setOnLabelListener and the one from
     * the builder are both called here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onLabelSelected(params.labels);
        }
        // The identity check stops a listener that is registered both ways from being called
        // twice.
        if (params.listener != null && params.listener != mListener) {
            params.listener.onLabelSelected(params.labels);
        }
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    /**
     * Each setter writes into one Params instance and returns the builder for chaining. build
     * hands that same instance to the dialog, so a reused builder shares state between dialogs.
     */
    public static class Builder {
        Params params = new Params();

        public Builder setLeftTitle(String leftTitle) {
            params.setLeftTitle(leftTitle);
            return this;
        }


        public Builder setLabels(List<LabelModel> labels) {
            params.setLabels(labels);
            return this;
        }


        public Builder setListener(LabelSelectListener listener) {
            params.listener = listener;
            return this;
        }

        public LabelDialog build() {
            LabelDialog dialog = new LabelDialog();
            dialog.setParams(params);
            return dialog;
        }
    }

    private static class Params {
        private String leftTitle;
        private String centerTitle;
        private LabelSelectListener listener;
        /**
         * Starts as an empty list, so a dialog built without setLabels shows an empty grid.
         */
        private List<LabelModel> labels = new ArrayList<>();

        public void setLeftTitle(String leftTitle) {
            this.leftTitle = leftTitle;
        }

        public void setLabels(List<LabelModel> labels) {
            this.labels = labels;
        }
    }

    /**
     * Listener set directly on the dialog, kept apart from the one in Params; onDismiss calls
     * both.
     */
    private LabelSelectListener mListener;

    public void setOnLabelListener(LabelSelectListener listener) {
        this.mListener = listener;
    }

    public static class LabelAdapter extends RecyclerView.Adapter<LabelHolder> {

        private List<LabelModel> mData = new ArrayList<>();
        private Context mContext;
        public ItemClickListener itemClickListener;

        private interface ItemClickListener {
            void onItemClick(int position);
        }

        /**
         * Keeps the caller's list reference, so selection changes made by the dialog show up here
         * on the next bind.
         */
        private LabelAdapter(List<LabelModel> mData, Context context, ItemClickListener itemClickListener) {
            this.mData = mData;
            this.mContext = context;
            this.itemClickListener = itemClickListener;
        }

        @Override
        public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.holder_label, null);
            return new LabelHolder(v);
        }

        @Override
        public void onBindViewHolder(LabelHolder holder, final int position) {
            // Selected labels are drawn in the red colour and the others in black. Each bind
            // installs a new click listener that reports the position this holder was bound with.
            holder.labelName.setText(mData.get(position).getName());
            if (mData.get(position).selected) {
                holder.labelName.setTextColor(ContextCompat.getColor(mContext, R.color.standard_red));
            } else {
                holder.labelName.setTextColor(ContextCompat.getColor(mContext, R.color.standard_text_black));
            }
            holder.labelName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    public static class LabelHolder extends RecyclerView.ViewHolder {

        private TextView labelName;


        public LabelHolder(View view) {
            super(view);
            labelName = view.findViewById(R.id.label_name);
        }
    }

    public interface LabelSelectListener {
        void onLabelSelected(List<LabelModel> labels);
    }
}
