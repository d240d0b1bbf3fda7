package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's custom element: the app's own data, with a description.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data;
    private String desc;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
