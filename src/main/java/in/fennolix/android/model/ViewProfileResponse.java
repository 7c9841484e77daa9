/*
 * Returns a user profile wrapped with a success flag. Data holds name, phone, gender, email,
 * credits, referrals, referral code and the all, pending and earned referral counts.
 */
package in.fennolix.android.model;

public class ViewProfileResponse {
    private Data data;

    /**
     * Boxed Boolean: unboxing a null value in a condition such as if (getSuccess()) throws
     * NullPointerException, so compare with Boolean.TRUE when it may be absent.
     */
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private String name;

        public int getAll_referral() {
            return all_referral;
        }

        public int getPending() {
            return pending;
        }

        public int getEarned() {
            return earned;
        }

        private String phone;
        private int all_referral;
        private int pending;
        private int earned;
        private String gender;
        private String email;
        /**
         * Credits and referrals are strings here, while the referral counts above are ints that
         * read 0 when unassigned.
         */
        private String user_credits;
        private String user_referrals;
        private String referral_code;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getGender() {
            return gender;
        }

        public String getEmail() {
            return email;
        }

        public String getUser_credits() {
            return user_credits;
        }

        public String getUser_referrals() {
            return user_referrals;
        }

        public String getReferral_code() {
            return referral_code;
        }
    }
}
