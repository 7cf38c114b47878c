/*
 * An AppCompatImageView whose constructors pass straight through to the parent and which adds a
 * recycle hook.
 */
package com.sohu.focus.live.live.chat.widget.floatheart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AbsRecycleView extends AppCompatImageView{
	public AbsRecycleView(Context context) {
		super(context);
	}

	public AbsRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AbsRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Empty here, so calling it on this class has no effect.
	 */
	public void recycle(){
		
	}
}
