/*
 * One product feature with an id, a title, a description and an image reference; the getters use
 * camelCase names over the snake_case fields.
 */
package in.fennolix.android.model.product_detail;

import java.io.Serializable;

public class Feature  implements Serializable {
    private String id;

    private String feature_description;

    private String feature_title;

    private String feature_image;


    public String getId() {
        return id;
    }

    public String getFeatureTitle() {
        return feature_title;
    }

    public String getFeatureDescription() {
        return feature_description;
    }

    public String getFeatureImage() {
        return feature_image;
    }
}
