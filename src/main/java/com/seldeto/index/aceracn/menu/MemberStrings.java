/*
 * Loads the member and coupon screen texts from string resources once, in the constructor, into
 * fields that getters read and setters may overwrite. The values are copied at construction. A
 * later language or configuration change therefore shows only in a new instance built from a fresh
 * Context.
 */
package com.seldeto.index.aceracn.menu;

import android.content.Context;

import com.seldeto.index.aceracn.R;

public class MemberStrings {
    private String noDataMessage;
    private String loginAccount;
    private String loginPassword;
    private String detailName;
    private String gradeSeq;
    private String detailRights;
    private String login;
    private String registerText;
    private String forgetText;
    private String detailBenefits;
    private String opinion;
    private String couponUseButtonText;
    private String couponUsedButtonText;
    private String couponRestOfQuantity;
    private String couponUom;
    private String couponUseText;
    private String logout;
    private String logoutMessage;

    /**
     * Needs a non-null Context. Each of the eighteen lookups throws Resources.NotFoundException if
     * its id is missing, and then no instance is created.
     */
    public MemberStrings(Context context) {
        // Like every field, this is read from the given Context's resources, so that Context's
        // locale decides the text.
        noDataMessage = context.getResources().getString(R.string.no_data_view_message);
        // Login account and password start as resource texts; setLoginAccount and setLoginPassword
        // can replace them with any string.
        loginAccount = context.getResources().getString(R.string.member_login_account);
        loginPassword = context.getResources().getString(R.string.member_login_password);
        detailName = context.getResources().getString(R.string.member_detail_name);
        gradeSeq = context.getResources().getString(R.string.member_grade_seq);
        detailRights = context.getResources().getString(R.string.member_detail_rights);
        login = context.getResources().getString(R.string.member_login);
        registerText = context.getResources().getString(R.string.member_register_text);
        forgetText = context.getResources().getString(R.string.member_forget_text);
        detailBenefits = context.getResources().getString(R.string.member_detail_benefits);
        opinion = context.getResources().getString(R.string.member_opinion);
        // The texts for a coupon's use and used buttons are loaded as two separate strings;
        // nothing here chooses between them.
        couponUseButtonText = context.getResources().getString(R.string.member_coupon_use_button_text);
        couponUsedButtonText = context.getResources().getString(R.string.member_coupon_used_button_text);
        // couponRestOfQuantity and couponUom are stored as fixed texts; nothing here formats a
        // quantity into them.
        couponRestOfQuantity = context.getResources().getString(R.string.member_coupon_rest_of_quantity);
        couponUom = context.getResources().getString(R.string.member_coupon_uom);
        couponUseText = context.getResources().getString(R.string.member_coupon_use_text);
        logout = context.getResources().getString(R.string.member_logout);
        logoutMessage = context.getResources().getString(R.string.member_logout_message);
    }

    /**
     * Returns the text loaded at construction unless setLoginAccount has replaced it.
     */
    public String getLoginAccount() {
        return loginAccount;
    }

    /**
     * Overwrites only this instance's copy; the resource itself and other instances keep their own
     * values.
     */
    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getGradeSeq() {
        return gradeSeq;
    }

    /**
     * gradeSeq is held as a string like every field here, so any ordering by it is left to the
     * caller.
     */
    public void setGradeSeq(String gradeSeq) {
        this.gradeSeq = gradeSeq;
    }

    public String getDetailRights() {
        return detailRights;
    }

    public void setDetailRights(String detailRights) {
        this.detailRights = detailRights;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getRegisterText() {
        return registerText;
    }

    public void setRegisterText(String registerText) {
        this.registerText = registerText;
    }

    public String getForgetText() {
        return forgetText;
    }

    public void setForgetText(String forgetText) {
        this.forgetText = forgetText;
    }

    public String getDetailBenefits() {
        return detailBenefits;
    }

    public void setDetailBenefits(String detailBenefits) {
        this.detailBenefits = detailBenefits;
    }

    /**
     * The two coupon button texts are independent fields, so replacing one leaves the other as
     * loaded.
     */
    public String getCouponUseButtonText() {
        return couponUseButtonText;
    }

    public void setCouponUseButtonText(String couponUseButtonText) {
        this.couponUseButtonText = couponUseButtonText;
    }

    public String getCouponUsedButtonText() {
        return couponUsedButtonText;
    }

    public void setCouponUsedButtonText(String couponUsedButtonText) {
        this.couponUsedButtonText = couponUsedButtonText;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getCouponRestOfQuantity() {
        return couponRestOfQuantity;
    }

    public void setCouponRestOfQuantity(String couponRestOfQuantity) {
        this.couponRestOfQuantity = couponRestOfQuantity;
    }

    public String getCouponUom() {
        return couponUom;
    }

    public void setCouponUom(String couponUom) {
        this.couponUom = couponUom;
    }

    public void setCouponUseText(String couponUseText) {
        this.couponUseText = couponUseText;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }

    public void setLogoutMessage(String logoutMessage) {
        this.logoutMessage = logoutMessage;
    }

    /**
     * Replaces the message loaded from no_data_view_message, the only key read here without the
     * member_ prefix.
     */
    public void setNoDataMessage(String noDataMessage) {
        this.noDataMessage = noDataMessage;
    }

}
