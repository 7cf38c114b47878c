/*
 * Display model for a price history. It holds the formatted current price, the change ratio, the
 * axis bounds and a list of month and price points. The list starts empty so that HouseHistoryDTO
 * can append to it.
 */
package com.sohu.focus.live.secondhouse.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseHistoryVO implements Serializable {

    public List<MonthPrice> historyPrice = new ArrayList<>();

    public static class MonthPrice implements Serializable{
        public String month = "";
        public int price;
    }

    public String price;                    //最新参考价格

    public int priceMax;

    public int priceMin;


    public float huanzibi;                  //涨跌百分比

}
