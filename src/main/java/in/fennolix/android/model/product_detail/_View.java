/*
 * Groups three wrapper classes, each holding a single list of Specification, KeyHighlight or
 * Feature objects that stays null until populated.
 */
package in.fennolix.android.model.product_detail;

import java.util.List;

public class _View {

    /**
     * These are inner non-static classes, so each instance needs an enclosing _View object.
     */
    public class AllSpecifications {

        private List<Specification> specification = null;

        public List<Specification> getSpecificationList() {
            return specification;
        }

    }


    public class AllKeyHighlights {

        private List<KeyHighlight> key_highlight = null;

        public List<KeyHighlight> getKeyHighlightList() {
            return key_highlight;
        }

    }


    public class AllFeatures {

        private List<Feature> features = null;

        public List<Feature> getFeatureList() {
            return features;
        }

    }


}
