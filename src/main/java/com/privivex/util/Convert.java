/*
 * Maps each of fourteen goods names to a product code, channel code, order code, three-digit index
 * and number, tool id, key and price through chains of equals tests, and turns a pay result code
 * into a message. Names are the hub: getGoodsNameByKey turns a key into a name that the name-keyed
 * lookups take, and getGoodsNameByProductCode and getGoodsKeyByName hold the inverse tables.
 * Unknown inputs give "-1" from the string lookups and -1.0f from the price lookups, so adding an
 * item means adding a branch to every chain.
 */
package com.privivex.util;

/**
 * 字符转换类
 */
public class Convert {

	/**
	 * 返回支付提示信息
	 *
	 * @param code
	 *            支付返回码
	 * @return 支付提示
	 */
	public static String getPayErrorMessage(int code) {
		String message = "";
		switch (code) {
			case -33: {
				message = "未知的支付方式";
				break;
			}
			case -32: {
				message = "未知商品名称";
				break;
			}
			case -31: {
				message = "无法访问网络";
				break;
			}
			case -30: {
				message = "未完成初始化";
				break;
			}
			case -20: {
				message = "超出当日限额";
				break;
			}
			case -17: {
				message = "您尚有支付未完成,请稍后再试";
				break;
			}
			// Codes -14 to -16 each name the one carrier card the payment needs, while -13 is the
			// general refusal for an unsupported carrier.
			case -16: {
				message = "请使用电信卡完成支付";
				break;
			}
			case -15: {
				message = "请使用联通卡完成支付";
				break;
			}
			case -14: {
				message = "请使用移动卡完成支付";
				break;
			}
			case -13: {
				message = "不支持的运营商";
				break;
			}
			case -12: {
				message = "SIM卡无效";
				break;
			}
			case -11: {
				message = "无SIM卡";
				break;
			}
			case -10: {
				message = "计费点错误";
				break;
			}
			case -5: {
				message = "支付不允许";
				break;
			}
			case -3: {
				message = "支付超时";
				break;
			}
			case -2: {
				message = "取消支付";
				break;
			}
			case -1: {
				message = "支付等待";
				break;
			}
			case 0: {
				message = "";
				break;
			}
			case 1: {
				message = "支付失败";
				break;
			}
			// Unlisted codes such as -4, -18 or 2 keep the initial empty string, the same result
			// as 0, so an empty message alone does not tell success from an unknown code.
			default:
				break;
		}
		return message;
	}

	/**
	 * 商品名称转渠道码
	 *
	 * @param goodsName
	 *            商品名称
	 * @return 渠道码
	 */
	public static String getProductCodeByName(String goodsName) {
		// goodsName must not be null, since the first equals call dereferences it; an unlisted
		// name returns "-1". Codes differ only in the character before the trailing 001, running
		// Q2 to Q9 then QA to QF in the same order as the names.
		String productCode = "-1";
		if (goodsName.equals("20钻石"))
			productCode = "131000RE000001B002Q2001";
		else if (goodsName.equals("400钻石"))
			productCode = "131000RE000001B002Q3001";
		else if (goodsName.equals("1000钻石"))
			productCode = "131000RE000001B002Q4001";
		else if (goodsName.equals("14000金币"))
			productCode = "131000RE000001B002Q5001";
		else if (goodsName.equals("100000金币"))
			productCode = "131000RE000001B002Q6001";
		else if (goodsName.equals("复活"))
			productCode = "131000RE000001B002Q7001";
		else if (goodsName.equals("新手大礼包"))
			productCode = "131000RE000001B002Q8001";
		else if (goodsName.equals("优惠大礼包"))
			productCode = "131000RE000001B002Q9001";
		else if (goodsName.equals("神器大礼包"))
			productCode = "131000RE000001B002QA001";
		else if (goodsName.equals("天赋大礼包"))
			productCode = "131000RE000001B002QB001";
		else if (goodsName.equals("超神艾迪大礼包"))
			productCode = "131000RE000001B002QC001";
		else if (goodsName.equals("全英雄大礼包"))
			productCode = "131000RE000001B002QD001";
		else if (goodsName.equals("英雄礼包"))
			productCode = "131000RE000001B002QE001";
		else if (goodsName.equals("限时大礼包"))
			productCode = "131000RE000001B002QF001";
		return productCode;
	}

