/*
 * Binds a permission dialog layout to two variables: the fragment supplies click targets, and an
 * Integer permission type picks the icon, title and message. Dirty bit 0x1 marks the fragment, 0x2
 * the type and 0x4 a full invalidation. executeBindings uses masks 0x5 and 0x6 to redo only the
 * affected half. The type is decoded as a chain of comparisons (0 location, 1 camera, 2 gallery,
 * any other value notification), with extra bits in the local flag copy recording which branch
 * each view took. The ImageView at slot 1 dismisses the dialog; the button at slot 5 opens this
 * app's system details screen and then dismisses.
 */
package app.binding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elratia.perakende.mobilislem.R;

import dialog.PermissionDialogFragment;

public final class PermissionDialogBindingImpl extends PermissionDialogBinding {
  /**
   * Starts with all bits set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;

  /**
   * These two views carry only listeners, so they are kept here rather than exposed by the base
   * class.
   */
  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final Button mboundView5;

  @Nullable
  private PermissionSettingsOnClickListener mFragmentOpenSettingsAndroidViewViewOnClickListener;

  @Nullable
  private PermissionDismissOnClickListener mFragmentDismissAndroidViewViewOnClickListener;

  public PermissionDialogBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // No views without expressions, so no id map is passed. The six slots hold the root
    // RelativeLayout at 0 and the bound views at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, ((ImageView) bindings[2]),
        ((TextView) bindings[4]),
        ((TextView) bindings[3])
        );
    // Clears the tags the layout used to mark bound views, then registers this binding on the
    // root.
    this.icon.setTag(null);
    this.mboundView1 = ((ImageView) bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView5 = ((Button) bindings[5]);
    this.mboundView5.setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside both 0x5 and 0x6, so the next pass rebinds the listeners and the
        // type-dependent views.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 1 and 2 match those the two setters pass to notifyPropertyChanged. Any other id returns
    // false, and a value of the wrong type fails its cast.
    if (1 == variableId) {
      setFragment((PermissionDialogFragment) variable);
    }
    else if (2 == variableId) {
      setPermissionType((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable PermissionDialogFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setPermissionType(@Nullable Integer PermissionType) {
    // Sets only the type bit, so the next pass redraws icon and texts but leaves listeners alone
    // unless 0x1 or 0x4 is also pending.
    this.permissionType = PermissionType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under the lock, so a setter racing with this pass leaves its bit for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PermissionSettingsOnClickListener FragmentOpenSettingsAndroidViewViewOnClickListener = null;
    PermissionDismissOnClickListener FragmentDismissAndroidViewViewOnClickListener = null;
    PermissionDialogFragment fragment = this.fragment;
    Integer permissionType = this.permissionType;
    int permissionTypeInt = 0;
    boolean isLocation = false;
    boolean isCamera = false;
    boolean isGallery = false;
    Drawable iconDrawable = null;
    String messageString = null;
    String titleString = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // With no fragment both listeners stay null, and the writes at the end remove any earlier
        // handlers.
        if (fragment != null) {
            // listener that opens the app details settings
            FragmentOpenSettingsAndroidViewViewOnClickListener = (mFragmentOpenSettingsAndroidViewViewOnClickListener == null) ? (mFragmentOpenSettingsAndroidViewViewOnClickListener = new PermissionSettingsOnClickListener()) : mFragmentOpenSettingsAndroidViewViewOnClickListener;
            FragmentOpenSettingsAndroidViewViewOnClickListener = FragmentOpenSettingsAndroidViewViewOnClickListener.setFragment(fragment);
            // read fragment::dismiss
            FragmentDismissAndroidViewViewOnClickListener = (mFragmentDismissAndroidViewViewOnClickListener == null) ? (mFragmentDismissAndroidViewViewOnClickListener = new PermissionDismissOnClickListener()) : mFragmentDismissAndroidViewViewOnClickListener;
            FragmentDismissAndroidViewViewOnClickListener = FragmentDismissAndroidViewViewOnClickListener.setFragment(fragment);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // read permissionType == 0
        permissionTypeInt = ViewDataBinding.safeUnbox(permissionType);
        isLocation = permissionTypeInt == 0;
        if((dirtyFlags & 0x6L) != 0) {
            // Non-location types mark 0x8 for the message, 0x20 for the icon and 0x80 for the
            // title; those bits gate the camera step below.
            if(isLocation) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
    }

    // 0xa8 is 0x80|0x20|0x8, so this step runs only for non-location types. For each view, camera
    // sets one bit and any other type sets another: icon 0x1000/0x800, message 0x40000/0x20000,
    // title 0x100000/0x80000.
    if ((dirtyFlags & 0xa8L) != 0) {

        // read permissionType == 1
        permissionTypeInt = ViewDataBinding.safeUnbox(permissionType);
        isCamera = permissionTypeInt == 1;
        if((dirtyFlags & 0x20L) != 0) {
            if(isCamera) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x8L) != 0) {
            if(isCamera) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x80L) != 0) {
            if(isCamera) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
    }

    // 0xa0800 joins the three non-camera bits, so this runs only when the type is neither 0 nor 1.
    // It reuses the int unboxed above.
    if ((dirtyFlags & 0xa0800L) != 0) {

        // read permissionType == 2
        isGallery = permissionTypeInt == 2;
        if((dirtyFlags & 0x800L) != 0) {
            if(isGallery) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x80000L) != 0) {
            if(isGallery) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x20000L) != 0) {
            if(isGallery) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // Type 2 loads the gallery resources; any other value, for example 5, falls to the
        // notification drawable and strings.
        if ((dirtyFlags & 0x800L) != 0) {
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), isGallery ? R.drawable.permission_gallery : R.drawable.permission_notification);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            titleString = isGallery ? this.titleText.getResources().getString(R.string.permission_gallery_title) : this.titleText.getResources().getString(R.string.permission_notification_title);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            messageString = this.messageText.getResources().getString(isGallery ? R.string.permission_gallery_text : R.string.permission_notification_text);
        }
    }

    // Camera overrides the icon. When 0x20 is clear, meaning the location path, the icon is reset
    // so only the location step below sets it.
    if ((dirtyFlags & 0x20L) != 0) {
        if (isCamera) {
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.permission_camera);
        }
    }
    else {
        iconDrawable = null;
    }
    // The message and title follow the same pattern as the icon, using bits 0x8 and 0x80.
    if ((dirtyFlags & 0x8L) != 0) {
        if (isCamera) {
            messageString = this.messageText.getResources().getString(R.string.permission_camera_text);
        }
    }
    else {
        messageString = null;
    }
    if ((dirtyFlags & 0x80L) != 0) {
        if (isCamera) {
            titleString = this.titleText.getResources().getString(R.string.permission_camera_title);
        }
    }
    else {
        titleString = null;
    }
    // Location fills all three views at once. When the type is not dirty the locals are nulled,
    // but the writes below are skipped under the same mask, so the views keep their content.
    if ((dirtyFlags & 0x6L) != 0) {

        if (isLocation) {
            messageString = this.messageText.getResources().getString(R.string.permission_location_text);
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.permission_location);
            titleString = this.titleText.getResources().getString(R.string.permission_location_title);
        }
    }
    else {
        titleString = null;
        messageString = null;
        iconDrawable = null;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Example: type 1 takes the non-location and camera branches, so all three views get the
        // camera drawable and strings.
        ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        TextViewBindingAdapter.setText(this.messageText, messageString);
        TextViewBindingAdapter.setText(this.titleText, titleString);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Attached whenever the fragment changed or everything was invalidated, independent of the
        // type.
        this.mboundView1.setOnClickListener(FragmentDismissAndroidViewViewOnClickListener);
        this.mboundView5.setOnClickListener(FragmentOpenSettingsAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations

  public static final class PermissionSettingsOnClickListener implements View.OnClickListener{
        private PermissionDialogFragment fragment;

        @Override
        public final void onClick(View arg0) {
          // Builds an intent for the system app-details settings screen, with a package-scheme URI
          // naming this app, then dismisses the dialog after starting it.
          Intent intent = new Intent();
          intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          intent.setData(Uri.fromParts("package", this.fragment.getActivity().getPackageName(), null));
          this.fragment.startActivity(intent);
          this.fragment.dismiss();
        }

        public final PermissionSettingsOnClickListener setFragment(PermissionDialogFragment fragment) {
            this.fragment = fragment;
            return this;
        }
    }
  public static final class PermissionDismissOnClickListener implements View.OnClickListener{
        private PermissionDialogFragment fragment;

        @Override
        public final void onClick(View arg0) {
          // Only reached after executeBindings attached this listener with a non-null fragment.
          this.fragment.dismiss();
        }

        public final PermissionDismissOnClickListener setFragment(PermissionDialogFragment fragment) {
            this.fragment = fragment;
            return this;
        }
    }
}
