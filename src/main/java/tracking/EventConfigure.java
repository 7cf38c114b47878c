/*
 * Holds the analytics SDK's global state and runs its one-time startup in the app's main process.
 * Startup comes either from init directly or from Builder.startWithDebug. That method copies its
 * fields into CommonSettings and related switches, calls init, then sets a fresh spm root and
 * sends an open event. Startup stops on a repeat call, a null context, or a process whose name
 * differs from the package name. The SDK is marked initialized only after the database, common
 * config, scheduler and modules are set up, and EventReporter drops events until then.
 */
package tracking;

import android.content.Context;
import android.text.TextUtils;

import com.sohu.shdataanalysis.pub.bean.BuryPointBean;

import analysis.util.Logger;
import analysis.util.ProcessUtils;
import analysis.util.SharedPrefUtils;
import analytics.db.AnalysisDbManager;
import app.device.DeviceInfoConfigure;
import modules.DataModule;
import model.CommonSettings;
import model.DeviceInfo;
import model.UserInfo;
import settings.ConfigFlags;
import scheduler.Scheduler;
import collector.Collector;
import debug.DebugSwitch;

import java.util.HashMap;

public class EventConfigure {


    /**
     * Written by Builder.setDebug and read by Builder.start2 and setDebugEnabled.
     */
    public static boolean debugEnabled;
    /**
     * Copied from the Builder before init, and it decides whether the secondary Collector module
     * is created.
     */
    public static boolean extraEnabled;

    public static DataModule primaryModule;
    public static Collector secondaryModule;


    /**
     * volatile, so threads calling isInitialized, such as EventReporter's senders, see the value
     * written at the end of initInMainProcess.
     */
    public static volatile boolean initialized;

    public static Context appContext;

    public static void init(Context appContext, boolean debugEnabled) {
        initInMainProcess(appContext, debugEnabled);
    }

    public static Context getAppContext() {
        // Returns null, with an error log, when startup has not stored a context yet.
        if (appContext == null) {
            Logger.error("请先在application中实例化SHEventConfigure");
        }
        return appContext;
    }


    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void initInMainProcess(Context application, boolean debugEnabled) {

        if (initialized) {
            Logger.error("SHEventConfigure 已经初始化init(),请勿重复操作!!!!!!");
            return;
        }

        if (application == null) {

            Logger.error("SHEventConfigure初始化失败，application==null!");
            return;
        }

        // Only the process whose name equals the package name counts as the main process. A null
        // name also stops startup.
        String processName = ProcessUtils.getProcessName(application);


        if (processName == null || !application.getPackageName().equals(processName)) {
            Logger.error("SHEventConfigure 初始化进程为:" + processName + ",不在主进程中!");
            return;
        }

        Logger.error("SHEventConfigure 初始化进程为:" + processName + ", 在主进程中,开始初始化...");


        // Stored before init3 runs, so CommonConfig's operator lookup through getAppContext finds
        // it.
        EventConfigure.appContext = application;

        // Re-enables reporting. EventReporter checks this flag together with initialized.
        ConfigFlags.disabled = false;

        AnalysisDbManager.init2(appContext);


        /**
         * 在调试版,最开始就初始化设备信息
         */
        if (debugEnabled) {
            // In debug mode, device info is collected first, before common config and the modules.
            DeviceInfoConfigure.initDeviceInfo(appContext);
        }
        CommonConfig.init3(appContext);

        Scheduler.getInstance().start();

        //开始相关模块
        primaryModule = DataModule.create(appContext);
        if (primaryModule != null) {
            // A null module from create is skipped rather than started.
            primaryModule.start();
        }


        if (extraEnabled) {
            secondaryModule = Collector.create(appContext);
            if (secondaryModule != null) {
                secondaryModule.start();
            }
        }

        // Set last, so events sent during startup are dropped rather than built from a partly set
        // configuration.
        initialized = true;

        Logger.verbose("SHEventConfigure run  on thread-->" + Thread.currentThread().getName());
    }


    public static void setDebugEnabled(boolean enableDebug) {
        debugEnabled = enableDebug;

        if (debugEnabled) {
            // Turning debug on collects device info at once, using the stored context.
            DeviceInfoConfigure.initDeviceInfo(appContext);
        }
    }


    public static void setSpmRoot(String spmRoot) {
        CommonSettings.spmRoot = spmRoot;
    }

