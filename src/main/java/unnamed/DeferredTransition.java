/*
 * Runnable that finishes wiring enter and shared-element transitions onto a container view. When
 * it runs, it adds the container as a transition target, appends the collected entering views to
 * the caller's allViews list, and shrinks the shared-view list to the container alone. The
 * constructor only stores references, so callers see these changes in the lists they passed in.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class DeferredTransition implements Runnable {
    public final View container;
    public final ArrayList allViews;
    public final ArrayList enterViews;
    public final BaseFragment fragment;
    public final TransitionImpl impl;
    public final Object transition;
    public final Object sharedTransition;
    public final ArrayList sharedViews;

    public DeferredTransition(
            Object transition,
            TransitionImpl impl,
            View container,
            BaseFragment fragment,
            ArrayList enterViews,
            ArrayList allViews,
            ArrayList sharedViews,
            Object sharedTransition) {
        this.transition = transition;
        this.impl = impl;
        this.container = container;
        this.fragment = fragment;
        this.enterViews = enterViews;
        this.allViews = allViews;
        this.sharedViews = sharedViews;
        this.sharedTransition = sharedTransition;
    }

    @Override
    public void run() {
        if (transition != null) {
            impl.addTarget(transition, container);
            allViews.addAll(
                    FragmentTransitions.collectEnteringViews(impl, transition, fragment, enterViews, container));
        }
        // replaceTargets reads the old shared views, so it has to run before the list is cleared.
        if (sharedViews != null) {
            if (sharedTransition != null) {
                ArrayList<View> arrayList = new ArrayList<>();
                arrayList.add(container);
                impl.replaceTargets(sharedTransition, sharedViews, arrayList);
            }
            sharedViews.clear();
            sharedViews.add(container);
        }
    }
}
