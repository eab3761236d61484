package app.firebase.registrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import app.firebase.registrar.ComponentRegistrarProcessor;
import com.google.firebase.platforminfo.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rewraps every component of a {@link ComponentRegistrar} that has a name; unnamed components
 * are passed through unchanged.
 */
public final class NamedComponentProcessor implements ComponentRegistrarProcessor {

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    // Builds a new list in registrar order. Every component is kept, rewrapped or not, so the
    // count never changes.
    List<Component<?>> components = new ArrayList<>();
    for (Component<?> component : componentRegistrar.getComponents()) {
      String componentName = component.e();
      // Only a non-null result is rewrapped. Null leaves the component unchanged.
      if (componentName != null) {
        component = component.m(new e_2(1, componentName, component));
      }

      components.add(component);
    }
    return components;
  }
}
