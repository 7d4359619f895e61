/*
 * Holds final references to a tabbed list layout: the RecyclerView, a search EditText, an empty
 * label, the TabLayout, and a nested LinearConstraintBinding for an included toolbar. The base
 * ViewDataBinding is built first, so none of these fields is set while the base constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabListBinding extends ViewDataBinding {
  public final RecyclerView listView;
  
  public final EditText searchEdit;
  
  public final TextView emptyLabel;
  
  public final TabLayout tabLayout;
  
  public final LinearConstraintBinding toolbarInclude;
  
  public TabListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listView, EditText searchEdit, TextView emptyLabel, TabLayout tabLayout, LinearConstraintBinding toolbarInclude) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.searchEdit = searchEdit;
    this.emptyLabel = emptyLabel;
    this.tabLayout = tabLayout;
    this.toolbarInclude = toolbarInclude;
  }
}
