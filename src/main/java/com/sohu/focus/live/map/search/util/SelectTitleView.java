/*
 * Builds a grid of selectable filter labels. Each row is inflated from select_check_title_layout,
 * and its left, middle and right TextViews are filled from consecutive SearchFilter descriptions.
 * The rows are added to the caller's LinearLayout, not to this view itself. A click toggles a
 * label between a red highlighted style and a gray style and reports the change to a
 * SelectTitleListener. In single-choice mode the selection is one remembered label; in
 * multiple-choice mode it is a map of clicked views. The listener is read at click time, so it can
 * be set after a constructor has already built the grid.
 */
package com.sohu.focus.live.map.search.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.newhouse.filter.NewHouseFiltersDTO;

import java.util.HashMap;
import java.util.List;

public class SelectTitleView extends AppCompatTextView {
    private Context context;

    private LinearLayout linearLayout;

    /**
     * The row layout has only three slots, so the right slot is filled only when this is 3; any
     * other value fills at most two labels per row.
     */
    private int itemShowNum = 3; //每行显示条目数

    private List<NewHouseFiltersDTO.SearchFilter> listSearchFilter;

    /**
     * Single-choice state: the currently highlighted label, or null when none is selected.
     */
    private TextView lastTextView;  //上次点击的控件

    /**
     * Multiple-choice state, keyed by each TextView's hashCode. The single-choice constructors
     * leave it null, and their code paths never touch it.
     */
    private HashMap<Integer, TextView> clickTextViewMap; //记录点击过的控件

    private boolean multiple_choice = false;    //是否多选

    /**
     * Only the keys are compared, against label text, to preselect labels; the values are never
     * read here.
     */
    private HashMap<String, String> selectedTitleMap; //回显用 HashMap

    private String selectedTitle;   //回显用 单个 String

    private SelectTitleListener selectTitleInterface;

    /**
     * Stores the context and the filters only. It creates no widgets, and linearLayout,
     * selectedTitleMap and clickTextViewMap stay null.
     */
    public SelectTitleView(Context context, List<NewHouseFiltersDTO.SearchFilter> listSearchFilter) {
        super(context);
        this.context = context;
        this.listSearchFilter = listSearchFilter;
    }

    /**
     * Single-choice setup: multiple_choice stays false, and selectedTitle decides which label
     * starts highlighted.
     */
    public SelectTitleView(Context context,List<NewHouseFiltersDTO.SearchFilter> listSearchFilter,LinearLayout linearLayout,int itemShowNum,String selectedTitle) {
        super(context);
        this.context = context;
        this.listSearchFilter = listSearchFilter;
        this.linearLayout = linearLayout;
        this.itemShowNum = itemShowNum;
        this.selectedTitle = selectedTitle;
        createSelectTitleWidget();
    }

    public SelectTitleView(Context context,List<NewHouseFiltersDTO.SearchFilter> listSearchFilter, LinearLayout linearLayout, int itemShowNum, HashMap<String, String> selectedTitleMap,boolean multiple_choice) {
        super(context);
        this.context = context;
        this.listSearchFilter = listSearchFilter;
        this.linearLayout = linearLayout;
        this.itemShowNum = itemShowNum;
        // A null map is replaced with an empty one, so checkTitleSelected can call isEmpty and
        // containsKey without a null check.
        if(selectedTitleMap != null){
            this.selectedTitleMap = selectedTitleMap;
        }else{
            this.selectedTitleMap = new HashMap<>();
        }
        this.multiple_choice = multiple_choice;
        clickTextViewMap = new HashMap<>();
        createSelectTitleWidget();
    }

    public void setSelectTitleOnclick(SelectTitleListener listener) {
        this.selectTitleInterface = listener;
    }

