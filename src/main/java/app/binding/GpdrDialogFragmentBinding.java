/*
 * Declares the binding contract for a layout with a confirm button and a close image. Both are
 * exposed as final fields, alongside a bindable fragment that the concrete subclass wires to their
 * clicks.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elratia.perakende.mobilislem.fragments.appointment.GpdrDialogFragment;

public abstract class GpdrDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeImage;

  @Bindable
  protected GpdrDialogFragment fragment;

  protected GpdrDialogFragmentBinding(Object _bindingComponent, View _root, Button confirmButton,
      ImageView closeImage) {
    // Passing 0 registers no observable fields; updates come only through setFragment and
    // invalidateAll.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
  }

  public abstract void setFragment(@Nullable GpdrDialogFragment fragment);
}
