/*
 * Holds application-wide kernel state as a single enum instance. install must run first to store
 * the Application and set up logging. onCreate then starts routing, optional leak watching and
 * activity tracking, and runs the kernel startup sequence. Activity lifecycle counters drive
 * foreground and background notifications to a registered KernelAppCallback, and a network bus
 * relays connectivity changes to the same callback. The class also forwards exceptions to a
 * registered handler, clears image memory on request or under memory pressure, and releases HTTP
 * and the log file printer on exit.
 */
package com.sohu.focus.live.kernal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.kernal.callback.KernelAppCallback;
import com.sohu.focus.live.kernal.http.HttpManager;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernal.log.core.LogConfig;
import com.sohu.focus.live.kernal.log.core.LogManager;
import com.sohu.focus.live.kernal.log.core.printer.FilePrinter;
import com.sohu.focus.live.kernal.log.core.printer.FilePrinterImpl;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernel.network.NetworkBus;
import com.sohu.focus.live.kernel.network.NetworkHelper;
import com.sohu.focus.live.kernal.startup.KernelInit;
import com.sohu.focus.live.kernal.startup.KernelStarter;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * A single enum constant gives one instance per class loader, reached through getApp.
 */
public enum KernelApplication implements NetworkBus.NetworkChangeListener {
    KERNEL_APPLICATION;

    private GlobalExceptionHandler globalExceptionHandler;

    /**
     * Static, so the printer opened in initLog stays reachable until onExitApp closes it.
     */
    public static FilePrinter globalFilePrinter;

    /**
     * Stays false unless setRunOnEmulator is called while LogSettings.isDebug is true.
     */
    private boolean isRunOnEmulator = false;

    private KernelAppCallback kernelAppCallback;

    private NetworkHelper networkHelper;
    private NetworkBus netBus;

    public static KernelApplication getApp() {
        return KERNEL_APPLICATION;
    }

    private RefWatcher refWatcher;

    /**
     * Set by install and null before it; onCreate checks this to detect a missing install.
     */
    private static Application context;

    public static Application getApplicationContext() {
        return context;
    }

    /**
     * Number of activities started but not yet stopped. Moving from 0 to 1 reports foreground, and
     * returning to 0 reports background.
     */
    private int count = 0;

    private boolean isInBackground = false;

    private int activityCount = 0;
    /**
     * Activities created minus activities destroyed. isAppRunning is true while this is above
     * zero, even if every activity is stopped.
     */
    private int activityInstanceCount = 0;

    public void onCreate() {
        // Without a prior install, onCreate only logs an error and skips all setup.
        if (context == null) {
            Logger.getInstance().error("MUST CALL INSTALL FIRST!!!!!");
        } else {
            initRouter();
            // LeakCanary runs its heap analysis in a separate process, and this check keeps that
            // process from registering callbacks and starting the kernel.
            if (!LeakCanary.isInAnalyzerProcess(context)) {
                // The leak watcher is installed only when debug logging is on and the build type
                // is not exactly "debug"; otherwise refWatcher stays null.
                if (LogSettings.isDebug && !LogSettings.buildType.equals("debug")) {
                    refWatcher = LeakCanary.install(context);
                }

                registerAppStatus();
                KernelStarter.start();
            }
        }
    }


    public void registerGlobalExceptionHandler(GlobalExceptionHandler handler) {
        this.globalExceptionHandler = handler;
    }

    /**
     * Both overloads do nothing when no handler has been registered.
     */
    public void reportGlobalException(Throwable throwable) {
        if (globalExceptionHandler != null)
            globalExceptionHandler.caughtException(throwable);
    }

    public void reportGlobalException(int code, Throwable throwable) {
        if (globalExceptionHandler != null)
            globalExceptionHandler.caughtException(code, throwable);
    }

    public void registerKernelCallback(KernelAppCallback callback) {
        this.kernelAppCallback = callback;
    }

    private void initRouter() {
        if (LogSettings.isDebug) {
            // 调试配置需在初始化之前调用
            ARouter.openLog();
            ARouter.openDebug();
        }

        ARouter.init(context);
    }

    public void attachBaseContext(Context base) {
        KernelInit.onAttachBaseContext(base);
    }

    /**
     * Must come before onCreate, since it stores the context that onCreate, initRouter and the
     * lifecycle tracking rely on.
     */
    public void install(Application application) {
        context = application;
        initLog();
    }

