/*
 * Full-screen, title-less activity that installs MultiDex on an AsyncTask and then signals the
 * kernel through installFinish. When the task is done it finishes the activity and ends its
 * process with System.exit(0). Back presses are swallowed so the user cannot leave while loading.
 */
package com.sohu.focus.live.kernal;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.multidex.MultiDex;
import android.view.Window;
import android.view.WindowManager;

import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernal.startup.KernelInit;

public class LoadDexActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
        // A layout id of 0 means none was supplied, and the window is left without content.
        if (KernelInit.getLayoutId() != 0) {
            setContentView(KernelInit.getLayoutId());
        }
        new LoadDexTask().execute();
    }

    class LoadDexTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                MultiDex.install(LoadDexActivity.this.getApplication());
                KernelApplication.getApp().installFinish(LoadDexActivity.this.getApplication());
            } catch (Exception e) {
                Logger.getInstance().error("load_dex", e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            LoadDexActivity.this.finish();
            // Terminates the whole process this activity runs in, not just the activity.
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // 不能back
    }
}
