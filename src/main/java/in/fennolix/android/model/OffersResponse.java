/*
 * Carries a list of offers with offer and paging metadata. Datum holds one offer's id, name,
 * description, mobile image and end time, and Meta holds the shared offer name, end time and
 * current and last page numbers.
 */
package in.fennolix.android.model;

import java.util.List;

public class OffersResponse {

    /**
     * Null until assigned, so getData() can return null rather than an empty list.
     */
    private List<Datum> data = null;

    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }


    public class Meta{
        private String offer_end_time;
        private String offer_name;
        private int current_page;
        private int last_page;
        public String getOffer_end_time() {
            return offer_end_time;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }
    }
    public class Datum {
        /**
         * Boxed Integer, so getId() returns null, not 0, when no id was set.
         */
        Integer id;

        String offer_name;

        String offer_description;

        String offer_mobile_image;

        String offer_end_time;

        public Integer getId() {
            return id;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public String getOffer_description() {
            return offer_description;
        }

        public String getOffer_mobile_image() {
            return offer_mobile_image;
        }

        public String getOffer_end_time() {
            return offer_end_time;
        }
    }
}
