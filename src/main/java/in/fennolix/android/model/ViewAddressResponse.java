/*
 * Plain Gson model whose field names match the server's JSON keys, so renaming a field breaks the
 * mapping. Each address is one Data element of data, and every value is kept as a string,
 * including the id, the pincode and the priority flag.
 */
package in.fennolix.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved addresses (viewaddress); 202 means none.
 */
public class ViewAddressResponse {
    /**
     * Null when the body carries no data key.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One address. Serializable so it can be handed to Add_AddressDialog under "editAddress";
     * static so it does not drag the response along.
     */
    public static class Data implements Serializable {
        /**
         * Server id of the address, kept as text.
         */
        private String address_id;
        private String name;
        private String phone;
        private String house;
        private String address;
        private String city;
        private String state;
        /**
         * Kept as text, so leading zeros survive.
         */
        private String pincode;
        /**
         * home, work or other; other shows other_name instead.
         */
        private String type;
        private String other_name;
        /**
         * "1" marks the chosen address.
         */
        private String priority;

        public String getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHouse() {
            return house;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPincode() {
            return pincode;
        }

        public String getType() {
            return type;
        }

        public String getOther_name() {
            return other_name;
        }

        public String getPriority() {
            return priority;
        }
    }
}
