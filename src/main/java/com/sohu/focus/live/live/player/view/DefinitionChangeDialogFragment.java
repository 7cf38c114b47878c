/*
 * Definition picker dialog. Any change in the radio group, whichever option is checked, shows the
 * same standard-definition toast and closes the dialog.
 */
package com.sohu.focus.live.live.player.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.toast.ToastUtil;

public class DefinitionChangeDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built by hand with the app's dialog style instead of the default
        // DialogFragment dialog.
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_fragment_definition);
        dialog.setCancelable(true);
        // Back press and a touch outside both close it without a choice.
        dialog.setCanceledOnTouchOutside(true);

        final RadioGroup definitionGroup= (RadioGroup) dialog.findViewById(R.id.live_play_definition_select_group);
        // checkedId is not read, so each option gives the same toast and dismissal.
        definitionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ToastUtil.show("您已切换为标清状态");
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
