/*
 * Holds final references to a gallery layout's views: an AppBarLayout, a CoordinatorLayout, the
 * custom GalleryCrossView, a RecyclerView with its SwipeRefreshLayout, several images, a caption
 * and a Group. The constructor hands the component, root and field count to ViewDataBinding and
 * then stores each view as given. GalleryHomeBinding, shown in this document, fills these fields
 * from its views array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.ui.view.GalleryCrossView;

import androidx.databinding.ViewDataBinding;

public abstract class GalleryBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  
  public final CoordinatorLayout coordinator;
  
  public final GalleryCrossView galleryCross;
  
  public final RecyclerView recyclerList;
  
  public final SwipeRefreshLayout refreshLayout;
  
  public final ImageView coverImage;
  
  public final Group groupView;
  
  public final ImageView thumbImage;
  
  public final ShapeableImageView shapeImage;
  
  public final TextView captionText;
  
  public final ImageView closeImage;
  
  /**
   * The parameter order differs from the slot order of a subclass's views array, so each cast must
   * match the parameter position rather than the slot number. For example, GalleryHomeBinding
   * passes slot 2 as appBar and slot 1 as coordinator.
   */
  public GalleryBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, GalleryCrossView galleryCross, RecyclerView recyclerList, SwipeRefreshLayout refreshLayout, ImageView coverImage, Group groupView, ImageView thumbImage, ShapeableImageView shapeImage, TextView captionText, ImageView closeImage) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.galleryCross = galleryCross;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.coverImage = coverImage;
    this.groupView = groupView;
    this.thumbImage = thumbImage;
    this.shapeImage = shapeImage;
    this.captionText = captionText;
    this.closeImage = closeImage;
  }
}