    /******
     * 退出app  关闭所有资源
     ***********/
    public void onExitApp() {
        // Closes the shared file printer opened by initLog, if initLog created one.
        HttpManager.release();
        if (globalFilePrinter != null) {
            globalFilePrinter.close();
        }
    }

    public void onTerminate() {
    }

    private void registerAppStatus() {
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityInstanceCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Android starts the next activity before stopping the previous one, so count
                // stays above zero during a switch. For example, A starts (0 to 1, onForeGround),
                // B starts (2), A stops (1), B stops (0, onBackGround).
                if (count == 0) {
                    if (kernelAppCallback != null) {
                        kernelAppCallback.onForeGround();
                    }
                }
                count++;
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                count--;
                if (count == 0) {
                    if (kernelAppCallback != null) {
                        kernelAppCallback.onBackGround();
                    }
                }
                activityCount--;
                // isInBackground is set once no started activity remains, and reset in
                // onActivityDestroyed once no instance remains.
                if (activityCount < 1) {
                    isInBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityInstanceCount--;
                if (activityInstanceCount < 1) {
                    isInBackground = false;
                }
            }
        });
    }

    public boolean isAppRunning() {
        return activityInstanceCount > 0;
    }

    /**
     * The argument is ignored. The result is null unless LeakCanary was installed in onCreate.
     */
    public RefWatcher getRefWatcher(Context context) {
        return refWatcher;
    }


    public void freeMemory() {
        ImageLoader.with(context).clearMemory();
        // System.gc only requests a collection; it does not guarantee one.
        System.gc();
    }

    private void initLog() {
        // If LogManager is already initialized, no printer is created here and globalFilePrinter
        // keeps its previous value.
        if (!LogManager.isInitialized()) {
            LogConfig config = new LogConfig.LogConfigBuilder()
                    .logLevel(LogSettings.isDebug ? 0 : LogSettings.logLevel)
                    .tag("FocusLive")
                    .mode(1).build();
            FilePrinterImpl printer = new FilePrinterImpl();
            LogManager.init(config, printer);
            globalFilePrinter = (FilePrinter) printer;
            globalFilePrinter.open();
        }
    }

    public FilePrinter getGlobalPrinter() {
        return globalFilePrinter;
    }

    public boolean isRunOnEmulator() {
        return isRunOnEmulator;
    }

    public void setRunOnEmulator(boolean isRunOnEmulator) {
        if (LogSettings.isDebug) {
            this.isRunOnEmulator = isRunOnEmulator;
        }
    }

    /**
     * Calling this again while registered does nothing, because netBus is non-null.
     * unRegisterNetStatus nulls both fields so registration can start again.
     */
    public void registerNetStatus() {
        if (netBus == null) {
            netBus = new NetworkBus(this);
            networkHelper = new NetworkHelper(context, netBus);
            networkHelper.start();
            netBus.register();
        }
    }

    public void unRegisterNetStatus() {
        if (netBus != null)
            this.netBus.unregister();
        if (networkHelper != null)
            this.networkHelper.stop();
        netBus = null;
        networkHelper = null;
    }

    public void onTrimMemory(int level) {
        // Clears image memory at TRIM_MEMORY_MODERATE (60) and above, such as TRIM_MEMORY_COMPLETE
        // (80). Lower levels such as TRIM_MEMORY_BACKGROUND (40) leave it alone.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            ImageLoader.with(context).clearMemory();
        }
    }

    @Override
    public void onNetChanged(ConnectionStatus status) {
        // OFFLINE reports a disconnect, UNKNOWN is ignored, and any other status reports a
        // connection.
        if (status == ConnectionStatus.OFFLINE) {
            if (kernelAppCallback != null) {
                kernelAppCallback.onDisconnectNetwork();
            }
        } else if (status != ConnectionStatus.UNKNOWN) {
            if (kernelAppCallback != null) {
                kernelAppCallback.onConnectNetwork();
            }
        }

    }

    /**
     * Called from LoadDexActivity's background task after MultiDex.install has returned.
     */
    public void installFinish(Context base) {
        KernelInit.onInstallFinish(base);
    }

    /**
     * 全局异常处理器
     */
    public interface GlobalExceptionHandler {

        void caughtException(Throwable th);

        void caughtException(int code, Throwable th);
    }
}
