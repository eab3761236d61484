/*
 * Concrete binding that turns the fragment variable into two click handlers. The confirm button
 * calls sendKvkkLog and the close image calls showDialog. setFragment stores the fragment, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * reads and clears those bits under the object's lock and, when either is set, attaches the two
 * listeners. Each listener object is created once and re-pointed at the current fragment on every
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkCompanyInfoFragment;
import com.github.barteksc.pdfviewer.PDFView;

public final class CollectDataKvkkCompanyInfoFragmentBindingImpl extends CollectDataKvkkCompanyInfoFragmentBinding {
  /**
   * Maps the PDF view's id to slot 3 of the bindings array, so mapBindings fills that slot
   * although the view has no binding expression.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 means the fragment changed and 0x2 means a full invalidation. The initial all-ones
   * value is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  /**
   * Listener objects are cached across passes and retargeted, so a new fragment does not allocate
   * new listeners.
   */
  @Nullable
  private CollectDataKvkkFirstOnClickListener mFragmentSendKvkkLogAndroidViewViewOnClickListener;

  @Nullable
  private CollectDataKvkkSecondOnClickListener mFragmentShowDialogAndroidViewViewOnClickListener;

  static {
    sViewsWithIds.put(R.id.pdfView, 3);
  }

  public CollectDataKvkkCompanyInfoFragmentBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Slot count 4 covers the root at 0, the close image at 1, the confirm button at 2 and the PDF
    // view at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CollectDataKvkkCompanyInfoFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, ((Button) bindings[2]),
        ((ImageView) bindings[1])
        );
    // view without bindings, cast only to check its type
    PDFView pdfView = (PDFView) bindings[3];
    // Clears the tags that marked the bound views in the layout, then records this binding on the
    // root so it can be looked up from that view.
    this.confirmButton.setTag(null);
    this.closeImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues an initial pass; until setFragment is called, that pass attaches null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because 0x2 alone already covers every binding in this
        // layout.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the same id that setFragment reports to notifyPropertyChanged. Other ids return
    // false so callers know the variable does not belong to this layout.
    if (1 == variableId) {
      setFragment((CollectDataKvkkCompanyInfoFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable CollectDataKvkkCompanyInfoFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so there is nothing to react to here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock. A setFragment arriving mid-pass then sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CollectDataKvkkFirstOnClickListener FragmentSendKvkkLogAndroidViewViewOnClickListener = null;
    CollectDataKvkkCompanyInfoFragment fragment = this.fragment;
    CollectDataKvkkSecondOnClickListener FragmentShowDialogAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null fragment both locals stay null, and the writes below remove any earlier
        // click handlers.
        if (fragment != null) {
            // read fragment::sendKvkkLog
            FragmentSendKvkkLogAndroidViewViewOnClickListener = (mFragmentSendKvkkLogAndroidViewViewOnClickListener == null) ? (mFragmentSendKvkkLogAndroidViewViewOnClickListener = new CollectDataKvkkFirstOnClickListener()) : mFragmentSendKvkkLogAndroidViewViewOnClickListener;
            // setFragment returns the same cached object, now pointing at the current fragment.
            FragmentSendKvkkLogAndroidViewViewOnClickListener = FragmentSendKvkkLogAndroidViewViewOnClickListener.setFragment(fragment);
            // read fragment::showDialog
            FragmentShowDialogAndroidViewViewOnClickListener = (mFragmentShowDialogAndroidViewViewOnClickListener == null) ? (mFragmentShowDialogAndroidViewViewOnClickListener = new CollectDataKvkkSecondOnClickListener()) : mFragmentShowDialogAndroidViewViewOnClickListener;
            FragmentShowDialogAndroidViewViewOnClickListener = FragmentShowDialogAndroidViewViewOnClickListener.setFragment(fragment);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Mask 0x3 catches a new fragment or a full invalidation, so both handlers are replaced
      // together.
      this.confirmButton.setOnClickListener(FragmentSendKvkkLogAndroidViewViewOnClickListener);
      this.closeImage.setOnClickListener(FragmentShowDialogAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations

  public static final class CollectDataKvkkFirstOnClickListener implements View.OnClickListener{
        private CollectDataKvkkCompanyInfoFragment fragment;

        @Override
        public final void onClick(View arg0) {
          // Works because executeBindings attaches this listener only after setFragment has given
          // it a non-null fragment.
          this.fragment.sendKvkkLog();
        }

        public final CollectDataKvkkFirstOnClickListener setFragment(CollectDataKvkkCompanyInfoFragment fragment) {
            this.fragment = fragment;
            return this;
        }
    }
  public static final class CollectDataKvkkSecondOnClickListener implements View.OnClickListener{
        private CollectDataKvkkCompanyInfoFragment fragment;

        @Override
        public final void onClick(View arg0) {
          this.fragment.showDialog();
        }

        public final CollectDataKvkkSecondOnClickListener setFragment(CollectDataKvkkCompanyInfoFragment fragment) {
            this.fragment = fragment;
            return this;
        }
    }
}
