/*
 * Reply for the last used address: a success flag and one Data record. Data holds the name,
 * address parts, phone, type, pincode and delivery values. The pincode and delivery status fields
 * are ints, so they read zero when absent, while the string fields stay null.
 */
package in.fennolix.android.model;

import java.io.Serializable;

public class LastUsedAddressResponse {
  private boolean success;
  private Data data;

  public boolean isSuccess() {
    return success;
  }

  public Data getData() {
    return data;
  }

  /**
   * Non-static inner class, so each Data instance is tied to the LastUsedAddressResponse that
   * holds it.
   */
  public class Data implements Serializable {
    private String address_id;
    private String name;
    private String other_name;
    private String address;
    private String phone;
    private String house;
    private String city;
    private String state;
    private String pincode;
    private int pincode_status;

    public int getPincode_status() {
      return pincode_status;
    }

    public String getAddress_id() {
      return address_id;
    }

    public String getName() {
      return name;
    }

    public int getDelivery_status() {
      return delivery_status;
    }

    private int delivery_status;
    private String type;
    private String delivery_charges;
    private String free_delivery;


    public String getAddress() {
      return address;
    }

    public String getHouse() {
      return house;
    }

    public String getCity() {
      return city;
    }

    public String getState() {
      return state;
    }

    public String getPhone() {
      return phone;
    }

    public String getType() {
      return type;
    }

    public String getPincode() {
      return pincode;
    }

    public String getOther_name() {
      return other_name;
    }

    public String getDelivery_charges() {
      return delivery_charges;
    }

    public String getFree_delivery() {
      return free_delivery;
    }
  }
}
