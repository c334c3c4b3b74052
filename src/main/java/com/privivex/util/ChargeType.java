/*
 * Enum of charge types; sms is its one constant.
 */
package com.privivex.util;

/**
 * 计费类型
 */
public enum ChargeType {
	sms
}
