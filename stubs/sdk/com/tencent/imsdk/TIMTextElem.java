// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text;

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