    /**
     * 创建标签控件
     */
    public void createSelectTitleWidget() {
        // An empty or null filter list adds no rows.
        if(listSearchFilter == null || listSearchFilter.size() <= 0){
            return;
        }
        // The row count is the ceiling of filterSize / itemShowNum. For example, 7 filters at 3
        // per row give 7 % 3 = 1, so 2 + 1 = 3 rows; 6 filters give exactly 2 rows.
        int filterSize = listSearchFilter.size();
        int RowNum = 0;
        if((filterSize%itemShowNum) ==0){
            RowNum = filterSize/itemShowNum;
        }else{
            RowNum = filterSize/itemShowNum + 1;
        }
        // Each row is inflated without a parent and attached only by addView at the end of the
        // loop.
        for(int k=0;k<RowNum;k++){
            //布局
            View view = LayoutInflater.from(context).inflate(R.layout.select_check_title_layout, null);

            TextView selectLeft   = (TextView)view.findViewById(R.id.select_left);
            TextView selectMiddle   = (TextView)view.findViewById(R.id.select_middle);
            TextView selectRight   = (TextView)view.findViewById(R.id.select_right);

            // A slot's item index is k * itemShowNum + slot position; with 3 per row, row 1 covers
            // indexes 3, 4 and 5.
            if(k*itemShowNum + 0 < filterSize){
                NewHouseFiltersDTO.SearchFilter price = listSearchFilter.get(k*itemShowNum + 0);
                selectLeft.setText(price.getDesc());
                selectLeft.setVisibility(View.VISIBLE);
                selectLeft.setOnClickListener(new TitleClickListener(k*itemShowNum + 0,price.getDesc(),selectLeft));
                checkTitleSelected(selectLeft);
            }else{
                // INVISIBLE keeps the empty slot's space, so labels in a short last row line up
                // with the rows above.
                selectLeft.setVisibility(View.INVISIBLE);
            }

            if(k*itemShowNum + 1 < filterSize){
                NewHouseFiltersDTO.SearchFilter price = listSearchFilter.get(k*itemShowNum + 1);
                selectMiddle.setText(price.getDesc());
                selectMiddle.setVisibility(View.VISIBLE);
                selectMiddle.setOnClickListener(new TitleClickListener(k*itemShowNum + 1,price.getDesc(),selectMiddle));
                checkTitleSelected(selectMiddle);
            }else{
                selectMiddle.setVisibility(View.INVISIBLE);
            }

            if(k*itemShowNum + 2 < filterSize && itemShowNum == 3){
                NewHouseFiltersDTO.SearchFilter price = listSearchFilter.get(k*itemShowNum + 2);
                selectRight.setText(price.getDesc());
                selectRight.setVisibility(View.VISIBLE);
                selectRight.setOnClickListener(new TitleClickListener(k*itemShowNum + 2,price.getDesc(),selectRight));
                checkTitleSelected(selectRight);
            }else{
                // With 3 per row an unused right slot keeps its space; otherwise GONE takes it out
                // of the layout entirely.
                if(itemShowNum == 3){
                    selectRight.setVisibility(View.INVISIBLE);
                }else{
                    selectRight.setVisibility(View.GONE);
                }
            }

            linearLayout.addView(view);
        }
    }

    /**
     * 检查标签是否在回显缓存里
     */
    private void checkTitleSelected(TextView selectView){
        if(this.multiple_choice){
            // Matching is by displayed text, so two filters with the same description would both
            // start highlighted.
            if(!selectedTitleMap.isEmpty() && selectedTitleMap.containsKey(selectView.getText()+"")){
                selectView.setBackgroundResource(R.drawable.bg_text_red);
                if (Build.VERSION.SDK_INT >= 11) {
                    selectView.setAlpha(0.8f);
                }
                selectView.setTextColor(Color.WHITE);
                // Recording the preselected view lets a later click on it take the deselect
                // branch.
                clickTextViewMap.put(selectView.hashCode(), selectView);
            }
        }else{
            // A null or empty selectedTitle preselects nothing; if several labels share the text,
            // the last one matched becomes lastTextView.
            if( selectedTitle != null && !"".equals(selectedTitle) && selectedTitle.equals(selectView.getText()+"")){
                selectView.setBackgroundResource(R.drawable.bg_text_red);
                if (Build.VERSION.SDK_INT >= 11) {
                    selectView.setAlpha(0.8f);
                }
                selectView.setTextColor(Color.WHITE);
                lastTextView = selectView;
            }
        }
    }

