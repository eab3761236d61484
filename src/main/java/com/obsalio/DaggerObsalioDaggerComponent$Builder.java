/*
 * Collects the one module the component needs and constructs the component from it, refusing to
 * build until that module has been supplied.
 */
package com.obsalio;

import dagger.internal.Preconditions;

public final class DaggerObsalioDaggerComponent$Builder {
   /**
    * Package-private so the component's initialize can read it directly, and null until
    * obsalioDaggerModule is called.
    */
   ObsalioDaggerModule obsalioDaggerModule;

   DaggerObsalioDaggerComponent$Builder() {
   }

   /**
    * Refuses a missing module because initialize reads builder.obsalioDaggerModule for every
    * module-provided binding.
    */
   public ObsalioDaggerComponent build() {
      if(this.obsalioDaggerModule == null) {
         throw new IllegalStateException(ObsalioDaggerModule.class.getCanonicalName() + " must be set");
      } else {
         return new DaggerObsalioDaggerComponent(this);
      }
   }

   public DaggerObsalioDaggerComponent$Builder obsalioDaggerModule(ObsalioDaggerModule module) {
      // Rejects a null module here, so the null check in build only catches a module that was
      // never set; returning this allows chained calls.
      this.obsalioDaggerModule = Preconditions.checkNotNull(module);
      return this;
   }
}
