/*
 * Declares three callbacks: a price change with two ints and two strings, an attribute-name change
 * with five strings, and a color change with two strings.
 */
package in.fennolix.android.callback;

public interface OnProductAttributesChange {

    void onPriceChange(int dicount,int actualprice,String Quantity,String measure);

    void onAttributeNameChange(String AttributeName1,String AttributeName3,String Quantity,String measure,String AttributeName);

    void onColorChange(String s, String color);
}
