/*
 * Vertical A–Z index strip. onDraw paints 26 capital letters in equal slices of the view height,
 * and touches map the finger's y position onto the same slices. While a finger is down or moving,
 * the strip shows a highlight background and reports a letter only if it appears in the list given
 * to setCityFirstLetter. Release or cancel restores a transparent background and signals the end.
 * Both setters must be called before the first touch, because the touch path reads both.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.sohu.focus.live.R;

import java.util.ArrayList;

/**
 * 右侧字母导航栏
 */
public class NavigationBar extends AppCompatTextView {
    private Context context;
    private String[] engArray = new String[26];            //英文字母的数组
    private TouchLetterListener touchLetterChangeListener;//触摸事件监听
    private WindowManager windowManager;//windows窗口控制类
    private ArrayList<String> firstLetterList;

    public NavigationBar(Context context) {
        super(context);
        // The context must be a FragmentActivity, since the constructor casts it to get the window
        // manager.
        windowManager = ((FragmentActivity) context).getWindowManager();
        this.context = context;

        //init engArray
        for (int i = 0; i < 26; i++) {
            // 97 is the char code of 'a', so the array holds lowercase a to z.
            engArray[i] = String.valueOf((char) (i + 97));//将char转换为String
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                showAssociatedText(event.getY());
                setBackgroundResource(R.drawable.choose_city_nav_bg);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchLetterChangeListener.onTouchEventFinish();
                setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
        }
        // Consuming every event keeps the whole gesture, moves and the final up included, coming
        // to this view.
        return true;
    }

    private void showAssociatedText(float y) {
        Rect rect = new Rect();
        //getLocalVisibleRect返回视图在自身坐标系中的可见区域。
        getLocalVisibleRect(rect);//将坐标存入rect对象
        int top = rect.top;
        int bottom = rect.bottom;
        int height = rect.height();
        if (y > top && y < bottom) {
            // Scales the offset within the visible height to an index from 0 to 25. With a height
            // of 520 and y 130 below top, 130/520*26 = 6.5, which truncates to 6, the letter g.
            // Because y stays below bottom, the index never reaches 26.
            int ll = (int) ((y - top) / ((float) height) * engArray.length);
            String str = engArray[ll];
            // A letter missing from the list gives no callback. The match ignores case because the
            // drawn letters are uppercase while engArray is lowercase.
            for (String word : firstLetterList) {
                if (word.equalsIgnoreCase(str)) { //忽略大小写
                    touchLetterChangeListener.onTouchLetterChanged(str);
                }
            }
        }
    }

    public void setCityFirstLetter(ArrayList<String> firstLetterList) {
        this.firstLetterList = firstLetterList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        int height = getHeight();
        int width = getWidth();
        int singleHeight = height / 26;
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        int top = rect.top;
        // Text size is 4/5 of the slice height, capped at the view width when a slice is taller
        // than the view is wide.
        if (singleHeight > width) {
            paint.setTextSize(width);
        } else {
            paint.setTextSize(singleHeight * 4 / 5);
        }
        for (int i = 0; i < 26; i++) {
            char chara = (char) (i + 'A');
            int xPos = (int) (width / 2 - paint.measureText(String.valueOf(chara)) / 2);
            // The baseline sits three quarters of the way down each slice, shifted by the visible
            // top so the letters line up with the touch mapping.
            int yPos = singleHeight * 3 / 4 + top + singleHeight * i;
            canvas.drawText(String.valueOf(chara), xPos, yPos, paint);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        invalidate();
    }

    public void setonTouchLetterChangeListener(TouchLetterListener touchLetterChangeListener) {
        this.touchLetterChangeListener = touchLetterChangeListener;
    }

    public interface TouchLetterListener {
        void onTouchLetterChanged(String letter);

        void onTouchEventFinish();
    }
}
