/*
 * Looks up an annotation by its class and reports how many it holds.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotationLookup {
    Annotation getAnnotation(Class clazz);

    int size();
}
