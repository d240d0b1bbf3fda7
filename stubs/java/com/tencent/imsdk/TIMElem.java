package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK (com.tencent.imsdk), which needs the vendor's IM service: one element of
 * a message.
 */
public class TIMElem {
}
