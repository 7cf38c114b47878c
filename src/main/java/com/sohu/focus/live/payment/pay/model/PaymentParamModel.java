/*
 * Holds the payment parameters returned by a server call as a Jackson-mapped model. The response's
 * data object is read into a PaymentParam, whose getters return an empty string in place of any
 * missing field, so callers can pass values on without null checks. Unknown JSON keys are ignored
 * at both levels, and every value is kept as text.
 */
package com.sohu.focus.live.payment.pay.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * Unknown top-level keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentParamModel extends BaseModel {
    /**
     * Null when the response has no data object; unlike the inner fields, this getter substitutes
     * no default.
     */
    private PaymentParam data;

    public PaymentParam getData() {
        return data;
    }

    public void setData(PaymentParam data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaymentParam implements Serializable {
        /**
         * Property names come from the get/set names, so the snake_case accessors map to
         * snake_case JSON keys such as seller_id and out_trade_no.
         */
        private String partner;
        private String seller_id;
        private String out_trade_no;
        private String subject;
        private String body;
        /**
         * Kept as a string, so an amount such as "0.01" reaches callers exactly as the server
         * wrote it, with no parsing or rounding.
         */
        private String total_fee;
        private String notify_url;
        private String service;
        private String payment_type;
        /**
         * The leading underscore is part of the key: get_input_charset and set_input_charset bind
         * to "_input_charset".
         */
        private String _input_charset;
        /**
         * The signature is returned as received; the getters change nothing except turning null
         * into "".
         */
        private String sign;
        private String sign_type;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Also a string, so its digits are passed on unchanged rather than parsed as a number.
         */
        private String timestamp;

        /**
         * Each getter maps null to "", while each setter stores exactly what it is given. A field
         * set to null or left out of the JSON therefore reads back as "".
         */
        public String getPartner() {
            return StringUtils.nullToEmpty(partner);
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getSeller_id() {
            return StringUtils.nullToEmpty(seller_id);
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getOut_trade_no() {
            return StringUtils.nullToEmpty(out_trade_no);
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getSubject() {
            return StringUtils.nullToEmpty(subject);
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getBody() {
            return StringUtils.nullToEmpty(body);
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getTotal_fee() {
            return StringUtils.nullToEmpty(total_fee);
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getNotify_url() {
            return StringUtils.nullToEmpty(notify_url);
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getService() {
            return StringUtils.nullToEmpty(service);
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getPayment_type() {
            return StringUtils.nullToEmpty(payment_type);
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String get_input_charset() {
            return StringUtils.nullToEmpty(_input_charset);
        }

        public void set_input_charset(String _input_charset) {
            this._input_charset = _input_charset;
        }

        public String getSign() {
            return StringUtils.nullToEmpty(sign);
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSign_type() {
            return StringUtils.nullToEmpty(sign_type);
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public String getAppid() {
            return StringUtils.nullToEmpty(appid);
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return StringUtils.nullToEmpty(partnerid);
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return StringUtils.nullToEmpty(prepayid);
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return StringUtils.nullToEmpty(noncestr);
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return StringUtils.nullToEmpty(timestamp);
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
