// Stand-in for androidx.databinding.DataBindingComponent under the spelling binding.DataBindingComponent.
package binding;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
