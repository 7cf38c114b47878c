// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

/** Application-defined bytes (the app puts JSON here). */
public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
