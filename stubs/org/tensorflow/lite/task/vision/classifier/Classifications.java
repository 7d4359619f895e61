// Stand-in for TFLite Task's Classifications (plain): the ranked categories of one head.
package org.tensorflow.lite.task.vision.classifier;

import org.tensorflow.lite.support.label.Category;

import java.util.Collections;
import java.util.List;

/**
 * Unlike TFLite Task's Classifications, offers no public create factory.
 */
public final class Classifications {
    private final List<Category> categories;
    private final int headIndex;

    Classifications(List<Category> categories, int headIndex) {
        this.categories = Collections.unmodifiableList(categories);
        this.headIndex = headIndex;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public int getHeadIndex() {
        return headIndex;
    }
}
