/*
 * Holds one record as a flat set of String properties, each read and written only through its own
 * getter and setter, with no validation, conversion or link between fields. Instances are
 * Serializable with a fixed version id. The result beans below carry them as List<ReData>, so one
 * query result can hold several of these records. Nothing is computed here: every value a caller
 * reads is exactly the reference some earlier setter stored, or null if none was set.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies the public no-argument one. Code that builds the
 * object empty and then calls setters or writes fields can rely on that, and every field starts as
 * null until it is filled.
 */
public class ReData implements Serializable {
	/**
	 * Pinned to 1L so that Java serialization does not derive an id from the class shape. Adding
	 * or removing fields then keeps older serialized forms readable: fields missing from the
	 * stream are left null, and fields in the stream that the class no longer has are skipped.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field below is a String, so even a value made of digits or holding a time stays text,
	 * and any parsing, comparison or formatting is left to the reader. A null and an empty string
	 * are kept distinct; no getter turns one into the other.
	 */
	private String id;
	private String visitorname;
	private String address;
	private String email;
	private String postcode;
	private String idcard;
	private String telphone;
	private String mobilephone;
	private String questionarea;
	private String othername;
	private String isrepeat;
	private String isend;
	private String servicecontent;
	private String adduser;
	private String adduserid;
	private String addorg;
	private String addorgid;
	private String adddept;
	private String adddeptid;
	private String addtime;
	private String visittime;
	private String questiontype;
	private String title;
	private String content;
	private String endtime;
	private String isopen;
	private String type;
	private String source;
	private String leaders;
	private String islongcase;
	private String istermination;
	private String islimit;
	private String limittime;
	private String limitdays;
	private String keyword;
	private String tolevel;
	private String isxf;
	private String remark;
	private String pcid;
	private String pcrate;
	private String iswho;
	/**
	 * ext1 through ext7 are seven interchangeable String slots with identical accessors. Nothing
	 * in this class gives any of them a meaning, so what each holds depends entirely on what the
	 * producer of the record puts there.
	 */
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String ext5;
	private String ext6;
	private String ext7;
	private String registerplace;
	private String aim;
	private String visitornum;
	private String isskip;
	private String way;
	private String ispub;
	private String result;
	/**
	 * Despite the name, extint is a String like its neighbours, so a caller that wants a number
	 * must parse it and handle null or non-numeric text itself.
	 */
	private String extint;
	private String xzqhdm;
	private String sjrs;
	private String jgccbz;
	private String qgccbz;
	private String xfcy;
	private String xfxsid;
	private String nrflid;
	private String xfmdid;
	private String sksflbz;
	private String rdwtid;
	private String ssxt;
	private String xfcyid;
	private String ssxtid;
	private String fj;
	private String xfjztid;
	private String bljg;
	private String bljgid;
	private String bljgdm;
	private String blrq;
	private String bllx;
	private String yjsnr;
	private String xfryj;
	private String sdfs;
	private String sdr;
	private String sdsj;
	private String qsbz;
	private String txdzdm;
	private String formeraddress;
	private String zjlx;
	private String zjlxid;
	private String visitorip;
	private String blrxm;
	private String blrid;
	private String workflowstate;
	private String djjgdm;
	private String wtsddm;
	private String zdjjbz;
	private String yybz;
	private String djjglb;
	/**
	 * The underscore carries into the accessor names getXfryj_ext and setXfryj_ext, so bean
	 * introspection reports a property named xfryj_ext, the same as the field. Renaming only the
	 * field or only the accessors would split them into two names for anything that maps by name.
	 */
	private String xfryj_ext;
	private String extnumber;
	private String bfyrjb;
	private String bfyrzw;
	private String bfyrzzdm;
	private String bfyrzzmc;
	private String bfyrhdw;
	private String bfyraddress;
	private String important;
	private String nrmydpj;
	private String cxmzt;
	/**
	 * Field order plays no part in this class's logic, and default Java serialization matches
	 * fields by name, so reordering them does not break stored forms. Renaming a field does: the
	 * old value in the stream goes unread and the renamed field stays null.
	 */
	private String cxm;

