/*
 * Bootstraps the app process, but only in its main process. There it sets up routing, logging,
 * leak watching, modules, activity lifecycle counting and services, then calls the onAppReady
 * hook. Activity start and stop counts drive the onForeground and onBackground hooks. Network
 * monitoring starts only when initNetwork is called and stops in releaseNetwork; status changes
 * arrive through onNetChanged and are routed to the offline and online hooks. Subclasses add
 * behavior by overriding the empty protected hooks.
 */
package com.sohu.focus.live.kernal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.kernal.http.HttpManager;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernal.log.core.LogManager;
import com.sohu.focus.live.kernal.log.core.LogConfig;
import com.sohu.focus.live.kernal.log.core.printer.FilePrinterImpl;
import com.sohu.focus.live.kernal.log.core.printer.FilePrinter;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernel.network.NetworkHelper;
import com.sohu.focus.live.kernel.network.NetworkBus;
import com.sohu.focus.live.kernel.network.NetworkBus.NetworkChangeListener;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernal.util.ModuleInitializer;
import com.sohu.focus.live.kernal.util.ProcessHelper;
import com.sohu.focus.live.kernal.util.ServiceInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;

/**
 * <p>App Initialize application</p>
 */
public class BaseApplication extends Application implements NetworkChangeListener {
    /**
     * Set only in onCreate of the main process, so getInstance returns null in any other process.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Started minus stopped activities; a change from 0 to 1 fires onForeground and a change from
     * 1 to 0 fires onBackground.
     */
    private int startedCount = 0;
    /**
     * Set true when visibleCount falls below 1 and false when aliveCount falls below 1.
     */
    private boolean inBackground = false;
    private int visibleCount = 0;
    private int aliveCount = 0;
    private RefWatcher leakWatcher;
    private NetworkBus networkMonitor;
    private NetworkHelper networkConnector;
    public static FilePrinter logger;

    @Override
    public void onCreate() {
        super.onCreate();

        // Other processes return here, so nothing below runs and instance stays null.
        if (!ProcessHelper.isMainProcess(this)) return;

        instance = this;

        // initRouter passes instance to the router, so it must run after the assignment above.
        initRouter();
        initLog();

        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        leakWatcher = LeakCanary.install(this);

        ModuleInitializer.init();
        registerLifecycleCallbacks();
        ServiceInitializer.init();

        onAppReady();
    }

    /**
     * The null guard makes repeat calls no-ops until releaseNetwork clears both fields. The helper
     * receives the static instance, which is null unless onCreate has run in the main process.
     */
    public void initNetwork() {
        if (networkMonitor == null) {
            networkMonitor = new NetworkBus(this);
            networkConnector = new NetworkHelper(instance, networkMonitor);
            networkConnector.start();
            networkMonitor.register();
        }
    }

    private void initLog() {
        // This local shadows the static logger field; it sets level 2 for console output and for
        // the file.
        LogConfig logger = new LogConfig.LogConfigBuilder()
                .logLevel(2)
                .tag("FocusLive")
                .setFileLevel(2)
                .build();
        // The file writer stores logs in a "logs" folder under the root directory from FileUtils.
        FilePrinter writer = new FilePrinterImpl.FileLogWriterBuilder(
                new File(FileUtils.getRootDir(), "logs").getPath())
                .setLevel(2)
                .build();
        BaseApplication.logger = writer;
        LogManager.init(logger, writer);

        BaseApplication.logger = writer;
        // The writer is opened here so later log writes can reach the file.
        if (BaseApplication.logger != null) {
            BaseApplication.logger.open();
        }
    }

    private void initRouter(){
        ARouter.init(instance);
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Android starts the next activity before stopping the previous one, so going from
                // A to B moves the count 1→2→1 and fires no background event.
                if (startedCount == 0) {
                    onBackground();
                }

                visibleCount--;
                if (visibleCount < 1) {
                    inBackground = true;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The check runs before the increment, so only the first started activity fires
                // onForeground.
                if (startedCount == 0) {
                    onForeground();
                }
                startedCount++;
                visibleCount++;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // aliveCount is created minus destroyed activities.
                aliveCount--;
                if (aliveCount < 1) {
                    inBackground = false;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                aliveCount++;
            }
        });
    }

    protected void onAppReady() {
    }

    protected void onForeground() {

    }

    protected void onBackground() {
    }

    /**
     * 初始化multidex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 如果内存不足，清除图片缓存
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only levels from TRIM_MEMORY_MODERATE up, such as TRIM_MEMORY_COMPLETE, clear the cache;
        // TRIM_MEMORY_UI_HIDDEN and TRIM_MEMORY_BACKGROUND keep it.
        if (level >= TRIM_MEMORY_MODERATE) {
            ImageLoader.with(this).clearMemory();
        }
    }

    /**
     * 清理内存
     */
    public void clearMemory() {
        ImageLoader.with(this).clearMemory();
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }


    public FilePrinter getLogger() {
        return logger;
    }

    protected void release() {
        HttpManager.release();
        if (logger != null) {
            // The logger is flushed rather than closed, so it can still be written to afterwards.
            logger.flush();
        }
    }

    public void releaseNetwork() {
        if (networkMonitor != null)
            networkMonitor.unregister();
        if (networkConnector != null)
            networkConnector.stop();

        // Clearing both fields lets a later initNetwork build fresh objects.
        networkConnector = null;
        networkMonitor = null;
    }

    @Override
    public void onNetChanged(ConnectionStatus status) {
        // UNKNOWN triggers neither hook; every other non-offline status counts as online.
        if (status == ConnectionStatus.OFFLINE)
            onNetworkOffline();
        else if (status != ConnectionStatus.UNKNOWN) {
            onNetworkOnline();
        }
    }

    protected void onNetworkOffline() {
    }

    protected void onNetworkOnline() {
    }
}
