/*
 * Holds the reply to an address add: a message, a success flag and a list of Pincode entries. Each
 * entry holds an id, a code, a state and a city as strings. There are no setters, so the fields
 * are only filled by reflection.
 */
package in.fennolix.android.model;

import java.util.List;

public class AddAddressResponse {
  private String message;
  private boolean success;
  private List<Pincode> pincode;

  public boolean isSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }

  public List<Pincode> getPincode() {
    return pincode;
  }

  public class Pincode{
    private String id;
    private String pincode;
    private String state;
    private String city;

    public String getId() {
      return id;
    }

    public String getPincode() {
      return pincode;
    }

    public String getState() {
      return state;
    }

    public String getCity() {
      return city;
    }
  }
}