	/**
	 * Stores the reference as given and accepts null or an empty string without complaint. The
	 * class defines no equals or hashCode, so two records with the same id are still different
	 * objects to any collection.
	 */
	public void setId(String id) {
	this.id = id;
	}
	public String getId() {
	return id;
	}

	public void setVisitorname(String visitorname) {
	this.visitorname = visitorname;
	}
	public String getVisitorname() {
	return visitorname;
	}

	public void setAddress(String address) {
	this.address = address;
	}
	public String getAddress() {
	return address;
	}

	public void setEmail(String email) {
	this.email = email;
	}
	public String getEmail() {
	return email;
	}

	public void setPostcode(String postcode) {
	this.postcode = postcode;
	}
	public String getPostcode() {
	return postcode;
	}

	public void setIdcard(String idcard) {
	this.idcard = idcard;
	}
	public String getIdcard() {
	return idcard;
	}

	/**
	 * telphone and mobilephone are two unrelated slots with no format check, so either may hold
	 * any text or null, and neither getter falls back to the other.
	 */
	public void setTelphone(String telphone) {
	this.telphone = telphone;
	}
	public String getTelphone() {
	return telphone;
	}

	public void setMobilephone(String mobilephone) {
	this.mobilephone = mobilephone;
	}
	public String getMobilephone() {
	return mobilephone;
	}

	public void setQuestionarea(String questionarea) {
	this.questionarea = questionarea;
	}
	public String getQuestionarea() {
	return questionarea;
	}

	public void setOthername(String othername) {
	this.othername = othername;
	}
	public String getOthername() {
	return othername;
	}

	/**
	 * Flag-like properties such as isrepeat, isend and isopen are Strings, not booleans, so there
	 * is no fixed true or false value here. Callers compare against whatever text the producer
	 * uses, and null simply means unset.
	 */
	public void setIsrepeat(String isrepeat) {
	this.isrepeat = isrepeat;
	}
	public String getIsrepeat() {
	return isrepeat;
	}

	public void setIsend(String isend) {
	this.isend = isend;
	}
	public String getIsend() {
	return isend;
	}

	public void setServicecontent(String servicecontent) {
	this.servicecontent = servicecontent;
	}
	public String getServicecontent() {
	return servicecontent;
	}

	public void setAdduser(String adduser) {
	this.adduser = adduser;
	}
	public String getAdduser() {
	return adduser;
	}

	public void setAdduserid(String adduserid) {
	this.adduserid = adduserid;
	}
	public String getAdduserid() {
	return adduserid;
	}

	public void setAddorg(String addorg) {
	this.addorg = addorg;
	}
	public String getAddorg() {
	return addorg;
	}

	public void setAddorgid(String addorgid) {
	this.addorgid = addorgid;
	}
	public String getAddorgid() {
	return addorgid;
	}

	public void setAdddept(String adddept) {
	this.adddept = adddept;
	}
	public String getAdddept() {
	return adddept;
	}

	public void setAdddeptid(String adddeptid) {
	this.adddeptid = adddeptid;
	}
	public String getAdddeptid() {
	return adddeptid;
	}

	/**
	 * Times such as addtime and visittime are held as plain text. Ordering records by them
	 * compares strings, which matches time order only when every value uses the same zero-padded
	 * layout with the largest unit first.
	 */
	public void setAddtime(String addtime) {
	this.addtime = addtime;
	}
	public String getAddtime() {
	return addtime;
	}

	public void setVisittime(String visittime) {
	this.visittime = visittime;
	}
	public String getVisittime() {
	return visittime;
	}

	public void setQuestiontype(String questiontype) {
	this.questiontype = questiontype;
	}
	public String getQuestiontype() {
	return questiontype;
	}

	public void setTitle(String title) {
	this.title = title;
	}
	public String getTitle() {
	return title;
	}

	public void setContent(String content) {
	this.content = content;
	}
	public String getContent() {
	return content;
	}

	public void setEndtime(String endtime) {
	this.endtime = endtime;
	}
	public String getEndtime() {
	return endtime;
	}

	public void setIsopen(String isopen) {
	this.isopen = isopen;
	}
	public String getIsopen() {
	return isopen;
	}

	public void setType(String type) {
	this.type = type;
	}
	public String getType() {
	return type;
	}

