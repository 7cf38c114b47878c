/*
 * Fills one row of a building search-suggestion list. The row shows the building name with the
 * search text highlighted in red, and the district below it, which is hidden when empty.
 */
package com.sohu.focus.live.plus.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.plus.model.PlusBuildSuggestModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class PlusBuildViewHolder extends BaseViewHolder<PlusBuildSuggestModel.PlusBuilding> {

  private TextView buildName;
  private TextView buildAddress;
  private String searchStr;

  /**
   * searchStr is the text to highlight; setSearchStr lets a reused holder take a new query before
   * setData is called again.
   */
  public PlusBuildViewHolder(ViewGroup parent, String searchStr) {
    super(parent, R.layout.item_search_plus_build_list);
    this.buildName = (TextView) findView(R.id.build_name);
    this.buildAddress = (TextView) findView(R.id.build_address);
    this.searchStr = searchStr;
  }

  public void setSearchStr(String searchStr) {
    this.searchStr = searchStr;
  }

  @Override
  public void setData(PlusBuildSuggestModel.PlusBuilding data) {
    if (data == null) {
      return;
    }
    if (StringUtils.isNotEmpty(data.getGroup_name())) {
      String userName = data.getGroup_name();
      // Names over 15 characters are cut to 15 plus "...", so a 20-character name shows as 18
      // characters.
      if (userName.length() > 15) {
        userName = userName.substring(0, 15) + "...";
      }
      // Each occurrence of the search text is wrapped in a red font tag and rendered as HTML. For
      // example, name "Green Park" with search "Park" becomes "Green <font
      // color='#ff4d4d'>Park</font>". Only the shortened text is searched, so a match beyond
      // character 15 takes the else branch.
      if (userName.contains(searchStr) || userName.equals(searchStr)) {
        String str = "<font color='#ff4d4d'>" + searchStr + "</font>";
        userName = userName.replace(searchStr, str);
        buildName.setText(Html.fromHtml(userName));
      } else {
        buildName.setText(data.getGroup_name());
      }
    } else {
      // Cleared explicitly so a recycled row does not keep the previous building's name.
      buildName.setText("");
    }

    if (StringUtils.isNotEmpty(data.getDist_name())) {
      buildAddress.setText(data.getDist_name());
      buildAddress.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the row collapses when there is no district.
      buildAddress.setVisibility(View.GONE);
    }
  }

}
