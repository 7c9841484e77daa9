/*
 * Holds a page of point transactions with a summary. Each Data entry carries amount, id, type,
 * date and reason as strings, and FilterData carries reward and credit point totals, a message,
 * terms and the current and last page numbers.
 */
package in.fennolix.android.model;

import java.util.List;

public class ReferedPointsPojo {
    /**
     * The field is named meta while its getter is getFilter_data(); the two names are independent,
     * so a search for either one alone misses the other.
     */
    private FilterData meta;

    public FilterData getFilter_data() {
        return meta;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Declared after its getter and not initialized, so getData() returns null until assigned.
     */
    private List<Data> data;
    public class Data{
        private String amount;
        private String id;
        private String type;
        private String date;
        private String reason;

        public String getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public String getReason() {
            return reason;
        }
    }
    public class FilterData{
        private String reward_points;
        private String message;
        private String terms;
        private String credit_points;
        private int last_page;
        private int current_page;

        public String getReward_points() {
            return reward_points;
        }

        public String getMessage() {
            return message;
        }

        public String getTerms() {
            return terms;
        }

        public String getCredit_points() {
            return credit_points;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getCurrent_page() {
            return current_page;
        }
    }
}
