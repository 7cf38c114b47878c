/*
 * Holds the descriptive strings of a page or piece of content and converts them to two forms: an
 * Android Parcel and a JSONObject. Beans come from the no-argument constructor, from a constructor
 * chain in which each longer constructor delegates to a shorter one and adds one field, from
 * Builder.build, or from a Parcel through CREATOR. The title is passed through
 * JsonFormatter.replaceJsonSymbols by the four-argument constructor, setContent_title,
 * Builder.content_title and toJson, but not by the Parcel constructor. writeToParcel and the
 * Parcel constructor must move the same seven strings in the same order.
 */
package com.sohu.shdataanalysis.pub.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import analysis.util.JsonFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class PageInfoBean implements Parcelable {
    public String page_type_id;
    public String content_id;
    public String content_title;
    public String content_type;
    public String author_id;
    public String url;
    public String request_id;

    /**
     * Every field except request_id starts as an empty string, so request_id stays null until it
     * is set.
     */
    public PageInfoBean() {
        page_type_id = "";
        content_id = "";
        content_title = "";
        content_type = "";
        author_id = "";
        url = "";

    }

    /**
     * This constructor takes content_type before author_id, while the shorter constructors take
     * author_id first, so it swaps them when delegating. page_type_id is set last, after the chain
     * has filled the other fields.
     */
    public PageInfoBean(String page_type_id, String content_id, String content_title, String content_type, String author_id, String url, String request_id) {
        this(content_id, content_title, author_id, content_type, url, request_id);
        this.page_type_id = page_type_id;
    }

    /**
     * Adds request_id on top of the five-argument chain; called directly, it leaves page_type_id
     * null.
     */
    public PageInfoBean(String content_id, String content_title, String author_id, String content_type, String url, String request_id) {
        this(content_id, content_title, author_id, content_type, url);
        this.request_id = request_id;
    }

    public PageInfoBean(String content_id, String content_title, String author_id, String content_type, String url) {
        this(content_id, content_title, author_id, content_type);
        this.url=url;
    }

    /**
     * Base of the chain: the five-, six- and seven-argument constructors all end here, so the
     * title cleanup is done in one place, and url, request_id and page_type_id are left null for
     * the callers above to fill. The title goes through replaceJsonSymbols; then a non-empty
     * result has every ',' replaced by '，', so "A,B" is stored as "A，B", while a null or empty
     * result is stored as "".
     */
    public PageInfoBean(String content_id, String content_title, String author_id,String content_type) {
        this.content_id = content_id;
        content_title=JsonFormatter.replaceJsonSymbols(content_title);
        this.content_title=TextUtils.isEmpty(content_title)?
                "": content_title.replace(",","，");
        this.content_type=content_type;
        this.author_id=author_id;
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them; the title is taken exactly
     * as written, with no formatting.
     */
    public PageInfoBean(Parcel source) {
        page_type_id=source.readString();
        content_id=source.readString();
        content_title=source.readString();
        content_type=source.readString();
        author_id=source.readString();
        url=source.readString();
        request_id=source.readString();
    }

    /**
     * Parcelable needs this static field named CREATOR; the framework calls it to rebuild beans
     * and bean arrays from a Parcel.
     */
    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel source) {
            return new PageInfoBean(source);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };

    public String getPage_type_id() {
        return page_type_id;
    }

    public void setPage_type_id(String page_type_id) {
        this.page_type_id = page_type_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getContent_title() {
        return content_title;
    }

    /**
     * Unlike the four-argument constructor, this setter formats the title with replaceJsonSymbols
     * but does not swap commas and does not turn an empty result into "".
     */
    public void setContent_title(String content_title) {
        this.content_title=JsonFormatter.replaceJsonSymbols(content_title);
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    @Override
    public String toString() {
        return "PageInfoBean{" +
                "page_type_id='" + page_type_id + '\'' +
                ", content_id='" + content_id + '\'' +
                ", content_title='" + content_title + '\'' +
                ", content_type='" + content_type + '\'' +
                ", author_id='" + author_id + '\'' +
                ", url='" + url + '\'' +
                ", request_id='" + request_id + '\'' +
                '}';
    }

    /**
     * Only non-empty fields become keys, named exactly like the fields, and page_type_id is never
     * written. For example, a bean whose only non-empty field is content_id "42" yields
     * {"content_id":"42"}. The formatted title is also stored back into content_title, so calling
     * this changes the bean.
     */
    public JSONObject toJson() throws JSONException{
        JSONObject jo = new JSONObject();
        if (!TextUtils.isEmpty(content_id)){
            jo.put("content_id", content_id);
        }
        if (!TextUtils.isEmpty(content_title)){
            this.content_title=JsonFormatter.replaceJsonSymbols(content_title);
            jo.put("content_title", content_title);
        }
        if (!TextUtils.isEmpty(content_type)){
            jo.put("content_type",content_type);
        }
        if(!TextUtils.isEmpty(author_id)){
            jo.put("author_id",author_id);
        }
        if(!TextUtils.isEmpty(url)){
            jo.put("url", url);
        }
        if(!TextUtils.isEmpty(request_id)){
            jo.put("request_id", request_id);
        }
        return  jo;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back; a field added to
     * one must be added to the other at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(page_type_id);
        dest.writeString(content_id);
        dest.writeString(content_title);
        dest.writeString(content_type);
        dest.writeString(author_id);
        dest.writeString(url);
        dest.writeString(request_id);
    }

    //生成器
    public static class Builder{
        /**
         * These start as "" rather than null, so a built bean has no null field unless a setter
         * was given null.
         */
        private String page_type_id="";
        private String content_id="";
        private String content_title="";
        private String content_type="";
        private String author_id="";
        private String url="";
        private String request_id="";

        public Builder() {
        }

        /**
         * Each setter returns this, so calls can be chained in any order before build.
         */
        public Builder url(String url){
            this.url = url;
            return this;
        }

        public Builder request_id(String request_id){
            this.request_id = request_id;
            return this;
        }

        public Builder page_type_id(String page_type_id){
            this.page_type_id = page_type_id;
            return this;
        }

        public Builder content_id(String content_id){
            this.content_id = content_id;
            return this;
        }

        /**
         * The title is formatted here and again by the four-argument constructor when build runs,
         * so replaceJsonSymbols is applied to it twice.
         */
        public Builder content_title(String content_title){
            content_title=JsonFormatter.replaceJsonSymbols(content_title);
            this.content_title = content_title;
            return this;
        }

        public Builder content_type(String content_type){
            this.content_type = content_type;
            return this;
        }

        public Builder author_id(String author_id){
            this.author_id = author_id;
            return this;
        }

        /**
         * Each call creates a new bean from the current values, so one Builder can produce several
         * beans.
         */
        public PageInfoBean build(){
            return new PageInfoBean(page_type_id, content_id, content_title, content_type, author_id, url, request_id);
        }
    }
}