	public void setSource(String source) {
	this.source = source;
	}
	public String getSource() {
	return source;
	}

	public void setLeaders(String leaders) {
	this.leaders = leaders;
	}
	public String getLeaders() {
	return leaders;
	}

	public void setIslongcase(String islongcase) {
	this.islongcase = islongcase;
	}
	public String getIslongcase() {
	return islongcase;
	}

	public void setIstermination(String istermination) {
	this.istermination = istermination;
	}
	public String getIstermination() {
	return istermination;
	}

	public void setIslimit(String islimit) {
	this.islimit = islimit;
	}
	public String getIslimit() {
	return islimit;
	}

	/**
	 * limittime and limitdays are set independently. Nothing here keeps them consistent with each
	 * other or with islimit, so any rule linking them must be enforced by the code that fills the
	 * record.
	 */
	public void setLimittime(String limittime) {
	this.limittime = limittime;
	}
	public String getLimittime() {
	return limittime;
	}

	public void setLimitdays(String limitdays) {
	this.limitdays = limitdays;
	}
	public String getLimitdays() {
	return limitdays;
	}

	public void setKeyword(String keyword) {
	this.keyword = keyword;
	}
	public String getKeyword() {
	return keyword;
	}

	public void setTolevel(String tolevel) {
	this.tolevel = tolevel;
	}
	public String getTolevel() {
	return tolevel;
	}

	public void setIsxf(String isxf) {
	this.isxf = isxf;
	}
	public String getIsxf() {
	return isxf;
	}

	public void setRemark(String remark) {
	this.remark = remark;
	}
	public String getRemark() {
	return remark;
	}

	public void setPcid(String pcid) {
	this.pcid = pcid;
	}
	public String getPcid() {
	return pcid;
	}

	public void setPcrate(String pcrate) {
	this.pcrate = pcrate;
	}
	public String getPcrate() {
	return pcrate;
	}

	public void setIswho(String iswho) {
	this.iswho = iswho;
	}
	public String getIswho() {
	return iswho;
	}

	public void setExt1(String ext1) {
	this.ext1 = ext1;
	}
	public String getExt1() {
	return ext1;
	}

	public void setExt2(String ext2) {
	this.ext2 = ext2;
	}
	public String getExt2() {
	return ext2;
	}

	public void setExt3(String ext3) {
	this.ext3 = ext3;
	}
	public String getExt3() {
	return ext3;
	}

	public void setExt4(String ext4) {
	this.ext4 = ext4;
	}
	public String getExt4() {
	return ext4;
	}

	public void setExt5(String ext5) {
	this.ext5 = ext5;
	}
	public String getExt5() {
	return ext5;
	}

	public void setExt6(String ext6) {
	this.ext6 = ext6;
	}
	public String getExt6() {
	return ext6;
	}

	public void setExt7(String ext7) {
	this.ext7 = ext7;
	}
	public String getExt7() {
	return ext7;
	}

	public void setRegisterplace(String registerplace) {
	this.registerplace = registerplace;
	}
	public String getRegisterplace() {
	return registerplace;
	}

	public void setAim(String aim) {
	this.aim = aim;
	}
	public String getAim() {
	return aim;
	}

	public void setVisitornum(String visitornum) {
	this.visitornum = visitornum;
	}
	public String getVisitornum() {
	return visitornum;
	}

	public void setIsskip(String isskip) {
	this.isskip = isskip;
	}
	public String getIsskip() {
	return isskip;
	}

	public void setWay(String way) {
	this.way = way;
	}
	public String getWay() {
	return way;
	}

	public void setIspub(String ispub) {
	this.ispub = ispub;
	}
	public String getIspub() {
	return ispub;
	}

	public void setResult(String result) {
	this.result = result;
	}
	public String getResult() {
	return result;
	}

	public void setExtint(String extint) {
	this.extint = extint;
	}
	public String getExtint() {
	return extint;
	}

	public void setSjrs(String sjrs) {
	this.sjrs = sjrs;
	}
	public String getSjrs() {
	return sjrs;
	}

	public void setXzqhdm(String xzqhdm) {
	this.xzqhdm = xzqhdm;
	}
	public String getXzqhdm() {
	return xzqhdm;
	}

