/*
 * Pairs an id string with a record-time string in two mutable properties, each null until its
 * setter runs, with no validation or link between the two.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

public class RecordBean {

    private String xinFangID;
    private String xinFangRecordTime;

    public String getXinFangID() {
        return xinFangID;
    }

    public void setXinFangID(String xinFangID) {
        this.xinFangID = xinFangID;
    }

    public String getXinFangRecordTime() {
        return xinFangRecordTime;
    }

    public void setXinFangRecordTime(String xinFangRecordTime) {
        this.xinFangRecordTime = xinFangRecordTime;
    }
}
