// Stand-in for JPush (cn.jpush.android, not served): the result of a tag, alias or mobile number operation.
package cn.jpush.android.api;

public class JPushMessage {
}