    /**
     * 清除上次样式
     */
    public void clear() {
        // clear only resets styles and the click state; it does not call the listener or change
        // selectedTitleMap or selectedTitle.
        if(this.multiple_choice){
            if(!clickTextViewMap.isEmpty()){
                for(Integer key:clickTextViewMap.keySet()){
                    TextView priceTextView = clickTextViewMap.get(key);
                    priceTextView.setBackgroundResource(R.drawable.bg_text_corner_gray_3_radius);
                    if (Build.VERSION.SDK_INT >= 11) {
                        priceTextView.setAlpha(1.0f);
                    }
                    priceTextView.setTextColor(getResources().getColor(R.color.standard_text_gray));
                }
            }
            clickTextViewMap.clear();
        }else{
            if(lastTextView != null){
                lastTextView.setBackgroundResource(R.drawable.bg_text_corner_gray_3_radius);
                if (Build.VERSION.SDK_INT >= 11) {
                    lastTextView.setAlpha(1.0f);
                }
                lastTextView.setTextColor(getResources().getColor(R.color.standard_text_gray));
                lastTextView = null;
            }
        }
    }

    /**
     * Each listener captures its item's index in listSearchFilter, its description and its own
     * TextView.
     */
    class TitleClickListener implements OnClickListener{
        int index;
        TextView textView;
        String title;
        public TitleClickListener(int index,String title,TextView textView){
            this.index = index;
            this.title = title;
            this.textView = textView;
        }
        @Override
        public void onClick(View view) {
            // The highlight is applied first; the deselect branches below undo it before
            // returning.
            textView.setBackgroundResource(R.drawable.bg_text_red);
            if (Build.VERSION.SDK_INT >= 11) {
                textView.setAlpha(0.8f);
            }
            textView.setTextColor(Color.WHITE);
            if(multiple_choice){
                // A second click on a highlighted label deselects it. It is removed from the map
                // and reported with its index and an empty title.
                if(!clickTextViewMap.isEmpty() && clickTextViewMap.containsKey(textView.hashCode())){
                    textView.setBackgroundResource(R.drawable.bg_text_corner_gray_3_radius);
                    if (Build.VERSION.SDK_INT >= 11) {
                        textView.setAlpha(1.0f);
                    }
                    textView.setTextColor(getResources().getColor(R.color.standard_text_gray));
                    clickTextViewMap.remove(textView.hashCode());
                    if(selectTitleInterface != null){
                        selectTitleInterface.onTitleSelected(index,"");
                    }
                    return;
                }else{
                    if(!clickTextViewMap.containsKey(textView.hashCode())){
                        clickTextViewMap.put(textView.hashCode(), textView);
                    }
                }
            }else{
                // A click on a different label grays the previous one, then falls through to
                // become lastTextView and report its index and title.
                if(lastTextView != null && (lastTextView.hashCode() != textView.hashCode())){
                    lastTextView.setBackgroundResource(R.drawable.bg_text_corner_gray_3_radius);
                    if (Build.VERSION.SDK_INT >= 11) {
                        lastTextView.setAlpha(1.0f);
                    }
                    lastTextView.setTextColor(getResources().getColor(R.color.standard_text_gray));
                }else if(lastTextView != null && (lastTextView.hashCode() == textView.hashCode())){
                    lastTextView.setBackgroundResource(R.drawable.bg_text_corner_gray_3_radius);
                    if (Build.VERSION.SDK_INT >= 11) {
                        lastTextView.setAlpha(1.0f);
                    }
                    lastTextView.setTextColor(getResources().getColor(R.color.standard_text_gray));
                    lastTextView = null;
                    if(selectTitleInterface != null){
                        selectTitleInterface.onTitleSelected(-1,"");
                    }
                    return;
                }
                lastTextView = textView;
            }
            // Reached only when a label becomes selected, never after a deselection.
            if(selectTitleInterface != null){
                selectTitleInterface.onTitleSelected(index,title);
            }
        }
    }

    /**
     * Receives the item index and title on selection. On deselection it receives an empty title,
     * with either -1 or the item index.
     */
    public interface SelectTitleListener{
        void onTitleSelected(int index, String title);
    }
}