	/**
	 * 渠道码转商品名称
	 *
	 * @param productCode
	 *            渠道码
	 * @return 商品名称
	 */
	public static String getGoodsNameByProductCode(String productCode) {
		// For each of the fourteen codes, getGoodsNameByProductCode(getProductCodeByName(name))
		// returns name, and an unknown name's "-1" passed back in returns "-1" again. A null code
		// throws NullPointerException.
		String goodsName = "-1";
		if (productCode.equals("131000RE000001B002Q2001"))
			goodsName = "20钻石";
		else if (productCode.equals("131000RE000001B002Q3001"))
			goodsName = "400钻石";
		else if (productCode.equals("131000RE000001B002Q4001"))
			goodsName = "1000钻石";
		else if (productCode.equals("131000RE000001B002Q5001"))
			goodsName = "14000金币";
		else if (productCode.equals("131000RE000001B002Q6001"))
			goodsName = "100000金币";
		else if (productCode.equals("131000RE000001B002Q7001"))
			goodsName = "复活";
		else if (productCode.equals("131000RE000001B002Q8001"))
			goodsName = "新手大礼包";
		else if (productCode.equals("131000RE000001B002Q9001"))
			goodsName = "优惠大礼包";
		else if (productCode.equals("131000RE000001B002QA001"))
			goodsName = "神器大礼包";
		else if (productCode.equals("131000RE000001B002QB001"))
			goodsName = "天赋大礼包";
		else if (productCode.equals("131000RE000001B002QC001"))
			goodsName = "超神艾迪大礼包";
		else if (productCode.equals("131000RE000001B002QD001"))
			goodsName = "全英雄大礼包";
		else if (productCode.equals("131000RE000001B002QE001"))
			goodsName = "英雄礼包";
		else if (productCode.equals("131000RE000001B002QF001"))
			goodsName = "限时大礼包";
		return goodsName;
	}

	/**
	 * 渠道码转渠道编码
	 *
	 * @param productCode
	 *            渠道码
	 * @return 渠道编码
	 */
	public static String getChannelCodeByProductCode(String productCode) {
		// Several product codes share a channel code: Q3001 and Q5001 both give 11802115150, and
		// Q4001, Q6001 and QD001 all give 11802115200, so this table cannot be turned back into a
		// unique product. Null throws NullPointerException; unlisted codes return "-1".
		String channelCode = "-1";
		if (productCode.equals("131000RE000001B002Q2001"))
			channelCode = "11802115010";
		else if (productCode.equals("131000RE000001B002Q3001"))
			channelCode = "11802115150";
		else if (productCode.equals("131000RE000001B002Q4001"))
			channelCode = "11802115200";
		else if (productCode.equals("131000RE000001B002Q5001"))
			channelCode = "11802115150";
		else if (productCode.equals("131000RE000001B002Q6001"))
			channelCode = "11802115200";
		else if (productCode.equals("131000RE000001B002Q7001"))
			channelCode = "11802115020";
		else if (productCode.equals("131000RE000001B002Q8001"))
			channelCode = "11802115001";
		else if (productCode.equals("131000RE000001B002Q9001"))
			channelCode = "11802115030";
		else if (productCode.equals("131000RE000001B002QA001"))
			channelCode = "11802115060";
		else if (productCode.equals("131000RE000001B002QB001"))
			channelCode = "11802115080";
		else if (productCode.equals("131000RE000001B002QC001"))
			channelCode = "11802115100";
		else if (productCode.equals("131000RE000001B002QD001"))
			channelCode = "11802115200";
		else if (productCode.equals("131000RE000001B002QE001"))
			channelCode = "11802115120";
		else if (productCode.equals("131000RE000001B002QF001"))
			channelCode = "11802115090";
		return channelCode;
	}

