/*
 * Integer ids naming each bindable data-binding property; _all is zero and the others take
 * distinct values from one through eight.
 */
package in.fennolix.android;

public class BR {
  public static final int _all = 0;

  public static final int category = 6;

  public static final int error = 7;

  public static final int model = 5;

  public static final int object = 8;

  public static final int toastMessage = 3;

  public static final int userPassword = 1;

  public static final int userPhone = 4;

  public static final int viewmodel = 2;
}
