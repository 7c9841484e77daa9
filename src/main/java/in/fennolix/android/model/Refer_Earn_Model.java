/*
 * Referral summary: counts of all, pending and earned referrals, the user's referral code, signup
 * points and two message texts.
 */
package in.fennolix.android.model;

public class Refer_Earn_Model {
    private int all_referral;

    public int getAll_referral() {
        return all_referral;
    }

    public int getPending() {
        return pending;
    }

    public int getEarned() {
        return earned;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public String getSignup_points() {
        return signup_points;
    }

    public String getInvite_referral_message() {
        return invite_referral_message;
    }

    public String getSignup_referral_message() {
        return signup_referral_message;
    }

    /**
     * The fields are declared after their getters, which Java allows; the int fields read 0 when
     * unassigned and the String fields read null.
     */
    private int pending;

    private int earned;

    private String referral_code;

    private String signup_points;

    private String invite_referral_message;

    private String signup_referral_message;
}
