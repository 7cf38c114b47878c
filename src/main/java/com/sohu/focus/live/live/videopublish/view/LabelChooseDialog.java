/*
 * Shows a dialog of selectable labels and broadcasts the selection when the dialog is destroyed.
 * initDefaultData reads the label list, single-click mode, title, column count and maximum
 * selection count from the fragment arguments, keeping the field defaults when there are none.
 * initView pushes those values into the label panel. When at most one label may be chosen, any
 * status change dismisses the dialog. onDestroy posts the panel's label status on the RxBus with
 * tag "choose_label_done", and callers get their result from that event.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.LabelChoosePanel;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;

import java.util.ArrayList;

public class LabelChooseDialog extends BaseDialogFragment {

  @BindView(R.id.video_publish_label_list)
  LabelChoosePanel labelPanel;

  @BindView(R.id.add_label)
  TextView title;

  private ArrayList<LabelChoosePanel.LabelItemModel> labelStatus = new ArrayList<>();
  private String titleString;
  private boolean onlyOneClickable;
  /**
   * Four columns and one selectable label apply when the arguments omit these keys.
   */
  private int columnNum = 4;
  private int maxNum = 1;

  @Override
  protected int getDialogLayoutId() {
    return R.layout.dialog_video_label_choose;
  }

  @Override
  protected void initDefaultData() {
    if (getArguments() != null) {
      // The list and the single-click flag are replaced only when their keys are present, so an
      // absent key keeps the empty list or false.
      if (getArguments().get("labelStatus") != null) {
        labelStatus = (ArrayList<LabelChoosePanel.LabelItemModel>) getArguments().getSerializable("labelStatus");
      }
      if (getArguments().get("onlyOneClickable") != null) {
        onlyOneClickable = getArguments().getBoolean("onlyOneClickable", false);
      }

      titleString = getArguments().getString("labelTitle");
      columnNum = getArguments().getInt("labelColumnNum", 4);
      maxNum = getArguments().getInt("max_select_num", 1);
    }
  }

  @Override
  protected void initView() {
    labelPanel.setLabels(labelStatus, onlyOneClickable);

    if (StringUtils.isNotEmpty(titleString)) {
      title.setText(titleString);
    }

    labelPanel.setColumnNum(columnNum);
    // With a maximum of one, a single label change ends the dialog. For larger maximums no
    // auto-dismiss is set, and the user closes the cancelable dialog.
    if(maxNum == 1) {
      labelPanel.setListener(new LabelChoosePanel.LabelStatusListener() {
        @Override
        public void onLabelStatusChanged(ArrayList<LabelChoosePanel.LabelItemModel> list) {
          // Dismissal is posted 40 ms later instead of running inside the panel's callback. State
          // loss is allowed so the dismiss goes through even after the host saved its state.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              dismissAllowingStateLoss();
            }
          }, 40);
        }
      });

    }
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected boolean getDialogFragmentCancelable() {
    return true;
  }

  @Override
  protected boolean getDialogOverBound() {
    return true;
  }

  @Override
  public void onDestroy() {
    // The event is posted on every destroy, whether the dialog closed through a selection or a
    // cancel, so subscribers always receive the panel's current status.
    RxEvent event = new RxEvent();
    event.setTag("choose_label_done");
    event.addEvent("labelStatus", labelPanel.getLabelStatus());

    RxBus.getInstance().post(event);
    super.onDestroy();
    if (labelPanel != null) labelPanel.initViews();
  }
}
