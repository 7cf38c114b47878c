package com.sohu.focus.live;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide values that screens observe: the current city's id (set when a city is chosen or
 * located) and whether the privacy notice has been read (set at start from the preference, and
 * when the privacy dialog closes; home dialogs wait for it).
 */
public class CityHolder {

    public static final MutableLiveData<Integer> cityIdLiveData = new MutableLiveData<>();

    public static final MutableLiveData<Boolean> hasReadPrivacy = new MutableLiveData<>();
}