	public void setJgccbz(String jgccbz) {
	this.jgccbz = jgccbz;
	}
	public String getJgccbz() {
	return jgccbz;
	}

	public void setQgccbz(String qgccbz) {
	this.qgccbz = qgccbz;
	}
	public String getQgccbz() {
	return qgccbz;
	}

	public void setXfcy(String xfcy) {
	this.xfcy = xfcy;
	}
	public String getXfcy() {
	return xfcy;
	}

	public void setXfxsid(String xfxsid) {
	this.xfxsid = xfxsid;
	}
	public String getXfxsid() {
	return xfxsid;
	}

	public void setNrflid(String nrflid) {
	this.nrflid = nrflid;
	}
	public String getNrflid() {
	return nrflid;
	}

	public void setXfmdid(String xfmdid) {
	this.xfmdid = xfmdid;
	}
	public String getXfmdid() {
	return xfmdid;
	}

	public void setSksflbz(String sksflbz) {
	this.sksflbz = sksflbz;
	}
	public String getSksflbz() {
	return sksflbz;
	}

	public void setRdwtid(String rdwtid) {
	this.rdwtid = rdwtid;
	}
	public String getRdwtid() {
	return rdwtid;
	}

	public void setSsxt(String ssxt) {
	this.ssxt = ssxt;
	}
	public String getSsxt() {
	return ssxt;
	}

	/**
	 * xfcy and xfcyid are held separately, as are ssxt and ssxtid below. Setting one never updates
	 * the other, so a caller that changes one must decide whether the other has to change too.
	 */
	public void setXfcyid(String xfcyid) {
	this.xfcyid = xfcyid;
	}
	public String getXfcyid() {
	return xfcyid;
	}

	public void setSsxtid(String ssxtid) {
	this.ssxtid = ssxtid;
	}
	public String getSsxtid() {
	return ssxtid;
	}

	public void setFj(String fj) {
	this.fj = fj;
	}
	public String getFj() {
	return fj;
	}

	public void setXfjztid(String xfjztid) {
	this.xfjztid = xfjztid;
	}
	public String getXfjztid() {
	return xfjztid;
	}

	/**
	 * bljg, bljgid and bljgdm share a prefix but are three independent values; setting one never
	 * fills or clears the others.
	 */
	public void setBljg(String bljg) {
	this.bljg = bljg;
	}
	public String getBljg() {
	return bljg;
	}

	public void setBljgid(String bljgid) {
	this.bljgid = bljgid;
	}
	public String getBljgid() {
	return bljgid;
	}

	public void setBljgdm(String bljgdm) {
	this.bljgdm = bljgdm;
	}
	public String getBljgdm() {
	return bljgdm;
	}

	public void setBlrq(String blrq) {
	this.blrq = blrq;
	}
	public String getBlrq() {
	return blrq;
	}

	public void setBllx(String bllx) {
	this.bllx = bllx;
	}
	public String getBllx() {
	return bllx;
	}

	public void setYjsnr(String yjsnr) {
	this.yjsnr = yjsnr;
	}
	public String getYjsnr() {
	return yjsnr;
	}

	public void setXfryj(String xfryj) {
	this.xfryj = xfryj;
	}
	public String getXfryj() {
	return xfryj;
	}

	public void setSdfs(String sdfs) {
	this.sdfs = sdfs;
	}
	public String getSdfs() {
	return sdfs;
	}

	public void setSdr(String sdr) {
	this.sdr = sdr;
	}
	public String getSdr() {
	return sdr;
	}

	public void setSdsj(String sdsj) {
	this.sdsj = sdsj;
	}
	public String getSdsj() {
	return sdsj;
	}

	public void setQsbz(String qsbz) {
	this.qsbz = qsbz;
	}
	public String getQsbz() {
	return qsbz;
	}

	public void setTxdzdm(String txdzdm) {
	this.txdzdm = txdzdm;
	}
	public String getTxdzdm() {
	return txdzdm;
	}

	public void setFormeraddress(String formeraddress) {
	this.formeraddress = formeraddress;
	}
	public String getFormeraddress() {
	return formeraddress;
	}

	public void setZjlx(String zjlx) {
	this.zjlx = zjlx;
	}
	public String getZjlx() {
	return zjlx;
	}

