package in.fennolix.android.mvvm_model;

/**
 * Element type of the productsData lists in MyCartList and MyWishList; nothing reads an element,
 * so it maps no fields.
 */
public class Product {
}
