/*
 * A plain update notice with content, version, date, a force flag and a download address, each
 * with a getter and a setter. Being Serializable, the whole notice can travel as one Intent or
 * Bundle extra.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.responseBody;

import java.io.Serializable;

public class UpdateContentBean implements Serializable {
    private String content;
    private String version;
    private String date;
    /**
     * An int rather than a boolean, and no meaning is given to its values here, so callers decide
     * what counts as forced. It is 0 until something sets it.
     */
    private int isForceUpdate;
    private String downloadUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