	/**
	 * 商品名称转订单码
	 *
	 * @param goodsName
	 *            商品名称
	 * @return 订单编码
	 */
	public static String getOrderCodeByName(String goodsName) {
		// Unlike the product-code lookups, null returns "-1" here instead of throwing. Order codes
		// rise by one per name in list order, from 30000971976221 for 20钻石 to 30000971976234 for
		// 限时大礼包.
		String orderCode = "-1";
		if (goodsName == null)
			return orderCode;
		else if (goodsName.equals("20钻石"))
			orderCode = "30000971976221";
		else if (goodsName.equals("400钻石"))
			orderCode = "30000971976222";
		else if (goodsName.equals("1000钻石"))
			orderCode = "30000971976223";
		else if (goodsName.equals("14000金币"))
			orderCode = "30000971976224";
		else if (goodsName.equals("100000金币"))
			orderCode = "30000971976225";
		else if (goodsName.equals("复活"))
			orderCode = "30000971976226";
		else if (goodsName.equals("新手大礼包"))
			orderCode = "30000971976227";
		else if (goodsName.equals("优惠大礼包"))
			orderCode = "30000971976228";
		else if (goodsName.equals("神器大礼包"))
			orderCode = "30000971976229";
		else if (goodsName.equals("天赋大礼包"))
			orderCode = "30000971976230";
		else if (goodsName.equals("超神艾迪大礼包"))
			orderCode = "30000971976231";
		else if (goodsName.equals("全英雄大礼包"))
			orderCode = "30000971976232";
		else if (goodsName.equals("英雄礼包"))
			orderCode = "30000971976233";
		else if (goodsName.equals("限时大礼包"))
			orderCode = "30000971976234";

		return orderCode;
	}

	/**
	 * 商品名称转功能标号
	 *
	 * @param goodsName
	 *            商品名称
	 * @return 功能标号
	 */
	public static String getGoodsIndex(String goodsName) {
		// Every name maps to the same value that getGoodsNumber returns.
		String goodsIndex = "-1";
		// Each value is the name's position in the chain padded to three digits, for example
		// 天赋大礼包, tenth, gives 010; null or an unlisted name returns "-1".
		if (goodsName == null)
			return goodsIndex;
		else if (goodsName.equals("20钻石"))
			goodsIndex = "001";
		else if (goodsName.equals("400钻石"))
			goodsIndex = "002";
		else if (goodsName.equals("1000钻石"))
			goodsIndex = "003";
		else if (goodsName.equals("14000金币"))
			goodsIndex = "004";
		else if (goodsName.equals("100000金币"))
			goodsIndex = "005";
		else if (goodsName.equals("复活"))
			goodsIndex = "006";
		else if (goodsName.equals("新手大礼包"))
			goodsIndex = "007";
		else if (goodsName.equals("优惠大礼包"))
			goodsIndex = "008";
		else if (goodsName.equals("神器大礼包"))
			goodsIndex = "009";
		else if (goodsName.equals("天赋大礼包"))
			goodsIndex = "010";
		else if (goodsName.equals("超神艾迪大礼包"))
			goodsIndex = "011";
		else if (goodsName.equals("全英雄大礼包"))
			goodsIndex = "012";
		else if (goodsName.equals("英雄礼包"))
			goodsIndex = "013";
		else if (goodsName.equals("限时大礼包"))
			goodsIndex = "014";
		return goodsIndex;
	}

	/**
	 * 商品名称转商品编号
	 *
	 * @param goodsName
	 *            商品名称
	 * @return 商品编号
	 */
	public static String getGoodsNumber(String goodsName) {
		// Kept in step with getGoodsIndex, so changing a value in one table without the other
		// makes the two lookups disagree for that item.
		String goodsNumber = "-1";
		if (goodsName == null)
			return goodsNumber;
		else if (goodsName.equals("20钻石"))
			goodsNumber = "001";
		else if (goodsName.equals("400钻石"))
			goodsNumber = "002";
		else if (goodsName.equals("1000钻石"))
			goodsNumber = "003";
		else if (goodsName.equals("14000金币"))
			goodsNumber = "004";
		else if (goodsName.equals("100000金币"))
			goodsNumber = "005";
		else if (goodsName.equals("复活"))
			goodsNumber = "006";
		else if (goodsName.equals("新手大礼包"))
			goodsNumber = "007";
		else if (goodsName.equals("优惠大礼包"))
			goodsNumber = "008";
		else if (goodsName.equals("神器大礼包"))
			goodsNumber = "009";
		else if (goodsName.equals("天赋大礼包"))
			goodsNumber = "010";
		else if (goodsName.equals("超神艾迪大礼包"))
			goodsNumber = "011";
		else if (goodsName.equals("全英雄大礼包"))
			goodsNumber = "012";
		else if (goodsName.equals("英雄礼包"))
			goodsNumber = "013";
		else if (goodsName.equals("限时大礼包"))
			goodsNumber = "014";
		return goodsNumber;
	}

