/*
 * Pairs a record id with a scan time, both kept as plain strings that are set and read through
 * accessors without parsing, so a new instance returns null from both getters.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

public class XinFangScanBeanYanTai {
    private String xinFangID;
    private String xinFangScanTime;

    public String getXinFangID() {
        return xinFangID;
    }

    public void setXinFangID(String xinFangID) {
        this.xinFangID = xinFangID;
    }

    public String getXinFangScanTime() {
        return xinFangScanTime;
    }

    public void setXinFangScanTime(String xinFangScanTime) {
        this.xinFangScanTime = xinFangScanTime;
    }
}
