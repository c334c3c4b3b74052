/*
 * Plain JUnit tests of Convert's static lookups between goods keys, names, product codes and other
 * codes, and of its error messages and prices. A failed lookup gives "-1", or -1.0f for amounts,
 * and the loop asserts that no listed goods hits that answer in any table.
 */
package com.privivex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ConvertTest {
    /**
     * New goods added to Convert need their key listed here to be covered.
     */
    private static final String[] GOODS_KEYS = {"jewels_20", "jewels_400", "jewels_1000", "gold_14k", "gold_100k",
            "relive", "gift_novice", "gift_preferen", "gift_artifact", "gift_talent", "gift_aidi", "gift_all_hero",
            "gift_hero", "gift_timelimit"};

    @Test
    public void everyGoodsKeyHasItsCodesInEachTable() {
        for (String key : GOODS_KEYS) {
            String name = Convert.getGoodsNameByKey(key);
            // The key→name→key and name→product code→name round trips prove that each pair of
            // tables agrees.
            assertEquals(key, Convert.getGoodsKeyByName(name));
            String productCode = Convert.getProductCodeByName(name);
            assertEquals(name, Convert.getGoodsNameByProductCode(productCode));
            assertNotEquals(key, "-1", Convert.getChannelCodeByProductCode(productCode));
            assertNotEquals(key, "-1", Convert.getOrderCodeByName(name));
            assertNotEquals(key, "-1", Convert.getToolIdByName(name));
            // For every goods name, index and number must be equal.
            assertEquals(Convert.getGoodsIndex(name), Convert.getGoodsNumber(name));
            assertNotEquals(key, -1.0f, Convert.moneyByGoods(name), 0);
        }
        // An unknown key, a null key and "-1" itself all give "-1", so a failed lookup passed into
        // the next one stays "-1".
        assertEquals("-1", Convert.getGoodsNameByKey("no_such_goods"));
        assertEquals("-1", Convert.getGoodsNameByKey(null));
        assertEquals("-1", Convert.getProductCodeByName("-1"));
        assertEquals("-1", Convert.getGoodsIndex(null));
    }

    @Test
    public void payErrorMessagesAndMoneyAmounts() {
        assertEquals("未知商品名称", Convert.getPayErrorMessage(-32));
        assertEquals("取消支付", Convert.getPayErrorMessage(-2));
        assertEquals("支付失败", Convert.getPayErrorMessage(1));
        // Codes absent from the message table, such as 0 and 1000, give "".
        assertEquals("", Convert.getPayErrorMessage(0));
        assertEquals("", Convert.getPayErrorMessage(1000));
        // For "1000钻石", getMoneyAmount gives 20 while moneyByGoods gives 29, so the two can't
        // replace each other.
        assertEquals(20.0f, Convert.getMoneyAmount("1000钻石"), 0);
        assertEquals(29.0f, Convert.moneyByGoods("1000钻石"), 0);
        assertEquals(0.1f, Convert.getMoneyAmount("新手大礼包"), 0);
        // A null name gives the -1.0f answer.
        assertEquals(-1.0f, Convert.getMoneyAmount(null), 0);
    }
}
