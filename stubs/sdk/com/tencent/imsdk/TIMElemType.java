// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Custom, Face
}
