/*
 * Builds the member screens' label set on a worker thread. A fresh MemberStrings is stored on the
 * stack, and each label is overridden by a localized string when one is available.
 * ReturnToMemberRunnable is then posted to the stack's handler to open IndexMemberActivity.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.MemberStrings;
import com.seldeto.index.aceracn.utils.AppUtils;

class VipStringLoadThread extends Thread {
    final IndexMemberActivityStack stack;

    VipStringLoadThread(IndexMemberActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void run() {
        // A new MemberStrings replaces any previous one on every run, so earlier overrides do not
        // carry over; the constructor's values remain for any key not overridden below.
        stack.memberInfo = new MemberStrings(IndexMemberActivityStack.instance);

        // Without localized strings the whole block is skipped and only the constructor's values
        // are used.
        if (AppUtils.hasLocalizedStrings()) {
            // Each key follows the same rule: a null or empty lookup leaves that label unchanged,
            // so an empty result for vip_bn_login keeps the current login text. Keys and setters
            // are paired one to one, so adding a label means adding another lookup and setter
            // here.
            String info = AppUtils.getLocalizedString("coupon_text_no_info");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setNoDataMessage(info);
            }

            info = AppUtils.getLocalizedString("vip_title_account");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setLoginAccount(info);
            }

            info = AppUtils.getLocalizedString("vip_title_password");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setLoginPassword(info);
            }

            info = AppUtils.getLocalizedString("vip_title_name");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setDetailName(info);
            }

            info = AppUtils.getLocalizedString("vip_title_grade");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setGradeSeq(info);
            }

            info = AppUtils.getLocalizedString("vip_title_right_term");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setDetailRights(info);
            }

            info = AppUtils.getLocalizedString("vip_bn_login");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setLogin(info);
            }

            info = AppUtils.getLocalizedString("vip_bn_register");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setRegisterText(info);
            }

            info = AppUtils.getLocalizedString("vip_bn_forget_password");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setForgetText(info);
            }

            info = AppUtils.getLocalizedString("vip_bn_coupon");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setDetailBenefits(info);
            }

            info = AppUtils.getLocalizedString("vip_bn_feedback");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setOpinion(info);
            }

            info = AppUtils.getLocalizedString("vip_bn_coupon_use");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setCouponUseButtonText(info);
            }

            info = AppUtils.getLocalizedString("vip_bn_coupon_used");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setCouponUsedButtonText(info);
            }

            info = AppUtils.getLocalizedString("vip_text_coupon_rest_of_qty");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setCouponRestOfQuantity(info);
            }

            info = AppUtils.getLocalizedString("vip_text_coupon_uom");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setCouponUom(info);
            }

            // The confirm message for using a coupon goes to setCouponUseText, separate from the
            // two coupon button texts above.
            info = AppUtils.getLocalizedString("vip_alt_coupon_used_confirm_msg");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setCouponUseText(info);
            }

            info = AppUtils.getLocalizedString("vip_alt_logout_title");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setLogout(info);
            }

            info = AppUtils.getLocalizedString("vip_alt_logout_subtitle");
            if (info != null && !info.equals("")) {
                stack.memberInfo.setLogoutMessage(info);
            }
        }

        // Posted after all overrides are applied, and also when no localized strings exist, so the
        // activity started by ReturnToMemberRunnable sees the finished memberInfo.
        stack.handler.post(new ReturnToMemberRunnable(this));
    }
}
