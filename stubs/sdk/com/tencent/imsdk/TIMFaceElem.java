// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

/** An emoticon: its index and the bytes of its name. */
public class TIMFaceElem extends TIMElem {
    private int index;
    private byte[] data;

    public TIMFaceElem() {
        type = TIMElemType.Face;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
