/*
 * Builds a new list of a registrar's components in their original order. Each component whose
 * getName is non-null is replaced by the result of withFactory, whose factory simply calls the
 * original component's factory with the same container.
 */
package app.firebase.registrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import app.firebase.registrar.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Rewraps every component of a {@link ComponentRegistrar} that has a name; unnamed components
 * are passed through unchanged.
 */
public final class NamedComponentProcessor implements ComponentRegistrarProcessor {

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    List<Component<?>> components = new ArrayList<>();
    for (Component<?> component : componentRegistrar.getComponents()) {
      String componentName = component.getName();
      if (componentName != null) {
        // The lambda needs an effectively final reference because the loop variable is reassigned
        // on the next line.
        final Component<?> named = component;
        component = component.withFactory(container -> named.getFactory().create(container));
      }

      components.add(component);
    }
    return components;
  }
}
