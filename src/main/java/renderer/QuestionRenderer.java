/*
 * Base class that holds what every survey item renderer shares: the container its view goes into,
 * the view once added, an open or closed state and an enabled flag. render() only delegates to
 * createView(), and every hook here is empty, so a subclass supplies all drawing.
 * populateContent() and onResume() are never called from this class itself. getView() stays null
 * until onViewAdded() or setView() is called.
 */
package renderer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Draws one survey item (a question, a group title or a divider) into the container it is given.
 * The survey editor's renderers draw themselves in render(); the survey view's renderers inflate
 * their view in createView() and fill it in populateContent().
 */
public abstract class QuestionRenderer<T> {

    /**
     * Fixed at construction. getContainer(), getParent() and getContext() all read it, so the
     * renderer's context is always the container's.
     */
    private final LinearLayout container;

    private View view;

    /**
     * Starts CLOSED, so a group title shows its closed form until setState(OPEN) is called.
     */
    private RenderState state = RenderState.CLOSED;

    private boolean enabled = true;

    public QuestionRenderer(LinearLayout container) {
        this.container = container;
    }

    /**
     * Adds this renderer's view to the container.
     */
    public void render() {
        createView();
    }

    /**
     * Inflates the view, adds it to the container and fills it.
     */
    public void createView() {
    }

    /**
     * Fills the created view from the renderer's data.
     */
    public void populateContent() {
    }

    /**
     * The page that shows this renderer came back to the front.
     */
    public void onResume() {
    }

    public LinearLayout getContainer() {
        return container;
    }

    /**
     * The layout this renderer adds its view to; the same as getContainer().
     */
    public LinearLayout getParent() {
        return container;
    }

    public Context getContext() {
        return container.getContext();
    }

    /**
     * The view this renderer added, or null before it is created.
     */
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Records the view the renderer has just added to its container.
     */
    public void onViewAdded(View view) {
        setView(view);
    }

    public RenderState getState() {
        return state;
    }

    public void setState(RenderState state) {
        this.state = state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Greys the renderer out: it shows only its closed form, which can't be tapped.
     */
    public void disable() {
        enabled = false;
    }
}
