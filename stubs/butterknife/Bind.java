// Stand-in for butterknife.Bind (ButterKnife 7's field annotation; the 10.x annotations jar has only
// @BindView). A $$ViewBinder class does the binding, so the annotation only marks the field.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
