// Stand-in for androidx.databinding.DataBindingComponent under the spelling databinding.DataBindingComponent.
package databinding;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