	public void setZjlxid(String zjlxid) {
	this.zjlxid = zjlxid;
	}
	public String getZjlxid() {
	return zjlxid;
	}

	public void setVisitorip(String visitorip) {
	this.visitorip = visitorip;
	}
	public String getVisitorip() {
	return visitorip;
	}

	public void setBlrxm(String blrxm) {
	this.blrxm = blrxm;
	}
	public String getBlrxm() {
	return blrxm;
	}

	public void setBlrid(String blrid) {
	this.blrid = blrid;
	}
	public String getBlrid() {
	return blrid;
	}

	/**
	 * workflowstate is only stored, not tracked. The class has no transition methods, so any value
	 * passed to the setter replaces the old one with no check that the change is allowed.
	 */
	public void setWorkflowstate(String workflowstate) {
	this.workflowstate = workflowstate;
	}
	public String getWorkflowstate() {
	return workflowstate;
	}

	public void setDjjgdm(String djjgdm) {
	this.djjgdm = djjgdm;
	}
	public String getDjjgdm() {
	return djjgdm;
	}

	public void setWtsddm(String wtsddm) {
	this.wtsddm = wtsddm;
	}
	public String getWtsddm() {
	return wtsddm;
	}

	public void setZdjjbz(String zdjjbz) {
	this.zdjjbz = zdjjbz;
	}
	public String getZdjjbz() {
	return zdjjbz;
	}

	public void setYybz(String yybz) {
	this.yybz = yybz;
	}
	public String getYybz() {
	return yybz;
	}

	public void setDjjglb(String djjglb) {
	this.djjglb = djjglb;
	}
	public String getDjjglb() {
	return djjglb;
	}

	public void setXfryj_ext(String xfryj_ext) {
	this.xfryj_ext = xfryj_ext;
	}
	public String getXfryj_ext() {
	return xfryj_ext;
	}

	public void setExtnumber(String extnumber) {
	this.extnumber = extnumber;
	}
	public String getExtnumber() {
	return extnumber;
	}

	/**
	 * The bfyr-prefixed properties from here to setBfyraddress are six separate Strings with no
	 * grouping object. Copying or clearing them takes six setter calls, and nothing keeps them
	 * filled together.
	 */
	public void setBfyrjb(String bfyrjb) {
	this.bfyrjb = bfyrjb;
	}
	public String getBfyrjb() {
	return bfyrjb;
	}

	public void setBfyrzw(String bfyrzw) {
	this.bfyrzw = bfyrzw;
	}
	public String getBfyrzw() {
	return bfyrzw;
	}

	public void setBfyrzzdm(String bfyrzzdm) {
	this.bfyrzzdm = bfyrzzdm;
	}
	public String getBfyrzzdm() {
	return bfyrzzdm;
	}

	public void setBfyrzzmc(String bfyrzzmc) {
	this.bfyrzzmc = bfyrzzmc;
	}
	public String getBfyrzzmc() {
	return bfyrzzmc;
	}

	public void setBfyrhdw(String bfyrhdw) {
	this.bfyrhdw = bfyrhdw;
	}
	public String getBfyrhdw() {
	return bfyrhdw;
	}

	public void setBfyraddress(String bfyraddress) {
	this.bfyraddress = bfyraddress;
	}
	public String getBfyraddress() {
	return bfyraddress;
	}

	public void setImportant(String important) {
	this.important = important;
	}
	public String getImportant() {
	return important;
	}

	public void setNrmydpj(String nrmydpj) {
	this.nrmydpj = nrmydpj;
	}
	public String getNrmydpj() {
	return nrmydpj;
	}

	/**
	 * cxmzt and cxm are separate properties. Setting one leaves the other untouched, so a caller
	 * updating both must call both setters.
	 */
	public void setCxmzt(String cxmzt) {
	this.cxmzt = cxmzt;
	}
	public String getCxmzt() {
	return cxmzt;
	}

	public void setCxm(String cxm) {
	this.cxm = cxm;
	}
	/**
	 * Like every getter here, this returns the stored reference itself. Since String is immutable,
	 * the caller cannot change the record through it, but a later setCxm call changes what it
	 * returns.
	 */
	public String getCxm() {
	return cxm;
	}

}
