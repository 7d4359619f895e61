/*
 * Serializable data holder for the custom fields of a push message, with a getter and setter for
 * each of its 31 fields and a toString for logging. Every field but groupNo is a String, so
 * numbers such as ids, counts or page codes arrive as text and callers convert them; PushSyncUtil,
 * for example, turns a gotoPageNo string into an int before range-checking it.
 */
package com.lorvedex.fishes.app.push.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized earlier then fail to read back.
 */
public class CustomContent implements Serializable {
 private  String questionStoriesid;
 private  String activityno;
 /**
  * This is the only primitive field: it is 0 when never set, where the String fields stay null.
  */
 private long groupNo;
 private  String orderno;
 private  String  returnno;
 private  String betPrizeId;
 private  String lotteryId;
 private  String lotteryNos;
 private  String fromUserno;
 private  String fromNickname;
 private  String shopno;
 /**
  * Kept as plain text; nothing in this class checks that it is a well-formed URL.
  */
 private  String href;
 private  String issue;
 private  String storiesType;
 private  String placeid;
 private  String storiesid;
 private  String msgtype;
 private  String aps;
 private  String questionId;
 private  String nickname;
 /**
  * A page code held as text; PushSyncUtil.getIntent parses such a value with StringUtils.toInt and
  * acts only on 0 to 32, so "12" becomes 12, the ordinal of ChatNoticeListGotoChat.
  */
 private  String gotoPageNo;
 private  String  appid;
 private  String  avatar;
 private  String  userno;
 /**
  * A time held as text with no parsing here, so its format is whatever the sender used.
  */
 private  String  createtime;
 private  String  content;
 private  String  title;
 /**
  * A count held as text; a caller that sums or compares it must parse it first, and a null or
  * non-numeric value yields no number.
  */
 private  String  msgCounts;
 private  String  fromPage;
 private  String  questionType;
 private  String  relationId;

    public String getQuestionStoriesid() {
        return questionStoriesid;
    }

    /**
     * Setters store the value as given, including null or empty strings; no setter checks, trims
     * or converts its input.
     */
    public void setQuestionStoriesid(String questionStoriesid) {
        this.questionStoriesid = questionStoriesid;
    }

    public String getActivityno() {
        return activityno;
    }

    public void setActivityno(String activityno) {
        this.activityno = activityno;
    }

    public long getGroupNo() {
        return groupNo;
    }

    /**
     * The only setter taking a primitive; passing a null Long from a caller fails on unboxing
     * before the field is touched.
     */
    public void setGroupNo(long groupNo) {
        this.groupNo = groupNo;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getReturnno() {
        return returnno;
    }

    public void setReturnno(String returnno) {
        this.returnno = returnno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getBetPrizeId() {
        return betPrizeId;
    }

    public void setBetPrizeId(String betPrizeId) {
        this.betPrizeId = betPrizeId;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryNos() {
        return lotteryNos;
    }

    public void setLotteryNos(String lotteryNos) {
        this.lotteryNos = lotteryNos;
    }

    public String getFromUserno() {
        return fromUserno;
    }

    public void setFromUserno(String fromUserno) {
        this.fromUserno = fromUserno;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public String getShopno() {
        return shopno;
    }

    public void setShopno(String shopno) {
        this.shopno = shopno;
    }

    public String getHref() {
        return href;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setHref(String href) {

        this.href = href;
    }

    public String getStoriesType() {
        return storiesType;
    }

    public void setStoriesType(String storiesType) {
        this.storiesType = storiesType;
    }

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }

    public String getStoriesid() {
        return storiesid;
    }

    public void setStoriesid(String storiesid) {
        this.storiesid = storiesid;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getAps() {
        return aps;
    }

    public void setAps(String aps) {
        this.aps = aps;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the raw string, so leading spaces or non-digits reach whatever parses it.
     */
    public String getGotoPageNo() {
        return gotoPageNo;
    }

    public void setGotoPageNo(String gotoPageNo) {
        this.gotoPageNo = gotoPageNo;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgCounts() {
        return msgCounts;
    }

    public void setMsgCounts(String msgCounts) {
        this.msgCounts = msgCounts;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    /**
     * Lists 22 of the 31 fields; questionStoriesid, activityno, groupNo, orderno, returnno,
     * betPrizeId, lotteryId, lotteryNos and issue are left out, so log lines built from it do not
     * show them.
     */
    @Override
    public String toString() {
        // A null field prints inside the quotes as the word null, for example aps='null', so an
        // unset value and the text null look the same.
        return "CustomContent{" +
                "aps='" + aps + '\'' +
                ", questionId='" + questionId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gotoPageNo='" + gotoPageNo + '\'' +
                ", appid='" + appid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userno='" + userno + '\'' +
                ", createtime='" + createtime + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", msgCounts='" + msgCounts + '\'' +
                ", fromPage='" + fromPage + '\'' +
                ", questionType='" + questionType + '\'' +
                ", relationId='" + relationId + '\'' +
                ", msgtype='" + msgtype + '\'' +
                ", storiesid='" + storiesid + '\'' +
                ", placeid='" + placeid + '\'' +
                ", storiesType='" + storiesType + '\'' +
                ", fromUserno='" + fromUserno + '\'' +
                ", fromNickname='" + fromNickname + '\'' +
                ", shopno='" + shopno + '\'' +
                ", href='" + href + '\'' +
                '}';
    }
}
