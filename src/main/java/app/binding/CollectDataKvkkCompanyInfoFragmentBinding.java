/*
 * Declares the binding contract for a layout with a confirm button and a close image. It exposes
 * both views as final fields, and holds a bindable fragment that a concrete subclass turns into
 * click handlers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkCompanyInfoFragment;

public abstract class CollectDataKvkkCompanyInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeImage;

  @Bindable
  protected CollectDataKvkkCompanyInfoFragment fragment;

  protected CollectDataKvkkCompanyInfoFragmentBinding(Object _bindingComponent, View _root,
      Button confirmButton, ImageView closeImage) {
    // The 0 tells the base class that no observable fields are tracked. Rebinding therefore comes
    // only from setter and invalidate calls.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
  }

  public abstract void setFragment(@Nullable CollectDataKvkkCompanyInfoFragment fragment);
}
