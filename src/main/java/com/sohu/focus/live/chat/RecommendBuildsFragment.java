/*
 * Inflates the fragment_me_recommend layout and adds no behavior beyond what FocusBaseFragment
 * provides.
 */
package com.sohu.focus.live.chat;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;

public class RecommendBuildsFragment extends FocusBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment machinery adds the returned
        // view.
        return inflater.inflate(R.layout.fragment_me_recommend, container, false);
    }
}
