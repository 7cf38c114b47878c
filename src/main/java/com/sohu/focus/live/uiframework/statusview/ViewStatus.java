package com.sohu.focus.live.uiframework.statusview;

/**
 * Display states of a status view, from finished or loading to empty, error or normal.
 */
public enum ViewStatus {
    //完成
    FINISH,
    //加载
    LOADING,
    //提示Content框中间加载
    DIALOG_LOADING,
    //空页面
    EMPTY,
    //错误页面
    ERROR,
    //正常页面
    NORMAL,
    //其他
    OTHER
}
