/*
 * Enum of pay sub-types; ydmm is its one constant.
 */
package com.privivex.util;

/**
 * 计费子类型
 */
public enum PayChannel {
	ydmm
}
