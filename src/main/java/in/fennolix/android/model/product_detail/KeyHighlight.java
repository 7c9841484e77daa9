/*
 * A single key-highlight entry for a product, made of an id and the highlight text, both read
 * through getters.
 */
package in.fennolix.android.model.product_detail;

import java.io.Serializable;

public class KeyHighlight  implements Serializable {
    private String id;

    private String highlight_value;



    public String getId() {
        return id;
    }

    public String getHighlightValue() {
        return highlight_value;
    }
}
