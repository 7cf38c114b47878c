/*
 * When the device reports a network connection, queues the device info, event, crash and log
 * upload tasks on the shared thread pool. Otherwise it only logs an error and uploads nothing.
 * pushLogs queues just the log task and can be called alone, without the network check.
 */
package tracking;

import android.content.Context;

import logpush.PushLogTask;
import analysis.util.DeviceInfoUtils;
import analysis.util.Logger;
import crashpush.PushCrashTask;
import devicepush.PushDeviceTask;
import eventpush.PushEventTask;
import threads.ThreadPool;

public class PushTask {


    public static void push2(Context context) {
        if (DeviceInfoUtils.isNetworkConnected2(context)) {
            Logger.debug("SHPushTask  push()   上传数据");

            //1.设备信息数据
            ThreadPool.getExecutor().execute(new PushDeviceTask());
            ThreadPool.getExecutor().execute(new PushEventTask());

            //3.崩溃上传
            ThreadPool.getExecutor().execute(new PushCrashTask());
            //4.log数据上传
            pushLogs();
        } else {
            Logger.error("SHPushTask  push()   网络未连接 ");
        }
    }


    public static void pushLogs() {
        ThreadPool.getExecutor().execute(new PushLogTask());

    }


}
