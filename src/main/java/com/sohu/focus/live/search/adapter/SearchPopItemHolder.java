/*
 * Binds one option of a pop-up list from SearchPopItemModel: a selected option gets white text on
 * a red rounded background, any other gets light-black text on a grey one.
 */
package com.sohu.focus.live.search.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sohu.focus.live.R;
import com.sohu.focus.live.search.model.SearchPopItemModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class SearchPopItemHolder extends BaseViewHolder<SearchPopItemModel> {

  private TextView name;

  public SearchPopItemHolder(ViewGroup parent) {
    super(parent, R.layout.holder_search_pop);
    name = findView(R.id.search_item_name);
  }

  @Override
  public void setData(SearchPopItemModel data) {
    // Both branches set the color and the background, so a reused holder never keeps the previous
    // option's style.
    if (!data.isSelected()) {
      name.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_light_black));
      name.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_grey_round));
    } else {
      name.setTextColor(0xFFFFFFFF);
      name.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_red_round));
    }
    name.setText(data.getName());
  }
}
