/*
 * Shows a cancelable list of price options passed in the arguments and reports the choice through
 * PriceSelectListener. The list gets an extra first entry, drawn in red. A click only records the
 * picked string and dismisses the dialog. The listener is called from onDismiss, so a cancel also
 * reaches it, with null if nothing was picked, and without a listener clicks have no effect.
 */
package com.sohu.focus.live.plus.view;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;

import java.util.ArrayList;

public class SelectPriceDialog extends BaseDialogFragment {
  @BindView(R.id.rent_select_price)
  ListView listView;
  /**
   * The adapter reads this field on each call, so replacing the list in initDefaultData changes
   * what it shows.
   */
  ArrayList<String> mPriceData = new ArrayList<>();
  BaseAdapter mAdapter;
  PriceSelectListener mListener;
  private String mSelectedPrice;

  @Override
  protected void initDefaultData() {
    mPriceData = getArguments().getStringArrayList("select_price_list");
    if (mPriceData != null) {
      // Copied before inserting so the list held in the fragment's arguments is left unchanged;
      // e.g. arguments [a, b] give [不限, a, b] here while the arguments keep [a, b].
      mPriceData = new ArrayList<>(mPriceData);
      mPriceData.add(0, "不限");
    } else {
      // Without a price list in the arguments the dialog shows no rows at all, not even the
      // leading entry.
      mPriceData = new ArrayList<>();
    }
  }

  @Override
  protected void initView() {
    mAdapter = new BaseAdapter() {
      @Override
      public int getCount() {
        return mPriceData.size();
      }

      @Override
      public Object getItem(int position) {
        return mPriceData.get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a new row is inflated only when none is offered, its TextView is
        // cached in the tag, and reused rows read it back.
        if (convertView == null) {
          viewHolder = new ViewHolder();
          convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_text, parent, false);
          viewHolder.textView = convertView.findViewById(R.id.select_price_item);
          convertView.setTag(viewHolder);
        } else {
          viewHolder = (ViewHolder) convertView.getTag();
        }
        // The color is set on every bind, not only on inflate, because a recycled row may have
        // shown the first entry before and would keep its red.
        if (position == 0) {
          viewHolder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_red));
        } else {
          viewHolder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_light_black));
        }
        viewHolder.textView.setText(mPriceData.get(position));
        return convertView;
      }
    };
    listView.setAdapter(mAdapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener a click neither records the price nor closes the dialog.
        if (mListener != null) {
          mSelectedPrice = (String) mAdapter.getItem(position);
          dismiss();
        }
      }
    });
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // mSelectedPrice is still null when the dialog is cancelled before any item is clicked, and
    // the listener receives that null.
    if (mListener != null) {
      mListener.onSelectPrice(mSelectedPrice);
    }
  }

  @Override
  protected boolean getDialogOverBound() {
    return true;
  }

  @Override
  protected boolean getDialogFragmentCancelable() {
    return true;
  }

  @Override
  protected int getDialogLayoutId() {
    return R.layout.dialog_select_price;
  }

  public void setPriceListener(PriceSelectListener listener) {
    mListener = listener;
  }

  public interface PriceSelectListener {
    void onSelectPrice(String price);
  }

  private static class ViewHolder {
    TextView textView;
  }
}