	/**
	 * 商品名称转商品ID
	 *
	 * @param goodsName
	 *            商品名称
	 * @return 商品id
	 */
	public static String getToolIdByName(String goodsName) {
		// Tool ids do not follow list order: 复活 gives TOOL9, 新手大礼包 TOOL13 and 全英雄大礼包 TOOL12, while
		// the other eleven names take TOOL16 to TOOL26, so each id has to be read from its own
		// branch. Null or an unlisted name returns "-1".
		String toolId = "-1";
		if (goodsName == null)
			return toolId;
		else if (goodsName.equals("20钻石"))
			toolId = "TOOL16";
		else if (goodsName.equals("400钻石"))
			toolId = "TOOL17";
		else if (goodsName.equals("1000钻石"))
			toolId = "TOOL18";
		else if (goodsName.equals("14000金币"))
			toolId = "TOOL19";
		else if (goodsName.equals("100000金币"))
			toolId = "TOOL20";
		else if (goodsName.equals("复活"))
			toolId = "TOOL9";
		else if (goodsName.equals("新手大礼包"))
			toolId = "TOOL13";
		else if (goodsName.equals("优惠大礼包"))
			toolId = "TOOL21";
		else if (goodsName.equals("神器大礼包"))
			toolId = "TOOL22";
		else if (goodsName.equals("天赋大礼包"))
			toolId = "TOOL23";
		else if (goodsName.equals("超神艾迪大礼包"))
			toolId = "TOOL24";
		else if (goodsName.equals("全英雄大礼包"))
			toolId = "TOOL12";
		else if (goodsName.equals("英雄礼包"))
			toolId = "TOOL25";
		else if (goodsName.equals("限时大礼包"))
			toolId = "TOOL26";
		return toolId;
	}

	/**
	 * 根据商品标识获取商品名
	 *
	 * @param goodsKey
	 *            商品标识
	 * @return 商品名
	 */
	public static String getGoodsNameByKey(String goodsKey) {
		// A key such as gift_talent becomes 天赋大礼包, the form the other lookups take. A null or
		// unlisted key returns "-1", which every name-keyed lookup here then maps to "-1" again
		// or, for prices, to -1.0f.
		String goodsName = "-1";
		if (goodsKey == null)
			return goodsName;
		else if (goodsKey.equals("jewels_20"))
			goodsName = "20钻石";
		else if (goodsKey.equals("jewels_400"))
			goodsName = "400钻石";
		else if (goodsKey.equals("jewels_1000"))
			goodsName = "1000钻石";
		else if (goodsKey.equals("gold_14k"))
			goodsName = "14000金币";
		else if (goodsKey.equals("gold_100k"))
			goodsName = "100000金币";
		else if (goodsKey.equals("relive"))
			goodsName = "复活";
		else if (goodsKey.equals("gift_novice"))
			goodsName = "新手大礼包";
		else if (goodsKey.equals("gift_preferen"))
			goodsName = "优惠大礼包";
		else if (goodsKey.equals("gift_artifact"))
			goodsName = "神器大礼包";
		else if (goodsKey.equals("gift_talent"))
			goodsName = "天赋大礼包";
		else if (goodsKey.equals("gift_aidi"))
			goodsName = "超神艾迪大礼包";
		else if (goodsKey.equals("gift_all_hero"))
			goodsName = "全英雄大礼包";
		else if (goodsKey.equals("gift_hero"))
			goodsName = "英雄礼包";
		else if (goodsKey.equals("gift_timelimit"))
			goodsName = "限时大礼包";
		return goodsName;
	}

