/*
 * Represents one node of a tree: Id, AreaParent and AreaName carry the com.zhy.tree library's
 * TreeNodeId, TreeNodePid and TreeNodeLabel annotations, so that library can pick out the node's
 * id, parent id and label. The constructor fills only those three, so AreaValue starts as null
 * until its setter runs.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import com.zhy.tree.bean.TreeNodeId;
import com.zhy.tree.bean.TreeNodeLabel;
import com.zhy.tree.bean.TreeNodePid;

public class WenTiShuDiBean {
    /**
     *  id;Id值
     *  areaParent;父id值;
     *  areaName;地域名称;
     */
    @TreeNodeId
    private int Id;
    @TreeNodePid
    private int AreaParent;
    @TreeNodeLabel
    private String AreaName;
    private String AreaValue;
    /**
     * The constructor never sets listid, so it stays 0 until setListid runs.
     */
    private int listid;

    public WenTiShuDiBean(int id, int areaParent, String areaName){
        this.Id = id;
        this.AreaParent = areaParent;
        this.AreaName = areaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }
    public String getAreaName() {
        return AreaName;
    }

    public void setAreaValue(String AreaValue) {
        this.AreaValue = AreaValue;
    }
    public String getAreaValue() {
        return AreaValue;
    }

    public void setAreaParent(int AreaParent) {
        this.AreaParent = AreaParent;
    }
    public int getAreaParent() {
        return AreaParent;
    }

    public void setId(int Id) {
        this.Id = Id;
    }
    public int getId() {
        return Id;
    }

    public void setListid(int listid) {
        this.listid = listid;
    }
    public int getListid() {
        return listid;
    }
}
