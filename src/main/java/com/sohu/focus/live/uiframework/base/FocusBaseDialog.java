package com.sohu.focus.live.uiframework.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments that build their own dialog and views.
 */
public class FocusBaseDialog extends DialogFragment {
}