	/**
	 * 根据商品名获取商品标识
	 *
	 * @param goodsName
	 *            商品名
	 * @return 商品标识
	 */
	public static String getGoodsKeyByName(String goodsName) {
		// For each of the fourteen keys, getGoodsKeyByName(getGoodsNameByKey(key)) returns key;
		// null or an unlisted name returns "-1".
		String goodsKey = "-1";
		if (goodsName == null)
			return goodsKey;
		else if (goodsName.equals("20钻石"))
			goodsKey = "jewels_20";
		else if (goodsName.equals("400钻石"))
			goodsKey = "jewels_400";
		else if (goodsName.equals("1000钻石"))
			goodsKey = "jewels_1000";
		else if (goodsName.equals("14000金币"))
			goodsKey = "gold_14k";
		else if (goodsName.equals("100000金币"))
			goodsKey = "gold_100k";
		else if (goodsName.equals("复活"))
			goodsKey = "relive";
		else if (goodsName.equals("新手大礼包"))
			goodsKey = "gift_novice";
		else if (goodsName.equals("优惠大礼包"))
			goodsKey = "gift_preferen";
		else if (goodsName.equals("神器大礼包"))
			goodsKey = "gift_artifact";
		else if (goodsName.equals("天赋大礼包"))
			goodsKey = "gift_talent";
		else if (goodsName.equals("超神艾迪大礼包"))
			goodsKey = "gift_aidi";
		else if (goodsName.equals("全英雄大礼包"))
			goodsKey = "gift_all_hero";
		else if (goodsName.equals("英雄礼包"))
			goodsKey = "gift_hero";
		else if (goodsName.equals("限时大礼包"))
			goodsKey = "gift_timelimit";
		return goodsKey;
	}

	/**
	 * 商品金额，部分商品固定为20
	 *
	 * @param goodsName
	 *            商品名称
	 * @return 金额
	 */
	public static float getMoneyAmount(String goodsName) {
		// Three items are forced to 20.0 instead of the price moneyByGoods lists, which is 29.0
		// for each of them. Every other name goes to moneyByGoods, null included; calling equals
		// on the literal keeps null from throwing here.
		if ("1000钻石".equals(goodsName) || "100000金币".equals(goodsName)
				|| "全英雄大礼包".equals(goodsName)) {
			return 20.0f;

		} else {
			return Convert.moneyByGoods(goodsName);
		}
	}

	public static float moneyByGoods(String goodsName) {
		// -1.0f marks null or an unlisted name and stays apart from every listed price, all of
		// which are positive, the lowest being 0.1f for 新手大礼包.
		float moneyAmount = -1.0f;
		if(goodsName == null) return moneyAmount;
		else if (goodsName.equals("20钻石")) {
			moneyAmount = 1.0f;
		} else if (goodsName.equals("400钻石")) {
			moneyAmount = 15.0f;
		} else if (goodsName.equals("1000钻石")) {
			moneyAmount = 29.0f;
		} else if (goodsName.equals("14000金币")) {
			moneyAmount = 15.0f;
		} else if (goodsName.equals("100000金币")) {
			moneyAmount = 29.0f;
		} else if (goodsName.equals("复活")) {
			moneyAmount = 2.0f;
		} else if (goodsName.equals("新手大礼包")) {
			moneyAmount = 0.1f;
		} else if (goodsName.equals("优惠大礼包")) {
			moneyAmount = 3.00f;
		} else if (goodsName.equals("神器大礼包")) {
			moneyAmount = 6.00f;
		} else if (goodsName.equals("天赋大礼包")) {
			moneyAmount = 8.00f;
		} else if (goodsName.equals("超神艾迪大礼包")) {
			moneyAmount = 10.00f;
		} else if (goodsName.equals("全英雄大礼包")) {
			moneyAmount = 29.00f;
		} else if (goodsName.equals("英雄礼包")) {
			moneyAmount = 12.0f;
		} else if (goodsName.equals("限时大礼包")) {
			moneyAmount = 9.0f;
		}
		return moneyAmount;
	}
}
