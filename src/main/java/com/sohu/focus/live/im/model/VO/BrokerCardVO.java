/*
 * Serializable holder of a broker's card: contact fields, rent and sale counts kept as strings,
 * and flags, with isValid starting true.
 */
package com.sohu.focus.live.im.model.VO;

import java.io.Serializable;

public class BrokerCardVO implements Serializable{
    public boolean isValid = true;
    public boolean isSecondBroker;
    public boolean isSecondHouse;
    public boolean isPay;
    public String uid;
    public String id;
    public String avatar;
    public String name;
    public String tel;
    public String rentCount;
    public String saleCount;
    public String job;
}
