/*
 * Static settings shared across the package; ControlApi reads CHANNEL and GAMEVERSION.
 */
package com.privivex.util;

/**
 * 全局常量，由PaySdk初始化时填写
 */
public class Constants {
	public static String GAMEVERSION = "";
	public static String CHANNEL = "";
	public static boolean ISDEBUG = false;
}
