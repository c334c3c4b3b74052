/*
 * Application subclass that acts only in the process whose name equals the package name: it runs
 * Helper.install while the base context is attached, and then, in onCreate, loads the native
 * library megjb and initialises AppContextHolder. Other processes of the same app skip both steps.
 */
package com.privivex.util;

import android.app.ActivityManager;
import android.content.Context;

import com.secneo.mmb.Helper;
import com.unicom.shield.UnicomApplicationWrapper;

public class MyApplication extends UnicomApplicationWrapper {

    private static final String TAG = MyApplication.class.getName();

    /**
     * Returns the name of the running process whose pid matches this one, or null when none
     * matches or the lookup throws, including a null process list. A null name makes the callers'
     * equals test false, so setup is skipped.
     */
    private static String getCurProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception exception) {
            Log.e(TAG, "getCurProcessName exception: " + exception.getMessage());
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Must run before getCurProcessName, which calls getSystemService on this and so needs the
        // base context attached.
        super.attachBaseContext(base);
        // 获取当前进程名称
        String processName = getCurProcessName(this);
        // 如果是多进程的话需要确保加固初始化只执行一次
        if (this.getPackageName().equals(processName)) {
            // 加固接入
            Helper.install(MyApplication.this);

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取当前进程名称
        String processName = getCurProcessName(this);
        // 如果是多进程的话需要确保SDK只初始化一次
        if (this.getPackageName().equals(processName)) {
            try{
                // A load failure is logged and not rethrown, so AppContextHolder.init still runs.
                System.loadLibrary("megjb");	//if it cause exception, it can be ignored
            }catch(Throwable e){
                Log.e(TAG, "loadLibrary Exception: " + e.getMessage());
            }
            AppContextHolder.init(this);

        }
    }
}
