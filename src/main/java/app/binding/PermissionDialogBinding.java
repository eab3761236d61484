/*
 * Declares the binding contract for a permission dialog layout with an icon, a message text and a
 * title text. The contract has two bindable variables: the fragment that receives clicks and a
 * permission type that selects the dialog's content. Concrete subclasses implement both setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dialog.PermissionDialogFragment;

public abstract class PermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PermissionDialogFragment fragment;

  /**
   * Boxed so it can be null; the implementation unboxes null as 0.
   */
  @Bindable
  protected Integer permissionType;

  protected PermissionDialogBinding(Object _bindingComponent, View _root, ImageView icon,
      TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public abstract void setFragment(@Nullable PermissionDialogFragment fragment);

  public abstract void setPermissionType(@Nullable Integer permissionType);

}
