// Stand-in for androidx.databinding.DataBindingComponent under its shortened name g2.e_2.
package g2;

public interface e_2 extends androidx.databinding.DataBindingComponent {
}