    public static void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            // A null user clears the stored value by writing an empty string. Otherwise the user's
            // JSON is stored under the same key.
            SharedPrefUtils.putParam2(appContext, "userInfo", "");
        } else {
            SharedPrefUtils.putParam2(appContext, "userInfo", userInfo.toJsonObject().toString());
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }


    /**
     * Collects startup settings in public fields. Only the setters shown return the builder for
     * chaining, and the other fields are assigned directly.
     */
    public static class Builder {

        public final Context application;
        public String logVersion = "1.0.1";
        public boolean analyticsEnabled = false;
        public String sdkVersion = "1.0.0";
        public String appVersion = "";
        public String appId = "";
        public String spmB = "";
        public String appName = "";
        public String spmA;
        public String spmD = "";
        public long timeoutMillis = 3000;
        public boolean debug = false;
        public boolean extraEnabledBuilder = false;


        public Builder(Context applicationc) {
            // Stores the application-wide context derived from the one passed in.
            application = applicationc.getApplicationContext();
        }

        public void start2() {
            // Passes the static debugEnabled, which setDebug writes, as init's debug flag.
            startWithDebug(debugEnabled);
        }

        public void startWithDebug(boolean debug) {
            Logger.verbose("SHEventConfigure.Builder#start()");
            if (application == null) {
                Logger.error("SHEventConfigure.Builder#start() application: 不能为空!");
                return;
            }
            if (TextUtils.isEmpty(spmA)) {
                Logger.error("SHEventConfigure.Builder#start() spmA: 不能为空!");
                return;
            }
            // An id set through setDeviceId takes precedence. Otherwise the stored or newly
            // created SUV is used, and this happens before the process check.
            if (TextUtils.isEmpty(DeviceInfo.suv)) {
                DeviceInfo.suv = BuryPointFactory.getSuv(application);
            }
            String processName = ProcessUtils.getProcessName(application);
            if (processName == null || !application.getPackageName().equals(processName)) {
                Logger.error("SHEventConfigure.Builder#start() 初始化进程为:" + processName + " 不在主进程中!");
                return;
            }
            Logger.error("SHEventConfigure.Builder#start() 初始化进程为:" + processName + ", 在主进程中,开始初始化...");

            // The mapping is exactly as written: sdkVersion goes to channel, spmD to appVersion,
            // spmB to deviceKey and spmA to platform. These writes come before init, and init3
            // later fills only an app id, name or version that is still empty.
            EventConfigure.extraEnabled = this.extraEnabledBuilder;
            DebugSwitch.setEnabled(this.analyticsEnabled);
            CommonConfig.setLogVersionField(logVersion);
            CommonConfig.setChannel(sdkVersion);
            CommonConfig.setVersionName(appVersion); //app本身版本号
            CommonConfig.setAppName(appName);  //app名称
            CommonConfig.setAppId(appId);
            CommonConfig.setAppVersion(spmD); //版本号
            CommonConfig.setDeviceKey(spmB);
            CommonConfig.setPlatform(spmA);
            Collector.setTimeout(timeoutMillis);
            // Logging follows the builder's own debug field, which setDebug leaves unchanged
            // because it writes the static debugEnabled instead.
            Logger.setEnabled(this.debug);


            // init may return early, for example after an earlier start. The steps below still
            // run, but EventReporter drops the open event unless initialization has completed.
            init(application, debug);

            // Each start sets a new random key as the spm root, which fillCommonFields stamps on
            // every event.
            EventConfigure.setSpmRoot(BuryPointFactory.createRandomKey());//spm根id
            HashMap<String, String> extraMap = new HashMap<String, String>();
            extraMap.put("type", "open");
            BuryPointBean spmPageInfo=new BuryPointBean();
            spmPageInfo.spm=SpmBuilder.getSpm();
            // Sends custom event 8030 with no page info, passing the JSON {"type":"open"} as the
            // event name.
            EventReporter.sendCustomEventSimple("8030", spmPageInfo,null, EventReporter.toJson(extraMap));
        }


        public Builder setAnalyticsEnabled(boolean enable) {
            this.analyticsEnabled = enable;
            return this;
        }

        public Builder setExtraEnabled(boolean extraEnabled) {
            this.extraEnabledBuilder = extraEnabled;
            return this;
        }

        /**
         * Sets the timeout; values not greater than zero are ignored.
         */
        public Builder setTimeout(long mDataVolume) {
            // Writes ConfigFlags.timeout directly and at once. This is separate from
            // timeoutMillis, which startWithDebug passes to Collector.
            if (mDataVolume > 0) {
                ConfigFlags.timeout = mDataVolume;
            }
            return this;
        }

        public Builder setDebug(boolean debug) {
            debugEnabled = debug;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            // Writes DeviceInfo.suv at once, so startWithDebug keeps this id instead of the stored
            // SUV.
            DeviceInfo.suv = deviceId;
            return this;
        }

        public Builder setSpmA(String spmA) {
            this.spmA = spmA;
            return this;
        }

        public Builder setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setSpmB(String spmB) {
            this.spmB = spmB;
            return this;
        }
    }
}
