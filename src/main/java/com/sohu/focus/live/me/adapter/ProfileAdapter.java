/*
 * Drives a profile-editing list whose rows are chosen by each ProfileVO's type field: avatar,
 * plain text, text input, switch with input, and three kinds of divider. What the user types or
 * toggles is not written back to the ProfileVO list. Instead it goes into two position-keyed
 * caches, editCache for text and switchCache for switches. Binding reads these caches before
 * falling back to the model value, and the host reads them back through getProfileEditValue and
 * getSwitchValue. Each input row owns a watcher or switch listener that is pointed at the row's
 * position during binding. Click callbacks reach only avatar and text rows, and release clears
 * everything once the screen is done.
 */
package com.sohu.focus.live.me.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.model.VO.ProfileVO;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.SwitchView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items in display order; their indices are the keys of both caches.
     */
    private List<ProfileVO> listData = new ArrayList<>();

    private RecyclerArrayAdapter.OnItemClickListener mItemClickListener;
    private FocusBaseFragmentActivity context;

    /**
     * Maps position to the current text of edit and switch rows; a cached entry takes priority
     * over the model's paramValue when a row is bound again.
     */
    private SparseArray<String> editCache = new SparseArray<>(3);
    /**
     * Maps position to the on/off state of switch rows, which takes priority over the model value
     * on rebind.
     */
    private SparseBooleanArray switchCache = new SparseBooleanArray(2);

    public ProfileAdapter(FocusBaseFragmentActivity context) {
        this.context = context;
    }

    /**
     * Must be set before rows are created, because onCreateViewHolder reads the listener once per
     * new holder and holders made earlier never get a click handler.
     */
    public void setItemClickListener(RecyclerArrayAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 16 to 22 each pick a layout and holder class; any other type leaves the
        // holder null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 16) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_profile_avatar, null);
            holder = new AvatarViewHolder(view);
            if (mItemClickListener != null) {
                final RecyclerView.ViewHolder finalHolder = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time, so the callback gets the row's
                        // current position rather than the one it had when the holder was created.
                        mItemClickListener.onItemClick(finalHolder.getAdapterPosition());
                    }
                });
            }

        } else if (viewType == 17) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_profile_text, null);
            holder = new TextViewHolder(view);
            if (mItemClickListener != null) {
                final RecyclerView.ViewHolder finalHolder = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(finalHolder.getAdapterPosition());
                    }
                });
            }

        } else if (viewType == 21) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_profile_edittext, null);
            // Each input holder gets its own watcher, and each switch holder also gets its own
            // switch listener, so the position each one stores belongs to a single row.
            holder = new EditTextViewHolder(view, new EditTextWatcher());
        } else if (viewType == 20) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_profile_switch, null);
            holder = new SwitchViewHolder(view, new EditTextWatcher(), new SwitchListener());
        } else if (viewType == 18) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_profile_sline, null);
            holder = new SLineViewHolder(view);
        } else if (viewType == 22) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_profile_mline, null);
            holder = new MLineViewHolder(view);
        } else if (viewType == 19) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_profile_bline, null);
            holder = new BLineViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AvatarViewHolder) {
            // An empty value leaves the image view untouched. Values starting with http load as
            // URLs with the no-avatar placeholder; anything else is loaded as a local file path
            // and shows that image only on error.
            if (StringUtils.isNotEmpty(listData.get(position).paramValue)) {
                if (listData.get(position).paramValue.startsWith("http")||listData.get(position).paramValue.startsWith("https")) {
                    Glide.with(context)
                            .load(listData.get(position).paramValue)
                            .placeholder(R.drawable.icon_user_no_avatar)
                            .error(R.drawable.icon_user_no_avatar)
                            .into(((AvatarViewHolder) holder).avatar);
                } else {
                    Glide.with(context)
                            .load(new File(listData.get(position).paramValue))
                            .error(R.drawable.icon_user_no_avatar)
                            .into(((AvatarViewHolder) holder).avatar);
                }
            }
        } else if (holder instanceof TextViewHolder) {
            // Type 262 rows show their value without the trailing arrow; every other text row gets
            // the arrow on the right, set again on each bind because holders are reused.
            if (listData.get(position).paramType == 262) {
                ((TextViewHolder) holder).value.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                Drawable rightDrawable = FocusApplication.getInstance().getResources().getDrawable(R.drawable.icon_setting_arrow);
                ((TextViewHolder) holder).value.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }
            ((TextViewHolder) holder).param.setText(listData.get(position).paramName);
            ((TextViewHolder) holder).value.setText(listData.get(position).paramValue);
        } else if (holder instanceof EditTextViewHolder) {
            // Type 262 allows 10 characters and all others 20; setFilters replaces whatever
            // filters the reused EditText had.
            if (listData.get(position).paramType == 262) {
                ((EditTextViewHolder) holder).editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                ((EditTextViewHolder) holder).editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            ((EditTextViewHolder) holder).param.setText(listData.get(position).paramName);
            // A cached entry wins over the model: if the user typed "abc" at position 3 and
            // scrolled away, rebinding shows "abc" instead of paramValue.
            String editValue = editCache.get(position, listData.get(position).paramValue);
            ((EditTextViewHolder) holder).editTextListener.bindPosition(holder.getAdapterPosition());
            ((EditTextViewHolder) holder).editText.setText(editValue);
            ((EditTextViewHolder) holder).editText.setSelection(((EditTextViewHolder) holder).editText.getText().length());
            // Makes sure the position has an entry even if the user never types, so
            // getProfileEditValue returns the shown text.
            editCache.put(position, editValue);
        } else if (holder instanceof SwitchViewHolder) {
            // Switch rows are kept out of the recycling pool, so a holder's switch state and
            // edit-area visibility are never carried over to a different position.
            holder.setIsRecyclable(false);
            ((SwitchViewHolder) holder).param.setText(listData.get(position).paramName);
            // Types 263 and 264 get their own input hints; other types keep the layout's hint.
            if (listData.get(position).paramType == 263) {
                ((SwitchViewHolder) holder).editText.setHint(R.string.write_anchor_phone_hint);
            } else if (listData.get(position).paramType == 264) {
                ((SwitchViewHolder) holder).editText.setHint(R.string.write_anchor_wx_hint);
            }
            // The model value from getVaule is cast to Boolean and used only when no toggle is
            // cached for this position.
            boolean isOpen = switchCache.get(position, (Boolean) listData.get(position).getVaule());
            ((SwitchViewHolder) holder).value.setOpened(isOpen);
            ((SwitchViewHolder) holder).editTextListener.bindPosition(holder.getAdapterPosition());
            ((SwitchViewHolder) holder).switchListener.bind(holder.getAdapterPosition(), ((SwitchViewHolder) holder).editLayout);
            switchCache.put(position, isOpen);
            // Only the open state is applied here; hiding the edit area is done by toggleToOff.
            if (isOpen) ((SwitchViewHolder) holder).editLayout.setVisibility(View.VISIBLE);
            String inputValue = editCache.get(position, listData.get(position).paramValue);
            // An empty value neither touches the input nor creates a cache entry, so
            // getProfileEditValue returns null for that position until the user types.
            if (StringUtils.isNotEmpty(inputValue)) {
                ((SwitchViewHolder) holder).editText.setText(inputValue);
                ((SwitchViewHolder) holder).editText.setSelection(((SwitchViewHolder) holder).editText.getText().length());
                editCache.put(position, inputValue);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The ProfileVO type field must hold one of the values handled in onCreateViewHolder.
        return listData.get(position).type;
    }

    /**
     * Neither notifies the RecyclerView nor clears the caches, so the caller must trigger the
     * refresh, and cached values stay keyed by position across lists.
     */
    public void setListData(List<ProfileVO> list) {
        listData.clear();
        listData.addAll(list);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    private class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;

        AvatarViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
        }
    }

    private class TextViewHolder extends RecyclerView.ViewHolder {
        TextView param;
        TextView value;

        TextViewHolder(View itemView) {
            super(itemView);
            param = (TextView) itemView.findViewById(R.id.param);
            value = (TextView) itemView.findViewById(R.id.value);
        }
    }

    private class EditTextViewHolder extends RecyclerView.ViewHolder {
        TextView param;
        EditText editText;
        EditTextWatcher editTextListener;

        EditTextViewHolder(View itemView, EditTextWatcher editTextListener) {
            super(itemView);
            param = (TextView) itemView.findViewById(R.id.param);
            editText = (EditText) itemView.findViewById(R.id.edit);
            this.editTextListener = editTextListener;
            editText.addTextChangedListener(editTextListener);
        }
    }

    private class SwitchViewHolder extends RecyclerView.ViewHolder {
        TextView param;
        SwitchView value;
        LinearLayout editLayout;
        EditText editText;
        EditTextWatcher editTextListener;
        SwitchListener switchListener;

        SwitchViewHolder(View itemView, EditTextWatcher editTextListener, SwitchListener switchListener) {
            super(itemView);
            param = (TextView) itemView.findViewById(R.id.param);
            value = (SwitchView) itemView.findViewById(R.id.sw);
            editLayout = (LinearLayout) itemView.findViewById(R.id.edit_layout);
            editText = (EditText) itemView.findViewById(R.id.edit);
            this.editTextListener = editTextListener;
            this.switchListener = switchListener;
            editText.addTextChangedListener(editTextListener);
            value.setOnStateChangedListener(this.switchListener);
        }
    }

    private class SLineViewHolder extends RecyclerView.ViewHolder {

        SLineViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class MLineViewHolder extends RecyclerView.ViewHolder {

        MLineViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class BLineViewHolder extends RecyclerView.ViewHolder {

        BLineViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Writes the full text into editCache at the bound position on every change, including changes
     * made by setText during binding.
     */
    private class EditTextWatcher implements TextWatcher {
        private int position;

        /**
         * Runs before bindPosition, so position is still 0 and the paramType check reads the first
         * list item; when that item's type is 257, the analytics event is sent once per created
         * holder.
         */
        public EditTextWatcher() {
            if (listData.get(position).paramType == 257) {
                MobclickAgent.onEvent(context, "gerenxinxi_nicheng");
            }
        }

        void bindPosition(int pos) {
            this.position = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editCache.put(position, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Keeps switchCache and the edit area in step with the switch, for the position it was last
     * bound to.
     */
    private class SwitchListener implements SwitchView.OnStateChangedListener {
        private int position;
        private LinearLayout editLayout;

        void bind(int position, LinearLayout editLayout) {
            this.position = position;
            this.editLayout = editLayout;
        }

        @Override
        public void toggleToOn(SwitchView switchView) {
            // After recording the state, the listener also sets the switch's displayed state
            // itself.
            switchCache.put(position, true);
            switchView.setOpened(true);
            editLayout.setVisibility(View.VISIBLE);
            // Turning on a type 263 switch shows the notice dialog every time; types 263 and 264
            // each send their own analytics event.
            if (listData.get(position).paramType == 263) {
                showAlert();
                MobclickAgent.onEvent(context, "gerenxinxi_zhanshishouji");
            } else if (listData.get(position).paramType == 264) {
                MobclickAgent.onEvent(context, "gerenxinxi_zhanshiweixin");
            }
        }

        @Override
        public void toggleToOff(SwitchView switchView) {
            switchCache.put(position, false);
            switchView.setOpened(false);
            editLayout.setVisibility(View.GONE);
        }
    }

    protected void showAlert() {
        // Built with one button and setCancelable2(false), then shown under the tag "phone" on the
        // activity's fragment manager.
        CommonDialog.Builder commonDialogBuilder = new CommonDialog
                .Builder(context)
                .setMessage(context.getString(R.string.anchor_phone_alert))
                .setSingleButton(true)
                .setSingleText("我知道了")
                .setCancelable2(false);
        CommonDialog dialog = commonDialogBuilder.build();
        dialog.show(context.getSupportFragmentManager(), "phone");
    }

    /**
     * Returns null for a position with no cache entry, e.g. an input row never bound or bound with
     * empty text.
     */
    public String getProfileEditValue(int position) {
        return editCache.get(position);
    }

    /**
     * Returns false for a position with no cached state.
     */
    public boolean getSwitchValue(int position) {
        return switchCache.get(position);
    }

    /**
     * Drops the activity, so binding or toggling afterwards has no context for Glide or the
     * dialog; the adapter must not be used again. The RecyclerView is not notified.
     */
    public void release() {
        switchCache.clear();
        editCache.clear();
        if (StringUtils.isNotEmpty(listData)) {
            listData.clear();
        }
        mItemClickListener = null;
        context = null;
    }
}
