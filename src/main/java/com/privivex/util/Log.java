package com.privivex.util;

/**
 * 控制输出的Log信息，debug模式下输出，release模式屏蔽
 */
public class Log {

    /**
     * Debug模式下，输出Info信息
     *
     * @param tag
     * @param msg
     */
    public static void i(String tag, String msg) {
        // Output happens only when Constants.ISDEBUG is true. Otherwise the call does nothing, not
        // even the prefixing.
        if (Constants.ISDEBUG) {
            // The ">>> " prefix marks lines sent through this wrapper. Every level adds the same
            // prefix.
            msg = ">>> " + msg;
            android.util.Log.i(tag, msg);
        }
    }

    /**
     * Debug模式下，输出Warn信息
     *
     * @param tag
     * @param msg
     */
    public static void w(String tag, String msg) {
        if (Constants.ISDEBUG) {
            msg = ">>> " + msg;
            android.util.Log.w(tag, msg);
        }
    }

    /**
     * Debug模式下，输出Debug信息
     *
     * @param tag
     * @param msg
     */
    public static void d(String tag, String msg) {
        if (Constants.ISDEBUG) {
            msg = ">>> " + msg;
            android.util.Log.d(tag, msg);
        }
    }

    /**
     * Debug模式下，输出Verbose信息
     *
     * @param tag
     * @param msg
     */
    public static void v(String tag, String msg) {
        if (Constants.ISDEBUG) {
            msg = ">>> " + msg;
            android.util.Log.v(tag, msg);
        }
    }

    /**
     * Debug模式下，输出Error信息
     *
     * @param tag
     * @param msg
     */
    public static void e(String tag, String msg) {
        if (Constants.ISDEBUG) {
            msg = ">>> " + msg;
            android.util.Log.e(tag, msg);
        }
    }
}
