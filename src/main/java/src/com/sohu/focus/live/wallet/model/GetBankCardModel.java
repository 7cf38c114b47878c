/*
 * Holds the bank card response, whose data object carries the holder's bank, branch, card number,
 * name and identity details. Each String getter on BankCardModel turns a null field into an empty
 * string through StringUtils.nullToEmpty, so callers can read absent fields without null checks.
 * The photo URL list is returned as stored and may be null. Unknown JSON properties are ignored at
 * both levels, and BankCardModel is Serializable, so a filled form can be carried by Java
 * serialization.
 */
package com.sohu.focus.live.wallet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetBankCardModel extends BaseModel {
    /**
     * getData returns null when the response carried no data object.
     */
    private BankCardModel data;

    public BankCardModel getData() {
        return data;
    }

    public void setData(BankCardModel data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BankCardModel implements Serializable {
        private String bankName;
        private String bankBranchProvince;
        private String bankBranchCity;
        private String bankBranchName;
        private String bankCardNumber;
        private String bankIco;
        private String name;
        //身份证号码
        private String idCardNumber;
        //证件照
        private List<String> idCardPhotoUrls;


        /**
         * No-argument form used when deserializing before the properties are filled;
         * idCardPhotoUrls stays null here.
         */
        public BankCardModel() {
        }

        /**
         * Builds a card from form values. The two photo URLs go into a new list in argument order,
         * so index 0 holds the first and index 1 the second, and a null argument is added as a
         * null entry.
         */
        public BankCardModel(String bankName, String bankBranchProvince, String bankBranchCity, String bankBranchName,
                             String bankCardNumber, String name, String idCardNumber, String idCardPhotoUrl1, String idCardPhotoUrl2) {
            this.bankName = bankName;
            this.bankBranchProvince = bankBranchProvince;
            this.bankBranchCity = bankBranchCity;
            this.bankBranchName = bankBranchName;
            this.bankCardNumber = bankCardNumber;
            this.name = name;
            this.idCardNumber = idCardNumber;
            idCardPhotoUrls = new ArrayList<>(2);
            idCardPhotoUrls.add(idCardPhotoUrl1);
            idCardPhotoUrls.add(idCardPhotoUrl2);
        }

        public String getBankName() {
            return StringUtils.nullToEmpty(bankName);
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankBranchProvince() {
            return StringUtils.nullToEmpty(bankBranchProvince);
        }

        public void setBankBranchProvince(String bankBranchProvince) {
            this.bankBranchProvince = bankBranchProvince;
        }

        public String getBankBranchCity() {
            return StringUtils.nullToEmpty(bankBranchCity);
        }

        public void setBankBranchCity(String bankBranchCity) {
            this.bankBranchCity = bankBranchCity;
        }

        public String getBankBranchName() {
            return StringUtils.nullToEmpty(bankBranchName);
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public String getBankCardNumber() {
            return StringUtils.nullToEmpty(bankCardNumber);
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        /**
         * Checks the raw field, so it returns false for a null card number as well as for an empty
         * one.
         */
        public boolean notEmpty() {
            return StringUtils.isNotEmpty(bankCardNumber);
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNumber() {
            return StringUtils.nullToEmpty(idCardNumber);
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        /**
         * Unlike the String getters, this returns the list as stored: null for a default-built
         * model whose JSON lacked the field, otherwise the same list object the model holds.
         */
        public List<String> getIdCardPhotoUrls() {
            return idCardPhotoUrls;
        }

        public void setIdCardPhotoUrls(List<String> idCardPhotoUrls) {
            this.idCardPhotoUrls = idCardPhotoUrls;
        }

        public String getBankIco() {
            return StringUtils.nullToEmpty(bankIco);
        }

        public void setBankIco(String bankIco) {
            this.bankIco = bankIco;
        }
    }
}
