/*
 * Holds final references to a search layout's input field, two text views, its result list, and a
 * nested LinearConstraintBinding for an included header. SearchBinding, shown in this document,
 * supplies these with a field count of 1 and passes its owner, reset and dirty checks on to
 * headerInclude.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class EditSearchBinding extends ViewDataBinding {
  public final EditText searchInput;
  
  public final TextView emptyText;
  
  public final TextView countText;
  
  public final RecyclerView resultList;
  
  public final LinearConstraintBinding headerInclude;
  
  public EditSearchBinding(Object bindingComponent, View root, int localFieldCount, EditText searchInput, TextView emptyText, TextView countText, RecyclerView resultList, LinearConstraintBinding headerInclude) {
    super(bindingComponent, root, localFieldCount);
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.countText = countText;
    this.resultList = resultList;
    this.headerInclude = headerInclude;
  }
}
